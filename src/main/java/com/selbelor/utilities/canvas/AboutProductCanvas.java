/*
 * Shows one full-screen image with a back button (id 1). When that button reports its click, the
 * display shows again the displayable given at construction. Taps go from pointerPressed to the
 * button's hit test, and a hit triggers a repaint so the pressed image appears before the click
 * takes the user back.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen image, such as a help page, with a back button that shows the previous screen
 * again.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface {

    final Image mImage;
    private final Displayable mBack;
    final ButtonClass mBackButton;

    public AboutProductCanvas(String aImagePath, String aPressedButtonPath, String aNormalButtonPath, Displayable aBack) {
        setFullScreenMode(true);
        mImage = MMITMainMidlet.loadImage(aImagePath);
        mBack = aBack;
        // The button starts at (0, 0). Callers place it with SetXYPositionOfButton.
        mBackButton = new ButtonClass(aNormalButtonPath, aPressedButtonPath, 0, 0, 1, this);
    }

    public void SetXYPositionOfButton(int x, int y) {
        mBackButton.SetCordinates(x, y);
    }

    protected void paint(Graphics g) {
        g.drawImage(mImage, 0, 0, 0);
        mBackButton.DrawButtons(g);
    }

    protected void pointerPressed(int x, int y) {
        // Repaints only on a hit, since only then does the button's image change.
        if (mBackButton.IsButtonPointerPressed(x, y))
            repaint();
    }

    public void ButtonClickNotification(int buttonId) {
        // Runs on the button's delay thread, about PRESS_TIME after the tap.
        MMITMainMidlet.GetDisplay().setCurrent(mBack);
    }
}
