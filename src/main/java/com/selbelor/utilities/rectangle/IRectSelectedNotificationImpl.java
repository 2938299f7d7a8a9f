package com.selbelor.utilities.rectangle;

/**
 * Told when a point falls inside a rectangle.
 */
public interface IRectSelectedNotificationImpl {

    /**
     * Called synchronously from Rectangle.PointerPressed, on the caller's thread.
     */
    void RectSelectedNotification(int rectId);
}
