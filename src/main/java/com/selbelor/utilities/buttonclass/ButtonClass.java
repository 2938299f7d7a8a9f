/*
 * Draws an image button at a position and tests taps against the bounds of its normal image. A
 * screen's pointer handler calls IsButtonPointerPressed; on a hit it marks the button pressed, so
 * the next paint shows the pressed image, and it plays a click on audio player 0 if the shared
 * sound flag is set. It then starts a thread that waits PRESS_TIME, clears the pressed flag and
 * calls the listener with the button's id. The caller must repaint to show the pressed image, and
 * the click reaches the listener later on that thread, never during the call.
 */
package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.media.AudioManager;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button: a tap shows the pressed image, and a moment later, on its own thread, the
 * normal image comes back and the listener is told of the click.
 */
public class ButtonClass {

    /**
     * The shared sound flag: buttons click audibly only while it is true.
     */
    public static boolean mSoundOnStatus = true;
    /**
     * Milliseconds the pressed image stays before the click is reported.
     */
    private static final int PRESS_TIME = 150;

    private Image mNormalImage;
    private Image mPressedImage;
    private int mX;
    private int mY;
    /**
     * Passed back to the listener, so one listener can tell several buttons apart.
     */
    private final int mId;
    private final IButtonInterface mListener;
    private boolean mPressed = false;

    public ButtonClass(String aNormalPath, String aPressedPath, int x, int y, int aId, IButtonInterface aListener) {
        // An image that fails to load comes back null: with no normal image the button is never
        // hit, and a missing image is simply not drawn.
        this(MMITMainMidlet.loadImage(aNormalPath), MMITMainMidlet.loadImage(aPressedPath), x, y, aId, aListener);
    }

    public ButtonClass(Image aNormal, Image aPressed, int x, int y, int aId, IButtonInterface aListener) {
        mNormalImage = aNormal;
        mPressedImage = aPressed;
        mX = x;
        mY = y;
        mId = aId;
        mListener = aListener;
    }

    public int GetWidthOfImage() {
        return mNormalImage.getWidth();
    }

    public int GetHeightOfImage() {
        return mNormalImage.getHeight();
    }

    public void SetCordinates(int x, int y) {
        mX = x;
        mY = y;
    }

    public void DrawButtons(Graphics g) {
        Image image = mPressed ? mPressedImage : mNormalImage;
        if (image != null)
            g.drawImage(image, mX, mY, 0);
    }

    public void ClearButton() {
        mNormalImage = null;
        mPressedImage = null;
    }

    public boolean IsButtonPointerPressed(int x, int y) {
        // Left and top edges are inside, right and bottom are not. For example, a 10x10 image at
        // (5, 5) is hit for x and y from 5 to 14, so (14, 14) hits and (15, 14) misses.
        if (mNormalImage == null || x < mX || y < mY || x >= mX + mNormalImage.getWidth()
                || y >= mY + mNormalImage.getHeight())
            return false;
        mPressed = true;
        if (mSoundOnStatus)
            AudioManager.getInstance().playSample("sound/click.amr", false, 0);
        // The reset and the callback run on a new thread, so this call returns true at once and
        // the caller can repaint the pressed image first.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(PRESS_TIME);
                } catch (InterruptedException ex) {
                }
                // Cleared before the listener runs, so a screen that paints during the callback
                // shows the normal image.
                mPressed = false;
                mListener.ButtonClickNotification(mId);
            }
        }).start();
        return true;
    }
}
