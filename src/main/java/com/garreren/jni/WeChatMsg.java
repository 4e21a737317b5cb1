package com.garreren.jni;

/**
 * Carries sendToWeChat's function name and its two contents from the bridge to the handler.
 */
public class WeChatMsg {
	/**
	 * Plain public fields; each stays null until the bridge sets it.
	 */
	public String func;
	public String content1;
	public String content2;
}
