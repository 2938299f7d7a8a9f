/*
 * Runs a bulb toy on a full-screen canvas: taps on three hit rectangles either toggle the switch
 * between a lit and an unlit bulb, play an explosion animation on a worker thread, or start a
 * current sound with vibration that dragging out or releasing stops. The rectangles report back
 * through RectSelectedNotification by id, the two on-screen buttons through
 * ButtonClickNotification, and the colour popup through buttonSelected. mFolderName picks the
 * colour set for every bulb path. The current image paths are kept beside the images so the
 * animation can restore the switch state when it ends.
 */
package com.selbelor.bulb;

import com.selbelor.advertisement_v2.BannerStarterImpl;
import com.selbelor.advertisement_v2.IBannerChangeCallback;
import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.rectangle.IRectSelectedNotificationImpl;
import com.selbelor.utilities.rectangle.Rectangle;
import com.nokia.mid.ui.DeviceControl;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class GameMainCanvas extends GameCanvas implements IRectSelectedNotificationImpl,IPopupNotifier,IButtonInterface{
    Image                   mBulbImage                      = null;
    Image                   mSwitchImage                    = null;
    boolean                 mSwitchOn                       = false;
    /**
     * Its id 1 selects the switch-toggling case of RectSelectedNotification. The bulb rectangle
     * uses id 2 and the electric area uses id 3.
     */
    Rectangle               mSwitchButton                   = new Rectangle(78, 57, 96, 78,true, MainMidlet.mWidthOfScreen, MainMidlet.mHeigthOfScreen, GameMainCanvas.this,1);
    Rectangle               mElectricRect                   = new Rectangle(30, 55, 70, 73,true, MainMidlet.mWidthOfScreen, MainMidlet.mHeigthOfScreen, GameMainCanvas.this,3);
    Rectangle               mBulbRect                       = new Rectangle(13, 5, 88, 56,true, MainMidlet.mWidthOfScreen, MainMidlet.mHeigthOfScreen, GameMainCanvas.this,2);
    /**
     * True while an explosion run is in progress. pointerPressed then skips the switch and bulb
     * rectangles, so the animation cannot be restarted or toggled midway.
     */
    boolean                 mAnimationStart                 = false;
    boolean                 mAnimationLoop                  = false;
    /**
     * Index of the next explosion frame. It starts at 1, so array slot 0 is never shown, and it is
     * reset to 1 when a run ends.
     */
    int                     mExplosionCounter               = 1;
    /**
     * Paths of the images for the current switch state, reloaded once the explosion frames have
     * replaced mBulbImage.
     */
    String                  mButtonImagePath                = null;
    String                  mBulbImagePath                  = null;
    AudioManager            mManager                        = AudioManager.getInstance();
    Image                   mExplosionArray[]               = new Image[10];
    LowerButtonOptions      mOptions                        = new LowerButtonOptions();
    String                  mFolderName                     = "blue";
    ButtonClass             mSelectionButton=null;
    ButtonClass             mHomeButton=null;
    private Random rnd      = new Random();
    private float scaling;
    int                     xCordinate                      = 0;
    int                     yCordinate                      = 0;
    /**
     * True while the current sound and vibration run. Every start and stop checks it, so each
     * happens once per touch.
     */
    boolean                 mShowSpark                      = false;
    int                     mUsageCounter                   = 0;
    
    GameMainCanvas(){
        // Passing true suppresses the usual GameCanvas key events for game keys.
        super(true);
        setFullScreenMode(true);
        // The canvas starts in the off state with the blue colour set, matching mSwitchOn being
        // false.
        mBulbImagePath = mFolderName+"/0.jpg";
        mButtonImagePath="switch/redoff.png";
        mBulbImage = MainMidlet.loadImage(mFolderName+"/0.jpg");

        mSwitchImage  = MainMidlet.loadImage("switch/redoff.png");

        //create explosion image array.
        for(int i=0;i<10;i++){
            // Frames are stored as explosion1/1.jpg to explosion1/10.jpg in slots 0 to 9.
            mExplosionArray[i] = MainMidlet.loadImage("explosion1/"+(i+1)+".jpg");
        }
        Graphics g      = getGraphics();
        int displayWidth = g.getClipWidth();
        int displayHeight = g.getClipHeight();
        // The screen size fields are ints, so the right side and both scaling divisions are
        // integer divisions, so scaling is a whole number, for example 360/240 gives 1.0 rather
        // than 1.5.
        if( ((float)displayWidth/displayHeight) < (MainMidlet.mWidthOfScreen/MainMidlet.mHeigthOfScreen) ){
            scaling = displayWidth/MainMidlet.mWidthOfScreen;
        }else{
            scaling = displayHeight/MainMidlet.mHeigthOfScreen;
        }
        mSelectionButton = new ButtonClass("lowerbutton/select.png",
            "lowerbutton/selects.png",3
            ,3,100,this);

        // With a full file, both buttons sit on a bottom row 3 px above the screen edge; otherwise
        // they sit on a top row at y 3. The home button is right-aligned using the selection
        // button's width.
        if(BannerStarterImpl.IsFullFile()){
            int ycordinate= MMITMainMidlet.GetScreenHeight()-mSelectionButton.GetHeightOfImage()-3;
            mSelectionButton.SetCordinates(3, ycordinate);
            mHomeButton = new ButtonClass("lowerbutton/home.png",
                "lowerbutton/homes.png",MainMidlet.mWidthOfScreen-mSelectionButton.GetWidthOfImage()-3
                ,ycordinate,101,this);
        }else
            {
                mSelectionButton.SetCordinates(3, 3);
                mHomeButton = new ButtonClass("lowerbutton/home.png",
                "lowerbutton/homes.png",MainMidlet.mWidthOfScreen-mSelectionButton.GetWidthOfImage()-3
                ,3,101,this);
            }   
            // The back command does the same as the home button (id 101): it returns to the main
            // menu and asks the ads handler for a full-screen ad over it.
            MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                MainMidlet.mMaintMidletS.StartMainMenu(false);
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMaintMidletS.mMenu);
                return;
            }
        });
    }
    
    public void paint(Graphics g){
        super.paint(g);
        // The switch image is drawn after the bulb, both anchored at the top-left, so it lies on
        // top of the bulb picture.
        g.drawImage(mBulbImage, 0, 0, 0);
        g.drawImage(mSwitchImage, 0, 0, 0);
        mSelectionButton.DrawButtons(g);
        // The home button is drawn only when there is no hardware back key, which matches the hit
        // test in pointerPressed.
        if(!MMITMainMidlet.IsHardwareBackKeySupported())
        mHomeButton.DrawButtons(g);
        // The popup is painted after the buttons so it covers them while showing.
        mOptions.paint(g);
        BannerStarterImpl.mAdsHandler.DrawGraphics(g,false, true, new IBannerChangeCallback() {
            public void BannerChangedNotification(boolean mShowingAds)
            {
                repaint();
            }
        },80, 12, this);
    }
    
    /**
     * Sets the loop flag, plays the bulb sound, then steps frames on a new thread every 100 ms.
     * With the counter at 1, frames 1 to 8 show, about 800 ms, before the counter reaches 9 and
     * the run ends.
     */
    void StartExplosion(){
        mAnimationLoop = true;
        mManager.playSample("sound/bulbsound.amr", false, 1);
        Thread t = new Thread(new Runnable(){
            public void run() {
                while(mAnimationLoop){
                   if(mExplosionCounter>=9){
                       mExplosionCounter = 1;
                       mAnimationLoop = false;
                       mAnimationStart = false;
                       // Reloading from the saved paths restores whichever switch state was active
                       // before the explosion, including a colour change.
                       mBulbImage  = MainMidlet.loadImage(mBulbImagePath);
                       mSwitchImage  = MainMidlet.loadImage(mButtonImagePath);
                       repaint();
                       return;
                   }
                   mBulbImage = mExplosionArray[mExplosionCounter++];
                   repaint();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        t.start();
    }
    
    /**
     * Tap order matters. An open popup takes every tap, the electric area is tested even during an
     * explosion, and either button ends handling before the animation guard blocks the switch and
     * bulb rectangles.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if(mOptions.IsShowing()){
            mOptions.PointerPressed(x, y);
            return;
        }
         // The result is ignored, so a tap on a banner still goes on to the game's hit tests.
         BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
         mElectricRect.PointerPressed(x, y);
        if(!MMITMainMidlet.IsHardwareBackKeySupported() && mHomeButton.IsButtonPointerPressed(x,y)){
            repaint();
            return;
        }
        if(mSelectionButton.IsButtonPointerPressed(x,y)){
            repaint();
            return;
        }
        if(mAnimationStart)
            return;
        mSwitchButton.PointerPressed(x, y);
        mBulbRect.PointerPressed(x, y);
    }

    public void RectSelectedNotification(int rectId) {
        switch(rectId){
            case 1:
                // Both directions reload the bulb from the current colour folder and play the same
                // switch sound.
                if(!mSwitchOn){
                    mSwitchOn       = true;
                    mBulbImagePath  = mFolderName+"/1.jpg";
                    mButtonImagePath="switch/greenon.png";
                    mBulbImage      = MainMidlet.loadImage(mFolderName+"/1.jpg");
                    mSwitchImage    = MainMidlet.loadImage("switch/greenon.png");
                    mManager.playSample("sound/switchon.amr", false, 1);
                }else{
                    mSwitchOn       = false;
                    mBulbImagePath  = mFolderName+"/0.jpg";
                    mButtonImagePath= "switch/redoff.png";
                    mBulbImage      = MainMidlet.loadImage(mFolderName+"/0.jpg");
                    mSwitchImage    = MainMidlet.loadImage("switch/redoff.png");
                    mManager.playSample("sound/switchon.amr", false, 1);
                }
            repaint();
            break;
            case 2:
                // StartExplosion sets mAnimationLoop back to true. Clearing it first only matters
                // for the order of flags.
                if(!mAnimationStart){
                   mAnimationLoop = false;
                   mAnimationStart = true;
                   StartExplosion();
                }else{
                    mAnimationStart = false;
                }
            break;
            case 3:
                // Mutes button click sounds while the finger is on the electric area.
                // pointerReleased sets the flag back to true.
                ButtonClass.mSoundOnStatus = false;
                if(!mShowSpark){
                    mManager.playSample("sound/current.amr", false, 1);
                    try{
                        // Vibrates at level 100 for up to 30000 ms. The run is normally cut short
                        // by stopVibra on drag-out or release. Errors from the call are ignored,
                        // so the spark flag is still set.
                        DeviceControl.startVibra(100, 30000); 
                    }catch(IllegalStateException e){
                    }
                    catch(IllegalArgumentException e1){
                    }
                    mShowSpark = true;
                }
            break;
            default:
                // Any other rectangle id stops the running spark.
                if(mShowSpark){
                    mShowSpark = false;  
                    DeviceControl.stopVibra();
                    mManager.stopAll();
                }
            break;
        }
    }

    public void repaintPopup() {
        repaint();
    }

    /**
     * Popup indexes 1 to 4 switch the colour set and close the popup. Index 5 only closes it. Any
     * other index just repaints.
     */
    public void buttonSelected(int index) {
        switch (index) {
            case 1:
                LoadNewImage("blue");
                mOptions.ClearPopup();
                break;
            case 2:
                LoadNewImage("green");
                mOptions.ClearPopup();
                break;
            case 3:
                LoadNewImage("red");
                mOptions.ClearPopup();
                break;
            case 4:
                LoadNewImage("yellow");
                mOptions.ClearPopup();
                break;
            case 5:
                mOptions.ClearPopup();
                break;
        }
        repaint();
    }
    /**
     * Changes only the colour folder and keeps the switch state. For example, switching to "green"
     * while on loads green/1.jpg with switch/greenon.png.
     */
    void LoadNewImage(String aFolderName){
        mFolderName     = aFolderName;
        if(mSwitchOn){
            mBulbImagePath  = aFolderName+"/1.jpg";
            mButtonImagePath="switch/greenon.png";
            mBulbImage      = MainMidlet.loadImage(aFolderName+"/1.jpg");
            mSwitchImage    = MainMidlet.loadImage("switch/greenon.png");
        }else{
            mBulbImagePath  = aFolderName+"/0.jpg";
            mButtonImagePath= "switch/redoff.png";
            mBulbImage      = MainMidlet.loadImage(aFolderName+"/0.jpg");
            mSwitchImage    = MainMidlet.loadImage("switch/redoff.png");
        }
    repaint();
    }

    /**
     * Id 100 is the selection button, and 101 is the home button.
     */
    public void ButtonClickNotification(int buttonId) {
        switch(buttonId){
            case 100:
                {System.out.println("here");
                // Five normal and selected image pairs are handed to the popup. It reports choices
                // back through buttonSelected.
                Image [] button             = new Image[5];
                Image  [] buttonSelected    = new Image[5];
                button[0] = MainMidlet.loadImage("lowerbutton/1.png");
                buttonSelected[0]=  MainMidlet.loadImage("lowerbutton/1s.png");
                button[1] = MainMidlet.loadImage("lowerbutton/2.png");
                buttonSelected[1]=  MainMidlet.loadImage("lowerbutton/2s.png");
                button[2] = MainMidlet.loadImage("lowerbutton/3.png");
                buttonSelected[2]=  MainMidlet.loadImage("lowerbutton/3s.png");
                button[3] = MainMidlet.loadImage("lowerbutton/4.png");
                buttonSelected[3]=  MainMidlet.loadImage("lowerbutton/4s.png");
                button[4] = MainMidlet.loadImage("lowerbutton/5.png");
                buttonSelected[4]=  MainMidlet.loadImage("lowerbutton/5s.png");

                mOptions.SetPopupPosition(3, 3);
                mOptions.ShowPopup(MainMidlet.loadImage("lowerbutton/bg.png"), button, buttonSelected,this);
                repaint();
                }
            break;
            case 101:
                MainMidlet.mMaintMidletS.StartMainMenu(false);
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(MainMidlet.mMaintMidletS.mMenu);
            break;
        }
    }

    /**
     * Re-testing the electric area on every drag starts the spark when the finger slides into it.
     * Leaving the area stops the sound and vibration at once instead of waiting for release.
     */
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
        mElectricRect.PointerPressed(x, y);
        if(!mElectricRect.contains(x, y)){
            if(mShowSpark){
                mShowSpark = false;  
                DeviceControl.stopVibra();
                mManager.stopAll();
            }
        }
        xCordinate = x;
        yCordinate = y;
        repaint();
    }

    /**
     * After release, sound and vibration go on for 1 s on a separate thread before they stop.
     */
    protected void pointerReleased(int x, int y) {
        // Restores the button sounds muted in case 3 of RectSelectedNotification.
        ButtonClass.mSoundOnStatus = true;
        if(mShowSpark){
            Thread t = new Thread(new Runnable(){

                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    // Checked again after the sleep because a drag out of the area may already
                    // have stopped the spark.
                    if(mShowSpark){
                        mShowSpark = false;
                        DeviceControl.stopVibra();
                        mManager.stopAll();
                    }
                    repaint();
                 }
            });
            t.start();
        }
    }
   
}
