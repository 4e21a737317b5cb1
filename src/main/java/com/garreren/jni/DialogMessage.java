package com.garreren.jni;

/**
 * Carries showWarring's title and text from the bridge to the handler.
 */
public class DialogMessage {
	/**
	 * Plain public fields with no checks, so either one stays null until the bridge sets it.
	 */
	public String title;
	public String msg;
}
