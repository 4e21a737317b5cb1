/*
 * Fixed what codes that tag each Message the JNI helper posts, so the receiving handler can switch
 * on them; every value here is distinct.
 */
package com.garreren.jni;

public class MessageIndex {
	
	public final static int SHOW_WARNING = 1;
	public final static int WECHAT = 2;
	public final static int POPUP = 3;
	public final static int WDJLOGIN = 4;
	public final static int WDJPAY = 5;
	public final static int WDJCREATEROLE = 6;
	public final static int ANDROIDDEVICEID = 7;
	public final static int INPUTROLENAME = 8;
	public final static int ANDROIDCHAT = 9;
	public final static int WDJLOGOUT = 17;
	public final static int ANDROIDLOGIN = 16;
	
	public final static int TURNACCOUNT = 18;
	public final static int UPINFO = 19;
	public final static int FLOATVIEW = 20;
	
	public final static int OPENWEBVIEWHTML = 32;
	public final static int OPENWEBVIEWURL = 33;
	
	/**
	 * The tracking codes sit apart in hex, 0x100 to 0x104 (256 to 260), well clear of the small
	 * codes.
	 */
	public final static int ADTRACKING_ONREGISTER = 0x100;
	public final static int ADTRACKING_ONLOGIN = 0x101;
	public final static int ADTRACKING_ONCREATEROLE = 0x102;
	public final static int ADTRACKING_ONPAY = 0x103;
	public final static int ADTRACKING_ONEVENT = 0x104;
}
