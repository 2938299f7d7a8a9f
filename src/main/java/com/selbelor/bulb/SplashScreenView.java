/*
 * Shows two splash images in turn and then opens the main menu. Each showNotify resets to the
 * first image and starts a one-shot timer. When the timer fires, or on any key or pointer press,
 * showNextImage moves on one image, plays a sound and restarts the timer. Past the last image, it
 * cancels the timer, releases the images, stops audio and asks the midlet for the main menu. The
 * timer task runs on the Timer's thread, so showNextImage can be entered from that thread and from
 * the UI event thread.
 */
package com.selbelor.bulb;

import com.selbelor.utilities.media.AudioManager;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class SplashScreenView extends GameCanvas {

    private Image[] images;
    /**
     * -1 means no image is shown; paint then fills the screen with dark red.
     */
    private int currentImage = -1;
    private Displayable next;
    private Display display;
    private Timer timer;
    private int timeout;
    private static String SPLASH_1 = "splashscreen/splash.jpg";
    private static String SPLASH_2 = "splashscreen/splash2.jpg";
    private AudioManager  mSoundManager= null;    
    public static boolean mIsTouchSupported;
    
    public SplashScreenView(int timeout) {
    	// false lets key presses reach keyPressed instead of suppressing them.
    	super(false);
    	
    	try {
    		mSoundManager = AudioManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
        images = new Image[2];
        images[0] = MainMidlet.loadImage(SPLASH_1);
        images[1] = MainMidlet.loadImage(SPLASH_2);
        this.timeout = timeout;
        

        setFullScreenMode(true);
        
        // images always has two slots here, so currentImage starts at 0 even if a load returned
        // null.
        if (images != null && images.length > 0) {
            currentImage = 0;
        } else {
            currentImage = -1;
        }
    }

    public void paint(Graphics graphics) {
        if (currentImage != -1) {
            graphics.drawImage(images[currentImage], getWidth() / 2, getHeight() / 2,
                    Graphics.HCENTER | Graphics.VCENTER);
        } else {
            graphics.setColor(80, 0, 0);
            graphics.fillRect(0, 0, getWidth(), getHeight());
        }
    }

    protected void pointerPressed(int x, int y) {
        showNextImage();
    }

    protected void keyPressed(int keyCode) {
        showNextImage();
    }

    protected void hideNotify() {
    	mSoundManager.stopAll();
    }

    protected void showNotify() {
    	// Stored in a static so other screens can check for touch input.
    	mIsTouchSupported = hasPointerEvents();
        if (images != null && images.length > 0) {
            currentImage = 0;
        } else {
            currentImage = -1;
        }
        scheduleTimer();
    }

    private void scheduleTimer() {
    	
    	try {
    		timer = new Timer();
            // Fires once after timeout milliseconds; each advance schedules the next delay on a
            // new Timer.
            timer.schedule(new CountDown(this), timeout);			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
        
    }

    private void closeSplashScreen() {
        // Cancels the pending timer so it cannot advance again after the menu opens.
        timer.cancel();
        currentImage = -1;
        images[0] = null;
        images[1] = null;
        mSoundManager.stopAll();
        MainMidlet.mMaintMidletS.StartMainMenu(true);
    }

    private void showNextImage() {
    	
    	
        // With two images, index 1 is the last, so the next advance from 1 closes. After closing,
        // currentImage is -1: 0 >= 2 fails and the -1 check stops it, so later presses do nothing.
        if (currentImage + 1 >= images.length) {
            closeSplashScreen();
        } else if (currentImage != -1) {
        	currentImage++;
        	mSoundManager.playSample("sound/bulbsound.amr", false, 3);
            repaint();
            scheduleTimer();
        }
    }

    /**
     * Timer task for advancing to next image
     */
    private static class CountDown extends TimerTask {

        private final SplashScreenView splashScreenView;

        private CountDown(SplashScreenView splashScreenView) {
            this.splashScreenView = splashScreenView;
        }

        public void run() {
            splashScreenView.showNextImage();
        }
    }

	public void AudioCompleted(int aPlayerNumber) {
		
	}
}
