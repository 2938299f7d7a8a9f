package com.selbelor.utilities.buttonclass;

/**
 * Told when a button has been clicked.
 */
public interface IButtonInterface {

    /**
     * Called on the button's own thread about 150 ms after the tap, not on the thread that
     * delivered it.
     */
    void ButtonClickNotification(int buttonId);
}
