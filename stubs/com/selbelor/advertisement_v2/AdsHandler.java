/*
 * Stand-in for the maker's ad module (an ad service): no banner is drawn or tapped, and a
 * full-screen ad goes through the MIDlet's ad provider, which shows none.
 */
package com.selbelor.advertisement_v2;

import com.selbelor.bulb.MainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class AdsHandler {

    public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback,
            int aX, int aY, Canvas aCanvas) {
    }

    public boolean IsAdsClicked(int x, int y, boolean aTop, boolean aBottom) {
        return false;
    }

    public void StartFullScreenAds(Canvas aNext) {
        MainMidlet.mMaintMidletS.LaunchAdsProvider1(2, aNext);
    }

    public void StartFullScreenAdsSkipIfFull(Canvas aNext) {
        if (BannerStarterImpl.mIsApplicationFullVersion)
            MainMidlet.mDisplay.setCurrent(aNext);
        else
            StartFullScreenAds(aNext);
    }

    public void vservAdReceived(Object ad) {
    }

    public void vservAdFailed(Object ad) {
    }

    public void inneractiveOnReceiveAd() {
    }

    public void inneractiveOnFailedToReceiveAd() {
    }

    public void inneractiveOnReceiveDefaultAd() {
    }
}
