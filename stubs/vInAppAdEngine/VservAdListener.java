/*
 * Stand-in for the Vserv ad SDK (an ad network): the callbacks for an in-app ad.
 */
package vInAppAdEngine;

public interface VservAdListener {

    void vservAdReceived(Object ad);

    void vservAdFailed(Object ad);
}
