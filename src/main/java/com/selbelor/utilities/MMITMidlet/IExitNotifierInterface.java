package com.selbelor.utilities.MMITMidlet;

/**
 * Told when the user leaves a screen through its Back command.
 */
public interface IExitNotifierInterface {

    /**
     * Called for any command on the screen, since the listener SetBackCommand installs ignores
     * which command fired.
     */
    void Exit();
}
