/*
 * Entry point that starts the app, shows its screens and passes ad events on. startApp stores the
 * display and this instance in static fields, then starts the MMIT helper with the default 240x320
 * size and starts the banner module. When startMainApp runs, it creates the splash screen and game
 * canvas, shows the splash, and starts ads unless the app is the full version. The splash later
 * calls StartMainMenu through mMaintMidletS to show a fresh GridView. Ad callbacks go to
 * BannerStarterImpl's handler, and MMITExit either quits at once or first shows an end ad, based
 * on the banner module's flags.
 */
package com.selbelor.bulb;

import com.selbelor.advertisement_v2.BannerStarterImpl;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import vAdEngine.VservInterface;
import vAdEngine.VservManager;

import vInAppAdEngine.VservAdListener;

/**
 * MIDlet of application
 */
public class MainMidlet extends MIDlet implements VservInterface,VservAdListener {

    /**
     * Default screen size; other classes read these statics, for example to scale popup buttons by
     * screen height.
     */
    public static int mWidthOfScreen = 240;
    public static int mHeigthOfScreen = 320;
    
	SplashScreenView mSplashScreen;
    GameMainCanvas mainCanvas;
    public static Display mDisplay;
    public GridView mMenu = null;
    /**
     * Set in startApp so other screens can call back into the midlet, as the splash does to open
     * the menu.
     */
    public static MainMidlet mMaintMidletS;
        
    
    public void startApp() {
        
    	mDisplay = Display.getDisplay(this);
       
    	mMaintMidletS = this;
    	
    	MMITMainMidlet.InitializeMMITMidlet(mWidthOfScreen, mHeigthOfScreen, this, mDisplay, null);
    	
    	//Enter the block file name What there on the web side
		String BLOCK_FILE = "3D_Mobile_Bulb_Free_J2me";

		//Enter the ad unit id
		String ADS_ID = "YOUR_ADS_ID";
		
		// The banner size is hard-coded here instead of read from the static size fields.
		BannerStarterImpl.Start_MMIT_Method_v2(BLOCK_FILE, ADS_ID, 240, 320);
    }
    
    /**
     * Always builds a new GridView in place of any previous menu; pass false to build it without
     * showing it.
     */
    void StartMainMenu(boolean mCallSetCurrent){
    	
    	if(mMenu!=null)
    		mMenu = null;
    	mMenu = new GridView();
    	if(mCallSetCurrent)
    	Display.getDisplay(this).setCurrent(mMenu);
    }
    
    
    /**
     * Shows the canvas created in startMainApp; before that runs, mainCanvas is null.
     */
    void StartGame(){
    	Display.getDisplay(this).setCurrent(mainCanvas);
    }
    
   
    public void pauseApp() {
    	
    }
    
    public void destroyApp(boolean unconditional) {
       
    }
    
    
    
   
    /**
     * Shows the existing menu, so StartMainMenu must already have built it.
     */
    void StartMainCanvas(){
    	
    	
    	Display.getDisplay(this).setCurrent(mMenu);
    }
    
    /**
     * Reads from the /res/ folder, so loadImage("a.png") opens /res/a.png; on failure it prints a
     * message and returns null, which callers must handle.
     */
    public static Image loadImage(String image) {
        Image splashImage = null;
        try {
            splashImage = Image.createImage("/res/" + image);
        } catch (Exception e) {
            System.out.println("Couldn't load image " + image);
        }
        return splashImage;
    }
    
   
    /**
     * Goes through MMITExit(false) so that an exit ad may be shown before quitting.
     */
    void close(){
    	
    	MMITExit(false);
    }
    
    
/**
 * Returns the platform's answer to the request, or false if the call throws.
 */
public boolean LaunchBrowser(String url){
		
		boolean returnvalue= false;
		try {
			returnvalue = this.platformRequest(url);
		} catch (Exception e) {
		}
		
		return returnvalue;
	}


public void vservAdReceived(Object ad){

	System.out.println("Ads received here in midlet");
	
	BannerStarterImpl.mAdsHandler.vservAdReceived(ad);
	
}


public void vservAdFailed(Object ad)
{
	System.out.println("Ads not received here in midlet");
	
	BannerStarterImpl.mAdsHandler.vservAdFailed(ad);
}

public void inneractiveOnReceiveAd() {
	
	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveAd();
}

public void inneractiveOnFailedToReceiveAd() {
	BannerStarterImpl.mAdsHandler.inneractiveOnFailedToReceiveAd();
}

public void inneractiveOnClickAd() {
	
}

public void inneractiveOnSkipAd() {
	
}

public void inneractiveOnReceiveDefaultAd() {
	BannerStarterImpl.mAdsHandler.inneractiveOnReceiveDefaultAd();
}

public void constructorMainApp() {
	
}

public void startMainApp() {
	

	mSplashScreen = new SplashScreenView(1000);
    mainCanvas = new GameMainCanvas();
    Display.getDisplay(this).setCurrent(mSplashScreen);
	
	if(!BannerStarterImpl.mIsApplicationFullVersion)
		BannerStarterImpl.StartAdsModule();
	
}

/**
 * Restores the canvas saved as vservDisplayable when a mid ad was launched.
 */
public void resumeMainApp() {
	
	Display.getDisplay(this).setCurrent(BannerStarterImpl.vservDisplayable);
}

/**
 * Maps 1 to start and 2 to mid, saving aCanvas for resumeMainApp; any other value means end. It
 * then builds the ad settings and creates a VservManager with this midlet.
 */
public void LaunchAdsProvider1 (int aPosition,Canvas aCanvas) {
	
			System.out.println("LaunchAdsProvider1");
		
			String position;
			
			if(aPosition == 1){
				
				position = "start";
			}
			
			else if (aPosition == 2){
				
				BannerStarterImpl.vservDisplayable = aCanvas;
				position = "mid";
				
			}
			else{	
				destroyApp(true);
				position = "end";			
			
			}
			System.out.println(position);
		
			Hashtable vservConfigTableAd = new Hashtable();
			
			// Only the start ad is marked as mandatory to view.
			if (position == "start")
				vservConfigTableAd.put( "viewMandatory", "true");
			
			vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
			vservConfigTableAd.put("showAt",position);		
				
			new VservManager(this, vservConfigTableAd);
}


public void MMITExit(boolean aDirectExit) {
		
		
		if(aDirectExit){
			
			destroyApp(true);
			notifyDestroyed();
		}
		else{
			// The exit ad is shown only if the app is neither blocked nor full version and
			// mShowAdsAdsAtExit is 1; otherwise the app quits immediately.
			if(!BannerStarterImpl.mIsApplicationBlocked  && !BannerStarterImpl.mIsApplicationFullVersion  && BannerStarterImpl.mShowAdsAdsAtExit == 1){
		
				LaunchAdsProvider1(3,null);
				
			}
			else{
				
				destroyApp(true);
				notifyDestroyed();
				
			}
		}
	
	}
	
	
}
