package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonImageName;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen About screen: the app icon with the title image below it on a plain background,
 * and a back button that shows the previous screen again.
 */
public class AboutCanvas extends AboutProductCanvas {

    private final Image mIcon;
    /**
     * Black until setBackgroundColor is called. The value is 0xRRGGBB.
     */
    private int mBackgroundColor = 0;

    public AboutCanvas(String aIconPath, Displayable aBack, ButtonImageName aBackButton, String aTitlePath, int x, int y) {
        // The superclass takes the pressed image path before the normal one.
        super(aTitlePath, aBackButton.mButtonPressedImg, aBackButton.mButtonNormalImg, aBack);
        SetXYPositionOfButton(x, y);
        mIcon = MMITMainMidlet.loadImage(aIconPath);
    }

    public void setBackgroundColor(int aRgb) {
        mBackgroundColor = aRgb;
    }

    protected void paint(Graphics g) {
        g.setColor(mBackgroundColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        // The icon is centred a third of the way down: (120, 106) on 240x320.
        g.drawImage(mIcon, getWidth() / 2, getHeight() / 3, Graphics.HCENTER | Graphics.VCENTER);
        // The title's top is one full icon height below the icon's centre, leaving a gap of half
        // an icon height under the icon.
        g.drawImage(mImage, getWidth() / 2, getHeight() / 3 + mIcon.getHeight(), Graphics.HCENTER | Graphics.TOP);
        mBackButton.DrawButtons(g);
    }
}
