/*
 * Shows the main menu as a 2 by 3 grid of image buttons. showNotify loads the backgrounds and
 * starts LoadGraphics on a thread, which builds and lays out the buttons, paints them onto an
 * off-screen image, and slides that image down from above. Taps and live button drawing wait until
 * the slide offset reaches exactly 0. hideNotify frees the images and pushes the offset negative
 * so taps stop. Button ids lead to the game canvas, full-screen ads, more apps, about, help and
 * exit screens.
 */
package com.selbelor.bulb;

import com.selbelor.advertisement_v2.BannerStarterImpl;
import com.selbelor.advertisement_v2.IBannerChangeCallback;
import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.ButtonImageName;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.tools.FileHandler;

import java.io.IOException;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GridView extends Canvas implements IButtonInterface{
    
    ButtonClass mButtonPlay;
    ButtonClass mButtonBoard;
    ButtonClass mButtonStore;
    ButtonClass mButtonAbout;
    ButtonClass mButtonHelp;
    ButtonClass mButtonExit;
    private final int  BUTTON_ID_PLAY      		= 1;
    private final int  BUTTON_ID_BOARD    		= 2;
    private final int  BUTTON_ID_STORE     		= 3;
    private final int  BUTTON_ID_ABOUT     		= 4;
    private final int  BUTTON_ID_HELP           = 5;
    private final int  BUTTON_ID_EXIT           = 6;
    /**
     * Gap in pixels between button rows and between the two columns in the width sum.
     */
    private final int  MARGIN                   = 10;
    /**
     * Read once when the canvas is built. Layout and hideNotify use these values, not the current
     * canvas size.
     */
    private final int  HEIGT_OF_SCREEN         = MMITMainMidlet.GetScreenHeight();
    private final int  WIDTH_OF_SCREEN         = MMITMainMidlet.GetScreenWidth();
    private int mStartIndex=-WIDTH_OF_SCREEN;
    /**
     * mBackground is baked into the sliding image. mBackground1 is drawn directly behind it on
     * every paint.
     */
    Image mBackground;
    Image mBackground1;
    private Image mVBackground=null;
    /**
     * Vertical offset of the sliding image. Any value other than 0, including the initial -1,
     * makes pointerPressed ignore taps.
     */
    int mYCordinateOfVImage=-1;
    boolean mClearScreen = false;
    
    /**
     * Buttons and the off-screen image are built on a background thread. Until LoadGraphics
     * finishes, the button fields may be null, and taps are ignored because mYCordinateOfVImage is
     * not 0.
     */
    protected void showNotify() {
        mStartIndex=-WIDTH_OF_SCREEN;
        mBackground1 = MMITMainMidlet.loadImage("gridviewbutton/bg.jpg");
        try {
            // The "/res/" prefix is given here explicitly, unlike the helper call above. If
            // loading fails, only the message is printed.
            mBackground = Image.createImage("/res/gridviewbutton/bg.jpg");
        } catch (IOException ex) {
            System.out.println("error is "+ex.toString());
        }
        Thread t = new Thread(new Runnable(){
            public void run() {
                LoadGraphics();
            }
        });
        t.start();
        System.gc();
    }
    boolean IsFileExpired(){
    Calendar c = Calendar.getInstance();
    Calendar c2 = Calendar.getInstance();
    c2.set(Calendar.YEAR, 2013);
    c2.set(Calendar.MONTH, Calendar.JULY);
    c2.set(Calendar.DAY_OF_MONTH, 10);
    boolean expired = false;
    if(FileHandler.ReadData("exit.txt", "1").compareTo("100")==0) //if app is exited before.
        expired = true;
    if(c.after(c2)||expired){
         Alert success = new Alert("Test file");
           success.setString("File has expired. Please contact application provider.");
           success.addCommand(new Command("Exit", Command.OK, 0));
           success.setTimeout(Alert.FOREVER);
           success.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                FileHandler.WriteData("exit.txt", "100"); //next time close
                MainMidlet.mMaintMidletS.close();
            }
           });
           MainMidlet.mMaintMidletS.mDisplay.setCurrent(success);
           return true;
    }else
        return false;
}
    protected void hideNotify() {
       mClearScreen = true;
       // A negative offset blocks taps until the next slide finishes at 0.
       mYCordinateOfVImage = -HEIGT_OF_SCREEN;
       mBackground1 = null;
       mButtonPlay.ClearButton();
       mButtonBoard.ClearButton();
       mButtonStore.ClearButton();
       mButtonAbout.ClearButton();
       mButtonHelp.ClearButton();
       mButtonExit.ClearButton();
       mVBackground = null;
       System.gc();
    }

    protected void pointerPressed(int x, int y) {
        if(mYCordinateOfVImage!=0)
            return;
        // A banner tap ends handling, so it does not also press a menu button.
        if(BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true)){            
            return;
        }
        if(mButtonPlay.IsButtonPointerPressed(x, y)){
            repaint();
        }
        // All buttons are tested in turn. The repaint after them runs on every tap that gets this
        // far.
        mButtonBoard.IsButtonPointerPressed(x, y);
        mButtonStore.IsButtonPointerPressed(x, y);
        mButtonAbout.IsButtonPointerPressed(x, y);
        mButtonHelp.IsButtonPointerPressed(x, y);
        mButtonExit.IsButtonPointerPressed(x, y);
        repaint();
    }

    void LoadGraphics() {
        mButtonPlay = new ButtonClass("gridviewbutton/menub1.png","gridviewbutton/menub1s.png"
                ,0,0,BUTTON_ID_PLAY,this);
        mButtonBoard = new ButtonClass("gridviewbutton/menub2.png","gridviewbutton/menub2s.png"
                ,0,0,BUTTON_ID_BOARD,this);
        mButtonStore = new ButtonClass("gridviewbutton/menub3.png","gridviewbutton/menub3s.png"
                ,0,0,BUTTON_ID_STORE,this);
        mButtonAbout = new ButtonClass("gridviewbutton/menub4.png","gridviewbutton/menub4s.png"
                ,0,0,BUTTON_ID_ABOUT,this);
        mButtonHelp = new ButtonClass("gridviewbutton/menub5.png","gridviewbutton/menub5s.png"
                ,0,0,BUTTON_ID_HELP,this);
        mButtonExit = new ButtonClass("gridviewbutton/menub6.png","gridviewbutton/menub6s.png"
                ,0,0,BUTTON_ID_EXIT,this);
        // With a hardware back key, the exit slot gets the menub7 images instead, keeping the same
        // id. The first exit button is discarded.
        if(MMITMainMidlet.IsHardwareBackKeySupported()){
        mButtonExit = new ButtonClass("gridviewbutton/menub7.png","gridviewbutton/menub7s.png"
                ,0,0,BUTTON_ID_EXIT,this);}

        // The height comes from the Play button and the width from the About button, so all six
        // images are expected to share one size.
        int heightofbutton      = mButtonPlay.GetHeightOfImage();
        int widthofbutton       = mButtonAbout.GetWidthOfImage();
        // For a 240 px wide screen with 100 px buttons: xmargin = (240-210)/2 = 15, giving column
        // x values of 15 and 130. The gap between columns is therefore xmargin, not MARGIN.
        int xmargin             = (WIDTH_OF_SCREEN
                                 -((widthofbutton*2)+MARGIN))/2;
        int xcordinatecol1      = xmargin;
        int xcordinatecol2      = xmargin*2+widthofbutton;
        // For a 320 px high screen with 60 px buttons: y = (320-200)/2 = 60, so the rows sit at
        // 60, 130 and 200.
        int ycordinate          = (HEIGT_OF_SCREEN-(heightofbutton*3
                                  +MARGIN*2))/2;
                                 mButtonPlay.SetCordinates(xcordinatecol1, ycordinate);
                                 mButtonBoard.SetCordinates(xcordinatecol2, ycordinate);
                                 ycordinate+=heightofbutton+MARGIN;
                                 mButtonStore.SetCordinates(xcordinatecol1, ycordinate);
                                 mButtonAbout.SetCordinates(xcordinatecol2, ycordinate);
                                 ycordinate+=heightofbutton+MARGIN;
                                 mButtonHelp.SetCordinates(xcordinatecol1, ycordinate);
                                 mButtonExit.SetCordinates(xcordinatecol2, ycordinate);
        
        mVBackground        = Image.createImage(WIDTH_OF_SCREEN, HEIGT_OF_SCREEN);

        Graphics g          = mVBackground.getGraphics();

        g.drawImage(mBackground, 0, 0, 0);
        mButtonPlay.DrawButtons(g);
        mButtonBoard.DrawButtons(g);
        mButtonStore.DrawButtons(g);
        mButtonAbout.DrawButtons(g);
        mButtonHelp.DrawButtons(g);
        mButtonExit.DrawButtons(g);
        // The slide starts at -400 whatever the screen height. Steps of 25 every 50 ms go -375,
        // -350 and so on to -25, then 0, when the loop stops: 16 steps, about 800 ms.
        mYCordinateOfVImage = -400;
        Thread t = new Thread(new Runnable() {
            public void run() {
               while(mYCordinateOfVImage<=-15){
                   mYCordinateOfVImage+=25;
                   repaint();
                   try {
                       Thread.sleep(50);
                   } catch (InterruptedException ex) {
                       ex.printStackTrace();
                   }
               }
               // Setting exactly 0 is what enables taps and live button drawing.
               mYCordinateOfVImage=0;
               repaint();
            }
        });
        AudioManager.getInstance().playSample("transition.amr",false,1);
        t.start();
    }
    public GridView(){
        setFullScreenMode(true);
        // Back on the menu closes the application.
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                MainMidlet.mMaintMidletS.close();
                return;
            }
        });     
        
    }
    protected void paint(Graphics g) {
       g.drawImage(mBackground1, 0, 0, 0);
       if(mVBackground!=null)
       g.drawImage(mVBackground, 0, mYCordinateOfVImage, 0);
       // After the slide, the buttons are drawn live on top of the baked image so pressed states
       // show. During the slide only the baked copy moves.
       if(mYCordinateOfVImage==0){
       mButtonPlay.DrawButtons(g);
       mButtonBoard.DrawButtons(g);
       mButtonStore.DrawButtons(g);
       mButtonAbout.DrawButtons(g);
       mButtonHelp.DrawButtons(g);
       mButtonExit.DrawButtons(g);}
       BannerStarterImpl.mAdsHandler.DrawGraphics(g,false, true, new IBannerChangeCallback() {
            public void BannerChangedNotification(boolean mShowingAds)
            {
                repaint();
            }
        },80, 14, this);
    }

    public void ButtonClickNotification(int buttonId) {
        switch(buttonId){
            case BUTTON_ID_PLAY:
                System.out.println("Play");
                MMITMainMidlet.GetDisplay().setCurrent(MainMidlet.mMaintMidletS.mainCanvas);
                break;
            case BUTTON_ID_BOARD:
                // Full-screen ads are started with this menu as the screen to return to.
                BannerStarterImpl.mAdsHandler.StartFullScreenAds(this);
            break;
            case BUTTON_ID_STORE:
                MMITMainMidlet.LaunchMoreApps();
            break;
            case BUTTON_ID_ABOUT:
                ButtonImageName buttonNames = new ButtonImageName();
                buttonNames.mButtonNormalImg="about/back.png";
                buttonNames.mButtonPressedImg="about/backp.png";
                // The about screen gets back button images and this menu as the screen to return
                // to.
                AboutCanvas aboutCanvas = new AboutCanvas("about/appicon1.png",GridView.this,buttonNames,
                "about/title.png",10,10);
                aboutCanvas.setBackgroundColor(0x9f9d9b);
                MMITMainMidlet.GetDisplay().setCurrent(aboutCanvas);
            break;
            case BUTTON_ID_HELP:
                    AboutProductCanvas about = new AboutProductCanvas("about/help.jpg", "about/backp.png", "about/back.png", this);
                    // Places the help screen's back button at (190, 270) in absolute pixels.
                    about.SetXYPositionOfButton(190, 270);
                    MMITMainMidlet.GetDisplay().setCurrent(about);
    break;                    
            case BUTTON_ID_EXIT:
                // With a hardware back key, the exit slot (menub7 images) opens a web page in the
                // browser; otherwise it closes the application.
                if(MMITMainMidlet.IsHardwareBackKeySupported())
                    MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Sample-Studio/100000000000000");
                else
                    MainMidlet.mMaintMidletS.close();
            break;
        }
    }
}
