/*
 * Bridges native game code and the Android side: static methods pack a request into a Message
 * tagged with a MessageIndex code and post it to the Handler passed to init, so the work runs on
 * that handler's thread. Query methods such as excuteJaveFunc answer at once instead, reading
 * package data through the Cocos2dx listener cast to GodHelp. Results flow back through the
 * underscore-prefixed methods, which hop onto the GL thread before calling the native callbacks.
 * init must run before any posting method, because the handler and listener are stored only there.
 */
package com.garreren.jni;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.AndroidException;
import android.util.Log;

import com.garreren.godhelp.GodHelp;
import com.garreren.popup.PopUpMsg;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GarrerenJNIHelper {

	/**
	 * Target of every posted message; obtainMessage binds each message to it, so sendToTarget
	 * delivers it on this handler's thread.
	 */
	private static Handler mHandler;

	/**
	 * Must be a GodHelp instance, since several methods cast it and would throw ClassCastException
	 * otherwise; it also runs the native callbacks on the GL thread.
	 */
	private static Cocos2dxHelper.Cocos2dxHelperListener sCocos2dxHelperListener;

	public static void init(Handler handler, Cocos2dxHelper.Cocos2dxHelperListener pCocos2dxHelperListener) {
		mHandler = handler;
		GarrerenJNIHelper.sCocos2dxHelperListener = pCocos2dxHelperListener;
	}

	private static void showWarring(String title, String text) {
		// Without a prior init, mHandler is null and this throws NullPointerException; only the
		// senders that test mHandler first avoid that.
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.SHOW_WARNING;
		DialogMessage dm = new DialogMessage();
		dm.title = title;
		dm.msg = text;
		msg.obj = dm;
		msg.sendToTarget();
	}

	private static void sendToWeChat(String func, String content1,
			String content2) {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.WECHAT;
		WeChatMsg wm = new WeChatMsg();
		wm.func = func;
		wm.content1 = content1;
		wm.content2 = content2;
		msg.obj = wm;
		msg.sendToTarget();
	}

	private static void popUp(String url, String postData) {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.POPUP;
		PopUpMsg pm = new PopUpMsg();
		pm.url = url;
		pm.postData = postData;
		msg.obj = pm;
		msg.sendToTarget();
	}

	private static void androidRoleName() {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.INPUTROLENAME;
		msg.sendToTarget();
	}
	
	private static void androidChat(int length) {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.ANDROIDCHAT;
		// The length travels boxed in obj for the handler to unbox.
		msg.obj = Integer.valueOf(length);
		msg.sendToTarget();
	}
	
	private static void androidLogin(int length) {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.ANDROIDLOGIN;
		msg.obj = Integer.valueOf(length);
		msg.sendToTarget();
	}

	// 豌豆荚登录
	private static void wdjLogin() {
		// Skipped silently when init has not run, so the request is dropped instead of crashing.
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.WDJLOGIN;
			msg.sendToTarget();
		}
	}
	
	// 更换账号
	private static void wdjLoginOut() {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.WDJLOGOUT;
			msg.sendToTarget();
		}
	}

	private static void wdjpay(String info) {
		Message msg = mHandler.obtainMessage();
		msg.what = MessageIndex.WDJPAY;
		// String.valueOf turns a null info into the string "null" rather than a null obj.
		msg.obj = String.valueOf(info);
		msg.sendToTarget();
	}
	
	private static void turnAccount(){
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.TURNACCOUNT;
			msg.sendToTarget();
		}
	}
	
	//上传角色信息
	private static void upInfo(String info) {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.UPINFO;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
		}
	}
	
	//显示隐藏菜单栏
	private static void setFloatView(boolean show) {
		if (mHandler != null) {
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.FLOATVIEW;
			// The boolean is sent as an Integer: true becomes 1 and false becomes 0.
			msg.obj = show?1:0;
			msg.sendToTarget();
		}
	}
	
	
	
	//执行java函数
	private static String excuteJaveFunc(String name,String info) {
		// Dispatches on name: the web-view and tracking names post a message and return an empty
		// string, while bundleid, appVersion, isSupportLogout and signature compute an answer;
		// unknown names and failed lookups also yield an empty string.
		switch (name) {
		case "openWebH":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.OPENWEBVIEWHTML;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
		case "openWebU":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.OPENWEBVIEWURL;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
		case "adtracking_onRegister":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.ADTRACKING_ONREGISTER;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
		case "adtracking_onLogin":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.ADTRACKING_ONLOGIN;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
		case "adtracking_onCreateRole":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.ADTRACKING_ONCREATEROLE;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
		case "adtracking_onOrder":{
			Message msg = mHandler.obtainMessage();
			msg.what = MessageIndex.ADTRACKING_ONPAY;
			msg.obj = String.valueOf(info);
			msg.sendToTarget();
			break;
		}
			case "adtracking_onEvent":{
				Message msg = mHandler.obtainMessage();
				msg.what = MessageIndex.ADTRACKING_ONEVENT;
				msg.obj = String.valueOf(info);
				msg.sendToTarget();
				break;
			}
		case "bundleid":{
			GodHelp context = (GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener;
			return context.getPackageName();
		}
		case "appVersion":{
			GodHelp context = (GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener;
			String pkName = context.getPackageName();
			String versionName = "";  
			int versionCode = 0;  
			try {  
			    versionName = context.getPackageManager().getPackageInfo(pkName, 0).versionName;  
			    versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
			    // Joins name and code with a dot, so versionName "1.2" and versionCode 5 give
			    // "1.2.5"; if the lookup fails, the case breaks out to the final empty string.
			    return versionName+"."+versionCode;
			} catch (Exception e) {  
			    e.printStackTrace();  
			}  
			break;
		}
		case "isSupportLogout":{
			boolean flg = ((GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener).isSupportLogout();
			// Flattened to "true" or "false" because this method can only return a String.
			return flg?"true":"false";
		}
		case "signature":{
			Context context = (GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener;
			try{
				PackageManager pm = context.getPackageManager();  
				PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(),  
				                PackageManager.GET_SIGNATURES);  
				Signature[] signs = pinfo.signatures;
				Signature sign = signs[0];
				 try{
		             CertificateFactory certFactory = CertificateFactory  
		                     .getInstance("X.509");  
		             // The first signature must parse as an X.509 certificate; if parsing fails,
		             // the inner catch logs "2" and the result is the empty string.
		             X509Certificate cert = (X509Certificate) certFactory  
		                     .generateCertificate(new ByteArrayInputStream(sign  
		                             .toByteArray()));  
		             MessageDigest md = MessageDigest.getInstance("SHA-1");  
		             // One SHA-1 digest covers the bytes of every signature in array order, giving
		             // 20 bytes, which become 40 hex characters.
		             for (Signature signature : signs) {  
		                 md.update(signature.toByteArray());  
		             }  
		             return toHexString(md.digest());
		         } catch (Exception e) {  
		        	 Log.d("error", "2");
		             e.printStackTrace();  
		         }  
				
			}catch(AndroidException e){
				Log.d("error", "1");
				e.printStackTrace();
			}
			break;
		}
		default:
			break;
		}
		return "";
	}
	
	private static boolean isSupportSwitchAccount(){
		return ((GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener).isSupportSwitchAccount();
	}

	public static native void setPackageName(String packageName);

	public static native String getNetUrl();

	public static native String getConfig(String configkey);

	/**
	 * The underscore-prefixed wrappers below call these on the GL thread.
	 */
	private static native void returnUidAndToken(String uid, String token);

	private static native void returnChatContent(String content);

	private static native void returnRoleName(String roleName);

	private static native void returnLoginName(String loginName);

	private static native void excuteCFunc(String eventname, String data);

	private static Context getContextObject() {
		return ((GodHelp)GarrerenJNIHelper.sCocos2dxHelperListener);
	}
	
	/**
	 * Lowercase digits, so hashes come out as lowercase hex.
	 */
	private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	  /**
	   * Two characters per byte: for byte 0xAB the high nibble (0xAB & 0xf0) >>> 4 = 10 gives 'a',
	   * and the low nibble 0xAB & 0xf = 11 gives 'b'. Masking first strips the sign bits that
	   * appear when the signed byte widens to int.
	   */
	  private static String toHexString(byte[] bData) {
	      StringBuilder sb = new StringBuilder(bData.length * 2);
	      for (int i = 0; i < bData.length; i++) {
	          sb.append(HEX_DIGITS[(bData[i] & 0xf0) >>> 4]);
	          sb.append(HEX_DIGITS[bData[i] & 0xf]);
	      }
	      return sb.toString();
	  }

	private static String androidDeviceId() {
		// Takes the context from GodHelp.getContext() rather than the stored listener, so it does
		// not depend on this class's init.
		TelephonyManager tm = (TelephonyManager) GodHelp.getContext().getSystemService(
				Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}
	
	private static boolean shallIHaveALogin() {
		return false;
	}

	public static void _returnUidAndToken(final String uid, final String token) {
		// Defers the native call to the GL thread; uid and token are final so the Runnable can
		// still read them when it runs later.
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GarrerenJNIHelper.returnUidAndToken(uid, token);
			}
		});
	}

	public static void _returnChatContent(final String content) {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GarrerenJNIHelper.returnChatContent(content);
			}
		});
	}

	public static void _returnRoleName(final String roleName) {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GarrerenJNIHelper.returnRoleName(roleName);
			}
		});
	}
	
	public static void _returnLoginName(final String loginName) {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GarrerenJNIHelper.returnLoginName(loginName);
			}
		});
	}
	
	/**
	 * The same GL-thread hop, here for a named event and its data string.
	 */
	public static void _excuteCFunc(final String eventname, final String data) {
		sCocos2dxHelperListener.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				GarrerenJNIHelper.excuteCFunc(eventname, data);
			}
		});
	}

}
