/*
 * Drives the bulb screen through the harness: it taps at the coordinates listed below, then reads
 * the screen's fields and the printed output. The screen object is reused from test to test, so
 * each test reads its starting state, such as the switch or the bulb path, instead of assuming it.
 * Results are awaited with waitFor because clicks, animations and sounds finish on other threads
 * after the tap.
 */
package com.selbelor.bulb;

import static com.selbelor.bulb.MidletHarness.*;
import static org.junit.Assert.*;

import com.selbelor.advertisement_v2.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import java.util.Arrays;

import javax.microedition.lcdui.Command;

import org.junit.Test;

/**
 * The bulb screen on 240x320: the switch at (187-230, 182-249), the wire at (72-168, 176-233),
 * the bulb at (31-211, 16-179), the 40x40 selection button at (3, 3) and home at (197, 3); the
 * popup's options at x 9, y 9, 55, 101, 147 and 193.
 */
public class BulbScreenTest {

    @Test
    public void switchTogglesTheBulb() {
        GameMainCanvas bulb = bulbScreen();
        // Whatever state an earlier test left is the baseline, and the expected paths are derived
        // from it.
        boolean on = bulb.mSwitchOn;
        int from = printedLength();
        tap(208, 215);
        // The sound path shows up in AudioManager's printed messages only when the sample can't be
        // played, and this check relies on that.
        waitFor("the switch sound", () -> printedSince(from).contains("sound/switchon.amr"));
        assertTrue(bulb.mSwitchOn != on);
        // The bulb image is the folder plus /1.jpg when the switch is on and /0.jpg when it is
        // off, and the switch image follows the same state.
        assertEquals(bulb.mFolderName + (on ? "/0.jpg" : "/1.jpg"), bulb.mBulbImagePath);
        assertEquals(on ? "switch/redoff.png" : "switch/greenon.png", bulb.mButtonImagePath);
        tap(208, 215);
        // The second tap toggles back. It is awaited because the change comes only after the
        // button's delay.
        waitFor("the switch back", () -> bulb.mSwitchOn == on);
    }

    @Test
    public void bulbTapPlaysTheExplosionThenRestoresTheBulb() {
        GameMainCanvas bulb = bulbScreen();
        String bulbPath = bulb.mBulbImagePath;
        tap(120, 100);
        // The explosion is detected by the bulb image being one of the explosion frames. When the
        // animation ends, it must be the normal bulb again with the path unchanged.
        waitFor("the explosion", () -> Arrays.asList(bulb.mExplosionArray).contains(bulb.mBulbImage));
        waitFor("the end of the explosion", () -> !bulb.mAnimationStart);
        assertFalse(Arrays.asList(bulb.mExplosionArray).contains(bulb.mBulbImage));
        assertEquals(bulbPath, bulb.mBulbImagePath);
    }

    @Test
    public void holdingTheWireSoundsAndVibratesUntilLeftOrReleased() {
        GameMainCanvas bulb = bulbScreen();
        int from = printedLength();
        // Pressed with no release, which holds the wire: the spark shows and the click sound flag
        // is off for the whole hold.
        display().pointerPressed(120, 200);
        waitFor("the spark", () -> bulb.mShowSpark);
        assertFalse(ButtonClass.mSoundOnStatus);
        assertTrue(printedSince(from).contains("sound/current.amr"));
        assertTrue(printedSince(from).contains("Vibration starts"));
        // Dragging off the wire onto the bulb stops the vibration and the spark before any
        // release.
        display().pointerDragged(120, 100);
        waitFor("the vibration to stop", () -> printedSince(from).contains("Vibration stops"));
        assertFalse(bulb.mShowSpark);
        display().pointerReleased(120, 100);

        display().pointerPressed(120, 200);
        waitFor("the spark", () -> bulb.mShowSpark);
        int held = printedLength();
        // When the finger is released on the wire, the spark is still showing 500 ms later and
        // ends afterwards, stopping the vibration and restoring the sound flag.
        display().pointerReleased(120, 200);
        sleep(500);
        assertTrue(bulb.mShowSpark);
        waitFor("the spark to end", () -> !bulb.mShowSpark);
        assertTrue(printedSince(held).contains("Vibration stops"));
        assertTrue(ButtonClass.mSoundOnStatus);
    }

    @Test
    public void popupSetsTheColourAndKeepsTheState() {
        GameMainCanvas bulb = bulbScreen();
        String state = bulb.mSwitchOn ? "/1.jpg" : "/0.jpg";
        // The centre of the 40x40 selection button at (3, 3) opens the popup. The option tapped
        // next, at y 75, lies in the one starting at y 55, and it selects green.
        tap(23, 23);
        waitFor("the popup", () -> bulb.mOptions.IsShowing());
        tap(29, 75);
        waitFor("the popup to close", () -> !bulb.mOptions.IsShowing());
        // The path is the colour folder plus the same on or off suffix as before.
        assertEquals("green" + state, bulb.mBulbImagePath);
        tap(23, 23);
        waitFor("the popup", () -> bulb.mOptions.IsShowing());
        // Taps the last option, at y 193, which must close the popup and leave the colour
        // unchanged.
        tap(29, 213);
        waitFor("the popup to close", () -> !bulb.mOptions.IsShowing());
        assertEquals("green" + state, bulb.mBulbImagePath);
    }

    @Test
    public void homeAndBackReturnToTheMenuThroughTheAd() {
        GridView before = menu();
        bulbScreen();
        // Hits the home button at (197, 3). A new GridView must appear, and it must be the
        // displayable the ad path recorded.
        tap(217, 23);
        waitFor("the menu", () -> current() instanceof GridView && current() != before);
        assertSame(BannerStarterImpl.vservDisplayable, current());
        GameMainCanvas bulb = bulbScreen();
        // Sends the Back command straight to the display's command handling, as a phone's back key
        // would.
        display().commandAction(new Command("Back", Command.BACK, 1), bulb);
        waitFor("the menu", () -> current() instanceof GridView);
        assertSame(BannerStarterImpl.vservDisplayable, current());
    }
}
