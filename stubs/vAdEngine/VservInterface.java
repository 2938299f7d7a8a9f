/*
 * Stand-in for the Vserv ad SDK (an ad network): what the MIDlet implements so the ad engine can
 * hand the app back to it.
 */
package vAdEngine;

public interface VservInterface {

    void constructorMainApp();

    void startMainApp();

    void resumeMainApp();
}
