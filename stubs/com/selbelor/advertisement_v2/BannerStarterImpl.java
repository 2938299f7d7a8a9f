/*
 * Stand-in for the maker's ad module (an ad service): there is no block-file server and no ad
 * server, so the app is not blocked and not full version (only a test may set that), the exit ad
 * is on, and the app starts through the start ad.
 */
package com.selbelor.advertisement_v2;

import com.selbelor.bulb.MainMidlet;

import javax.microedition.lcdui.Displayable;

public class BannerStarterImpl {

    public static boolean mIsApplicationBlocked = false;
    public static boolean mIsApplicationFullVersion = false;
    public static int mShowAdsAdsAtExit = 1;
    public static Displayable vservDisplayable = null;
    public static AdsHandler mAdsHandler = new AdsHandler();

    public static void Start_MMIT_Method_v2(String aBlockFile, String aAdsId, int aWidth, int aHeight) {
        MainMidlet.mMaintMidletS.LaunchAdsProvider1(1, null);
    }

    public static void StartAdsModule() {
        MainMidlet.mMaintMidletS.vservAdFailed(null);
    }

    public static boolean IsFullFile() {
        return mIsApplicationFullVersion;
    }
}
