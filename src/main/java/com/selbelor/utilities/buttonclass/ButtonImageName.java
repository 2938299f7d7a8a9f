package com.selbelor.utilities.buttonclass;

/**
 * The paths of a button's two images under /res/.
 */
public class ButtonImageName {

    /**
     * Both paths are relative to /res/, as loadImage takes them, and are null until set.
     */
    public String mButtonNormalImg;
    public String mButtonPressedImg;
}
