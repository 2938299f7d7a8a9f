/*
 * Stand-in for the Vserv ad SDK (an ad network): there is no ad network, so no ad is shown and the
 * app goes on at once from where its "showAt" value puts it.
 */
package vAdEngine;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    public VservManager(MIDlet midlet, Hashtable config) {
        VservInterface app = (VservInterface) midlet;
        Object showAt = config.get("showAt");
        if ("start".equals(showAt)) {
            app.constructorMainApp();
            app.startMainApp();
        } else if ("mid".equals(showAt)) {
            app.resumeMainApp();
        } else if ("end".equals(showAt)) {
            midlet.notifyDestroyed();
        }
    }
}
