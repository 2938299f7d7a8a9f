/*
 * Scales by nearest neighbour. It reads every ARGB pixel of the source, fills each target pixel
 * from the source pixel at x*width/aWidth and y*height/aHeight, and builds the new image with
 * alpha kept.
 */
package com.selbelor.utilities.tools;

import javax.microedition.lcdui.Image;

/**
 * Scales images by nearest neighbour, keeping their transparency.
 */
public class ImageScalingHandler {

    public static Image scaleImage(Image aImage, int aWidth, int aHeight) {
        int width = aImage.getWidth();
        int height = aImage.getHeight();
        int[] source = new int[width * height];
        aImage.getRGB(source, 0, width, 0, 0, width, height);
        int[] scaled = new int[aWidth * aHeight];
        for (int y = 0; y < aHeight; y++) {
            // Start of the source row for target row y. For example, 100 rows scaled to 50 makes
            // target row 3 read source row 6.
            int row = (y * height / aHeight) * width;
            for (int x = 0; x < aWidth; x++)
                scaled[y * aWidth + x] = source[row + x * width / aWidth];
        }
        return Image.createRGBImage(scaled, aWidth, aHeight, true);
    }
}
