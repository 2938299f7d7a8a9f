/*
 * Starts the MIDlet and taps the main menu's six buttons, checking which screen or action follows
 * each. Requests to open pages are caught by a MicroEmulator message listener and collected in
 * requests, which tests clear before tapping. Tests that end the MIDlet rely on menu() starting it
 * again.
 */
package com.selbelor.bulb;

import static com.selbelor.bulb.MidletHarness.*;
import static org.junit.Assert.*;

import com.selbelor.advertisement_v2.BannerStarterImpl;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import java.util.Vector;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;

/**
 * The start, the splash and the main menu's buttons. The buttons are 100x60, two columns at
 * x 15 and 130, three rows at y 60, 130 and 200.
 */
public class MenuTest {

    /**
     * Shared by every test in the class. A Vector, since messages may arrive from other threads.
     */
    private static final Vector<String> requests = new Vector<String>();

    static {
        // Registered once, when the class loads, and records each message's text.
        Message.addListener((level, title, text, e) -> requests.add(text));
    }

    @Test
    public void startShowsTheSplashThenTheMenu() {
        long started = System.currentTimeMillis();
        start();
        waitFor("a screen", () -> current() != null);
        assertTrue(current() instanceof SplashScreenView);
        waitFor("the menu", () -> current() instanceof GridView);
        // Only a lower bound: start to menu must take at least 1900 ms.
        assertTrue(System.currentTimeMillis() - started >= 1900);
    }

    @Test
    public void playShowsTheBulbScreen() {
        // Play (left column, first row) must show the MIDlet's own canvas.
        assertSame(MainMidlet.mMaintMidletS.mainCanvas, bulbScreen());
    }

    @Test
    public void boardShowsTheFullScreenAdThenTheMenu() {
        GridView menu = menu();
        // Board, in the right column of the first row: the ad path records the menu as the next
        // displayable, and the menu stays current.
        tap(180, 90);
        waitFor("the ad", () -> BannerStarterImpl.vservDisplayable == menu);
        assertSame(menu, current());
    }

    @Test
    public void storeAsksThePhoneForTheMoreAppsPage() {
        menu();
        requests.clear();
        // Store, in the left column of the second row, must ask for the page that LaunchMoreApps
        // opens.
        tap(65, 160);
        waitFor("the page request", () -> !requests.isEmpty());
        assertTrue(requests.get(0).endsWith("http://store.ovi.com/publisher/Selbelor/"));
    }

    @Test
    public void aboutOpensAndItsBackButtonReturns() {
        GridView menu = menu();
        // About, in the right column of the second row. Its back button is tapped at (30, 30), and
        // the test waits until the menu is back and fully slid in.
        tap(180, 160);
        waitFor("the About screen", () -> current() instanceof AboutCanvas);
        tap(30, 30);
        waitFor("the menu", () -> current() == menu && menu.mYCordinateOfVImage == 0);
    }

    @Test
    public void helpOpensAndItsBackButtonReturns() {
        GridView menu = menu();
        // Help, in the left column of the third row. Its back button is tapped at (210, 290).
        tap(65, 230);
        waitFor("the Help screen", () -> current() instanceof AboutProductCanvas);
        tap(210, 290);
        waitFor("the menu", () -> current() == menu);
    }

    @Test
    public void exitEndsTheMidletThroughTheExitAd() {
        menu();
        int from = printedLength();
        // Exit, in the right column of the third row, must end the MIDlet, and "end" must be
        // printed on the way.
        tap(180, 230);
        waitFor("the MIDlet to end", () -> !running());
        assertTrue(printedSince(from).contains("end"));
    }

    @Test
    public void backCommandEndsTheMidlet() {
        GridView menu = menu();
        display().commandAction(new Command("Back", Command.BACK, 1), menu);
        waitFor("the MIDlet to end", () -> !running());
    }

    @Test
    public void hardwareBackKeyOpensThePageAndHidesHome() {
        // With this property, IsHardwareBackKeySupported returns true. Home then does nothing for
        // at least 400 ms, and Exit opens a page while the MIDlet keeps running. The finally block
        // clears the property so other tests see no back key.
        System.setProperty("com.nokia.mid.ui.version", "2.0");
        try {
            GameMainCanvas bulb = bulbScreen();
            tap(217, 23);
            sleep(400);
            assertSame(bulb, current());
            menu();
            requests.clear();
            tap(180, 230);
            waitFor("the page request", () -> !requests.isEmpty());
            assertTrue(requests.get(0).endsWith("https://www.facebook.com/pages/Sample-Studio/100000000000000"));
            assertSame(MIDletBridge.getCurrentMIDlet(), MainMidlet.mMaintMidletS);
        } finally {
            System.clearProperty("com.nokia.mid.ui.version");
        }
    }
}
