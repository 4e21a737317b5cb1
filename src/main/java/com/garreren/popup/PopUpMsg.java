package com.garreren.popup;

/**
 * Carries popUp's url and post data from the bridge to the handler.
 */
public class PopUpMsg {
	/**
	 * The handler passes url, then postData, as PopUp's "popup" string array, and PopUp reads them
	 * in that order.
	 */
	public String url;
	public String postData;
}
