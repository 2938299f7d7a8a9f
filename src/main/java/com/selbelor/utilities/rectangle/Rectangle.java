/*
 * A touch area whose four edges all count as inside. When it is built in percent, each coordinate
 * is scaled by the screen size with integer division before it is stored. PointerPressed tests a
 * point and, on a hit, tells the listener the area's id.
 */
package com.selbelor.utilities.rectangle;

/**
 * A touch area, its edges included, given in pixels or in percent of the screen size.
 */
public class Rectangle {

    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;
    private final IRectSelectedNotificationImpl mListener;
    private final int mId;

    public Rectangle(int aLeft, int aTop, int aRight, int aBottom, boolean aInPercent, int aScreenWidth,
            int aScreenHeight, IRectSelectedNotificationImpl aListener, int aId) {
        if (aInPercent) {
            // Division truncates. For example, on 240x320 the values 78, 57, 96 and 78 become left
            // 187 (from 187.2), top 182, right 230 and bottom 249 (from 249.6).
            aLeft = aLeft * aScreenWidth / 100;
            aRight = aRight * aScreenWidth / 100;
            aTop = aTop * aScreenHeight / 100;
            aBottom = aBottom * aScreenHeight / 100;
        }
        mLeft = aLeft;
        mTop = aTop;
        mRight = aRight;
        mBottom = aBottom;
        mListener = aListener;
        mId = aId;
    }

    public boolean contains(int x, int y) {
        return x >= mLeft && x <= mRight && y >= mTop && y <= mBottom;
    }

    public void PointerPressed(int x, int y) {
        if (contains(x, y))
            mListener.RectSelectedNotification(mId);
    }
}
