/*
 * Stand-in for the maker's ad module (an ad service): told when the banner changes.
 */
package com.selbelor.advertisement_v2;

public interface IBannerChangeCallback {

    void BannerChangedNotification(boolean mShowingAds);
}
