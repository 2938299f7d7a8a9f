/*
 * Callbacks a popup uses to request repaints and report selected buttons.
 */
package com.selbelor.bulb;

interface IPopupNotifier {

	void repaintPopup();
	void buttonSelected(int aButtonId);
	
	
}
