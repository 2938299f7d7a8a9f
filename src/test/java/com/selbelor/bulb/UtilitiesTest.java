/*
 * Tests the utility classes directly, outside any screen. The host is started once first so that
 * images, record stores and players have a running MIDP environment, and each test builds its own
 * objects.
 */
package com.selbelor.bulb;

import static org.junit.Assert.*;

import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.media.AudioManager;
import com.selbelor.utilities.rectangle.Rectangle;
import com.selbelor.utilities.tools.FileHandler;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the screens rest on: button hits and their late callback, percentage rectangles,
 * saved data and sounds the host cannot play.
 */
public class UtilitiesTest {

    @BeforeClass
    public static void startTheHost() {
        // Starting the menu brings up the emulated MIDP environment that the later calls need.
        MidletHarness.menu();
    }

    @Test
    public void buttonHitsInsideAndCallsBackAfterTheCall() {
        final Vector<Integer> clicks = new Vector<Integer>();
        ButtonClass button = new ButtonClass(Image.createImage(10, 10), Image.createImage(10, 10), 5, 5, 7,
                buttonId -> clicks.add(buttonId));
        // The button is 10x10 at (5, 5): x 4 misses on the left, (15, 14) misses on the right, and
        // (14, 14) is the last pixel inside.
        assertFalse(button.IsButtonPointerPressed(4, 5));
        assertFalse(button.IsButtonPointerPressed(15, 14));
        assertTrue(button.IsButtonPointerPressed(14, 14));
        // The listener has not been called yet, because the click comes after PRESS_TIME on
        // another thread.
        assertTrue(clicks.isEmpty());
        MidletHarness.waitFor("the click", () -> !clicks.isEmpty());
        assertEquals(Integer.valueOf(7), clicks.get(0));
    }

    @Test
    public void rectangleInPercentKeepsItsEdges() {
        final Vector<Integer> hits = new Vector<Integer>();
        // These percentages become left 187, top 182, right 230 and bottom 249 on 240x320, the
        // bulb screen's switch area.
        Rectangle rect = new Rectangle(78, 57, 96, 78, true, 240, 320, rectId -> hits.add(rectId), 1);
        assertTrue(rect.contains(187, 182));
        assertTrue(rect.contains(230, 249));
        assertFalse(rect.contains(186, 200));
        assertFalse(rect.contains(231, 200));
        assertFalse(rect.contains(200, 181));
        assertFalse(rect.contains(200, 250));
        // One pixel left of the area, so no notification.
        rect.PointerPressed(186, 182);
        assertTrue(hits.isEmpty());
        rect.PointerPressed(187, 182);
        assertEquals(Integer.valueOf(1), hits.get(0));
    }

    @Test
    public void fileHandlerGivesTheDefaultThenWhatWasWritten() {
        // Expects the store not to exist yet, so the default comes back.
        assertEquals("1", FileHandler.ReadData("test.txt", "1"));
        FileHandler.WriteData("test.txt", "100");
        assertEquals("100", FileHandler.ReadData("test.txt", "1"));
        // A second write must overwrite the first, not add a record that reads would miss.
        FileHandler.WriteData("test.txt", "200");
        assertEquals("200", FileHandler.ReadData("test.txt", "1"));
    }

    @Test
    public void audioManagerGoesOnWithoutTheFileOrAPlayer() {
        // Slot 2 gets first a missing file, then a sample the host can't play. The test passes as
        // long as no exception escapes and stopAll closes the slot.
        AudioManager.getInstance().playSample("sound/none.amr", true, 2);
        AudioManager.getInstance().playSample("sound/current.amr", true, 2);
        AudioManager.getInstance().stopAll();
    }
}
