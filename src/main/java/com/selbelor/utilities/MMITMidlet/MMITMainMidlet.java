package com.selbelor.utilities.MMITMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps the MIDlet, its display and the screen size the app is drawn for, and gives the
 * screens their common services.
 */
public class MMITMainMidlet {

    private static final String MORE_APPS_URL = "http://store.ovi.com/publisher/Selbelor/";

    /**
     * Zero until InitializeMMITMidlet runs, so anything sized from these must be built after it.
     */
    private static int mScreenWidth;
    private static int mScreenHeight;
    private static MIDlet mMidlet;
    private static Display mDisplay;

    /**
     * Must run before LaunchBrowser and GetDisplay are used, as they read the fields set here. The
     * last argument is never read.
     */
    public static void InitializeMMITMidlet(int aWidth, int aHeight, MIDlet aMidlet, Display aDisplay, Object aUnused) {
        mScreenWidth = aWidth;
        mScreenHeight = aHeight;
        mMidlet = aMidlet;
        mDisplay = aDisplay;
    }

    public static int GetScreenWidth() {
        return mScreenWidth;
    }

    public static int GetScreenHeight() {
        return mScreenHeight;
    }

    public static Display GetDisplay() {
        return mDisplay;
    }

    /**
     * The name is taken relative to /res/. A missing or unreadable image gives null instead of an
     * exception, so callers must allow for null.
     */
    public static Image loadImage(String image) {
        try {
            return Image.createImage("/res/" + image);
        } catch (Exception e) {
            System.out.println("Couldn't load image " + image);
            return null;
        }
    }

    /**
     * The Back command, which a phone with a hardware back key puts on that key.
     */
    public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier) {
        aDisplayable.addCommand(new Command("Back", Command.BACK, 1));
        // This replaces any listener set on the displayable before, and every command on it then
        // calls Exit, not only Back.
        aDisplayable.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                aNotifier.Exit();
            }
        });
    }

    /**
     * Phones of the Nokia Asha software platform, the ones with a hardware back key, report
     * Nokia UI API 2.0 or later in com.nokia.mid.ui.version.
     */
    public static boolean IsHardwareBackKeySupported() {
        String version = System.getProperty("com.nokia.mid.ui.version");
        // A plain string comparison, not a numeric one: "10.0" sorts before "2.0" and gives false,
        // while "2.0.1" counts as 2.0 or later.
        return version != null && version.compareTo("2.0") >= 0;
    }

    public static boolean LaunchBrowser(String url) {
        try {
            // A true result means the MIDlet must exit before the request is served. Any exception
            // becomes false, including the NullPointerException thrown before InitializeMMITMidlet
            // has run.
            return mMidlet.platformRequest(url);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean LaunchMoreApps() {
        return LaunchBrowser(MORE_APPS_URL);
    }
}
