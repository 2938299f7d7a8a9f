package com.selbelor.bulb;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.junit.Assert;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs MainMidlet in MicroEmulator inside the test's JVM, as the host starts it, and taps its
 * screens through the host's display. What the program prints is kept for the tests to read.
 */
class MidletHarness {

    /**
     * Holds everything printed since this class was loaded and is never cleared, so tests note a
     * length first and read only what follows it.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        final PrintStream console = System.out;
        // Autoflush puts each print into the buffer at once. The text still reaches the console.
        System.setOut(new PrintStream(printed, true) {
            public void write(byte[] b, int off, int len) {
                super.write(b, off, len);
                console.write(b, off, len);
            }
        });
    }

    static void start() {
        // The system class loader makes the MIDlet's static fields the same ones the tests read.
        Headless.main(new String[] {"--usesystemclassloader", "com.selbelor.bulb.MainMidlet"});
    }

    static boolean running() {
        // Also false before the first start, while the field is still null.
        return MainMidlet.mMaintMidletS != null && MIDletBridge.getCurrentMIDlet() == MainMidlet.mMaintMidletS;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static Displayable current() {
        return display().getCurrent();
    }

    static int printedLength() {
        return printed.size();
    }

    /** What the program has printed since the given length. */
    static String printedSince(int length) {
        return printed.toString().substring(length);
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // Five seconds at most. The failing assertion names what was awaited.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            Assert.assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        // Press and release at the same point, with no drag between them.
        display().pointerReleased(x, y);
    }

    /** The main menu, slid in and taking taps; the MIDlet is started again if a test ended it. */
    static GridView menu() {
        if (!running())
            start();
        waitFor("the splash to end", () -> current() != null && !(current() instanceof SplashScreenView));
        // Another screen is current, after the splash or one a test left, so the menu is asked for
        // directly.
        if (!(current() instanceof GridView))
            MainMidlet.mMaintMidletS.StartMainMenu(true);
        waitFor("the menu", () -> current() instanceof GridView && ((GridView) current()).mYCordinateOfVImage == 0);
        return (GridView) current();
    }

    /** The bulb screen, reached through the menu's Play button. */
    static GameMainCanvas bulbScreen() {
        menu();
        // Play is the first column and first row: x 15 to 115, y 60 to 120.
        tap(65, 90);
        waitFor("the bulb screen", () -> current() == MainMidlet.mMaintMidletS.mainCanvas);
        return MainMidlet.mMaintMidletS.mainCanvas;
    }
}
