/*
 * Keeps one lazily created instance and four numbered player slots. playSample first closes
 * whatever its slot held. It then loads the sample from /res/ as a stream, picks a content type
 * from the file extension, starts the player and records it in the slot. A missing file, a null
 * player or any exception is printed and leaves the slot empty. stopAll closes every slot. The
 * public methods are synchronized, so calls from different threads can't interleave on a slot.
 */
package com.selbelor.utilities.media;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays sound samples from /res/ on numbered players; a new sample on a player closes the one
 * it played before.
 */
public class AudioManager {

    private static AudioManager mInstance;
    /**
     * Slot numbers run from 0 to 3. Any other number throws ArrayIndexOutOfBoundsException from
     * close, which runs before the try.
     */
    private final Player[] mPlayers = new Player[4];

    public static synchronized AudioManager getInstance() {
        if (mInstance == null)
            mInstance = new AudioManager();
        return mInstance;
    }

    public synchronized void playSample(String aPath, boolean aLoop, int aPlayerNumber) {
        close(aPlayerNumber);
        try {
            InputStream stream = getClass().getResourceAsStream("/res/" + aPath);
            if (stream == null) {
                System.out.println("No sound " + aPath);
                return;
            }
            Player player = Manager.createPlayer(stream, contentType(aPath));
            if (player == null) {
                System.out.println("No player for " + aPath);
                return;
            }
            mPlayers[aPlayerNumber] = player;
            // A count of -1 loops until the slot is closed.
            if (aLoop)
                player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            System.out.println("Couldn't play " + aPath + ": " + e);
        }
    }

    public synchronized void stopAll() {
        for (int i = 0; i < mPlayers.length; i++)
            close(i);
    }

    private void close(int aPlayerNumber) {
        Player player = mPlayers[aPlayerNumber];
        mPlayers[aPlayerNumber] = null;
        if (player != null) {
            try {
                // An exception from stop is ignored, so close still runs and the slot is freed.
                player.stop();
            } catch (Exception e) {
            }
            player.close();
        }
    }

    private static String contentType(String aPath) {
        if (aPath.endsWith(".amr"))
            return "audio/amr";
        if (aPath.endsWith(".wav"))
            return "audio/x-wav";
        if (aPath.endsWith(".mid"))
            return "audio/midi";
        // Any other extension is played as MPEG audio.
        return "audio/mpeg";
    }
}
