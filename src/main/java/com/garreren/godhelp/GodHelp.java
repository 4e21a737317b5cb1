/*
 * Runs the Cocos2d-x game screen and serves as the native side's bridge to Android. onCreate
 * registers mHandler with GarrerenJNIHelper, reads three config values to start the TalkingDataGA
 * and TalkingDataAppCpa trackers, takes a bright-screen wake lock and schedules two daily
 * broadcast alarms. Messages posted to mHandler are routed by their what code: they show alert or
 * text-input dialogs, forward tracking events, open an in-game WebView or start the PopUp
 * activity. Entered text goes back through GarrerenJNIHelper's _return methods. The wake lock is
 * held only while the activity is in the foreground: released and nulled in onPause, recreated in
 * onResume.
 */
package com.garreren.godhelp;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;

import com.garreren.jni.DialogMessage;
import com.garreren.jni.GarrerenJNIHelper;
import com.garreren.jni.MessageIndex;
import com.garreren.popup.PopUp;
import com.garreren.popup.PopUpMsg;
import com.garreren.pushReceiver.OneReceiver;
import com.garreren.pushReceiver.TwoReceiver;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TalkingDataGA;
import com.melnoto.angelfairytale1.R;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class GodHelp extends Cocos2dxActivity {
	
	/**
	 * Null exactly when no lock is held; onResume and onPause use that null check to decide
	 * whether to acquire or release.
	 */
	private PowerManager.WakeLock mWakeLock;

	@Override    
	protected void onCreate(Bundle savedInstanceState)  {    

		super.onCreate(savedInstanceState);    
		
		// mHandler is a field initializer, so it already exists when passed here along with this
		// activity.
		GarrerenJNIHelper.init(mHandler, this);
		
		String talkingdata_id = GarrerenJNIHelper.getConfig("talkingid");
		String adtrackingid = GarrerenJNIHelper.getConfig("adtrackingid");
		String talkingChannel = GarrerenJNIHelper.getConfig("TalkingChannel");
		
		Log.d("talkingdata", talkingdata_id + "::" + adtrackingid + "::" + talkingChannel);

		// Both trackers get the application context and the same channel value; only their ids
		// differ.
		TalkingDataGA.init(this.getApplicationContext(), talkingdata_id, talkingChannel);
		TalkingDataAppCpa.init(this.getApplicationContext(), adtrackingid, talkingChannel);
		
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness for as long as it is
		// held.
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
		mWakeLock.acquire();
		
		this.createNoti();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
		TalkingDataGA.onResume(this);
		
		// On first start onCreate has already acquired the lock, so this only runs after onPause
		// has released it, which avoids a second acquire.
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
			mWakeLock.acquire();
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Releasing here lets the screen turn off once the game leaves the foreground; nulling the
		// field makes the next onResume build a new lock.
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		
		TalkingDataGA.onPause(this);
	}
	
	protected void onDestory() {
		super.onDestroy();
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		
	}
	
	
	// schedules the daily reminders at 12:00 and 18:00
	private void createNoti() {
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		calendar.set(Calendar.HOUR_OF_DAY, 12);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		// The check uses "<=", so a run at exactly 12:00:00 also moves to tomorrow; at 13:30 the
		// first trigger becomes tomorrow's 12:00, while at 09:00 it is today's.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		Intent intent12 = new Intent(this, OneReceiver.class);
		intent12.setAction("ALARM_ACTION");
		// Both alarms use request code 0, but their intents differ in receiver class and action,
		// so they are two separate PendingIntents and neither replaces the other.
		PendingIntent pi12 = PendingIntent.getBroadcast(this, 0, intent12, 0);
		am.cancel(pi12);
		// The trigger time is the next 12:00, tomorrow's when today's has passed, and then repeats
		// every day.
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pi12);

		// Resetting from the current time rather than reusing the 12:00 value keeps this alarm on
		// its own next slot.
		calendar.setTimeInMillis(System.currentTimeMillis());

		calendar.set(Calendar.HOUR_OF_DAY, 18);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}

		Intent intent18 = new Intent(this, TwoReceiver.class);
		intent18.setAction("ALARM_ACTION_2");

		PendingIntent pi18 = PendingIntent.getBroadcast(this, 0, intent18, 0);
		// Cancelling the matching PendingIntent first clears any alarm left by an earlier launch,
		// so each start re-registers exactly one 18:00 alarm.
		am.cancel(pi18);
		am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				AlarmManager.INTERVAL_DAY, pi18);
	}
	
	
	/**
	 * The handler's login, logout, pay, account-switch, info and float-view messages all call
	 * these methods, which have empty bodies in this class.
	 */
	protected void sdkPay(String payinfo)
	{
		
	}

	public boolean isSupportSwitchAccount()
	{
		return false;
	}
	
	public boolean isSupportLogout()
	{
		return false;
	}
	
	protected void sdkLogin() 
	{

	}
			
	protected void sdkLogout() 
	{

	}
	
	protected void turnAccount() 
	{

	}
	
	protected void upInfo(String info) 
	{

	}
	
	protected void setFloatView(boolean show)
	{
		
	}
	
	/**
	 * The no-argument Handler attaches to the looper of the thread that builds the activity. Every
	 * case casts msg.obj to the type its branch expects, so the sender must supply that type.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MessageIndex.SHOW_WARNING: { //警告
				DialogMessage dm = (DialogMessage)msg.obj;
				new AlertDialog.Builder(GodHelp.this)
					.setTitle(dm.title)
					.setMessage(dm.msg)
					.setPositiveButton("确定", null)
					.show();
			}
				break;
			case MessageIndex.WDJLOGIN: //sdk登录
				sdkLogin();
				break;
			case MessageIndex.WDJLOGOUT://注销
				sdkLogout();
				break;
			case MessageIndex.WDJPAY://SDK充值
				sdkPay((String)msg.obj);
				
				break;
			case MessageIndex.TURNACCOUNT://切换账号
				turnAccount();
				break;
			case MessageIndex.UPINFO:
				upInfo((String)msg.obj);
				break;
			case MessageIndex.FLOATVIEW:
				// An Integer of 0 hides the float view and any other value shows it; a null obj
				// fails when it is unboxed for the comparison.
				Integer show = (Integer)msg.obj;
				if (show == 0) {
					setFloatView(false);
				}else {
					setFloatView(true);
				}
				break;
			case MessageIndex.INPUTROLENAME:
				inputRoleName();
				break;
			case MessageIndex.ANDROIDLOGIN:
				// The Integer in msg.obj becomes the maximum length of the text field.
				androidLogin((Integer)msg.obj);
				break;
			case MessageIndex.ANDROIDCHAT:
				androidChat((Integer)msg.obj);
				break;
				
			case MessageIndex.OPENWEBVIEWURL:{
				// The boolean picks the loading path: true loads data as a URL, false renders it
				// as an HTML string.
				openWebView((String)msg.obj, true);
			}
				break;
			
			case MessageIndex.OPENWEBVIEWHTML:{
				openWebView((String)msg.obj, false);
			}
				break;
			
			case MessageIndex.ADTRACKING_ONREGISTER: {
				String userid_reg = (String)msg.obj;
				TalkingDataAppCpa.onRegister(userid_reg);
				Log.d("adtracking onRegister", userid_reg);
			}
				break;
				
			case MessageIndex.ADTRACKING_ONLOGIN: {
				String userid_login = (String)msg.obj;
				TalkingDataAppCpa.onLogin(userid_login);
				Log.d("adtracking onLogin", userid_login);
			}
				break;
				
			case MessageIndex.ADTRACKING_ONCREATEROLE: {
				TalkingDataAppCpa.onCreateRole((String)msg.obj);
			}
				break;
				
			case MessageIndex.ADTRACKING_ONPAY: {
				String json_pay = (String)msg.obj;
				// A missing key, or an amount that cannot be read as an int, throws JSONException;
				// it is printed and onPay is not called, so nothing is reported for that payment.
				try {
					JSONObject jsonObject = new JSONObject(json_pay);
					
					String userid = jsonObject.getString("userId");
					String orderid = jsonObject.getString("orderId");
					int amount = jsonObject.getInt("amount");
					String currency = jsonObject.getString("currency");
					String paytype = jsonObject.getString("payType");
					
					TalkingDataAppCpa.onPay(userid, orderid, amount, currency, paytype);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
				break;
			case MessageIndex.ADTRACKING_ONEVENT: {
				String event = (String)msg.obj;
				// Only the strings "1" to "10" fire a custom event, each mapped to the matching
				// onCustEventN; any other string is ignored. A null string would fail at the
				// switch itself.
				switch (event) {
				case "1":
					TalkingDataAppCpa.onCustEvent1();
					break;
				case "2":
					TalkingDataAppCpa.onCustEvent2();
					break;
				case "3":
					TalkingDataAppCpa.onCustEvent3();
					break;
				case "4":
					TalkingDataAppCpa.onCustEvent4();
					break;
				case "5":
					TalkingDataAppCpa.onCustEvent5();
					break;
				case "6":
					TalkingDataAppCpa.onCustEvent6();
					break;
				case "7":
					TalkingDataAppCpa.onCustEvent7();
					break;
				case "8":
					TalkingDataAppCpa.onCustEvent8();
					break;
				case "9":
					TalkingDataAppCpa.onCustEvent9();
					break;
				case "10":
					TalkingDataAppCpa.onCustEvent10();
					break;	

				default:
					break;
				}
			}
			break;
				
			case MessageIndex.POPUP: {
				// The url and postData are copied into final locals so the Runnable below can
				// capture them.
				final PopUpMsg pm = (PopUpMsg) msg.obj;
				final String url = pm.url;
				final String postData = pm.postData;
				
				Thread popThread = new Thread(new Runnable(){
					@Override
					public void run() {
						Intent intent = new Intent(GodHelp.this, PopUp.class);
						// PopUp receives both values as one String array under the "popup" key,
						// url first and postData second.
						String param[] = {url, postData};
						intent.putExtra("popup", param);
						// Calling onPause directly releases the wake lock before the PopUp
						// activity is started.
						GodHelp.this.onPause();
						GodHelp.this.startActivity(intent);
						
					}});
				popThread.start();
			}
				
				break;
			default:
				break;
			}
		}

	};
	
	/**
	 * This field is shared by all three input dialogs. Each confirm handler reads the EditText of
	 * its own dialog and then clears the field.
	 */
	private EditText editText;
	
	private void inputRoleName(){
		editText = new EditText(this);
		// A LengthFilter of 6 stops typing past six characters, and the input type asks the
		// keyboard for capital letters.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6) });
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
		// The listener reads this dialog's own EditText through input, so it still gets the right
		// text if another dialog has since replaced editText.
		final EditText input = editText;
		new AlertDialog.Builder(this)
			.setTitle("请取一个响亮的仙名")
			.setIcon(R.drawable.icon)
			.setView(editText)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					Editable editable = input.getText();					
					editText = null;					

					// An empty name is dropped without calling back to native code; pressing the
					// cancel button likewise sends nothing.
					if (editable.length() == 0){
						return;	
					}
					
					String roleName = editable.toString();
					GarrerenJNIHelper._returnRoleName(roleName);
				}
			})
			.setNegativeButton("取消", null)
			.show();
	}
	
	private void androidChat(int length){
		editText = new EditText(this);
		// Here the maximum length comes from the caller. With a length of 0 the field accepts no
		// text, so confirming always hits the empty check and sends nothing.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		final EditText input = editText;
		new AlertDialog.Builder(this)
			.setTitle("请输入...")
			.setIcon(null)
			.setView(editText)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					Editable editable = input.getText();					
					editText = null;					

					if (editable.length() == 0){
						return;	
					}
					
					String text = editable.toString();
					GarrerenJNIHelper._returnChatContent(text);
				}
			})
			.setNegativeButton("取消", null)
			.show();
	}
	
	/**
	 * Follows the same pattern as androidChat, but sends the non-empty text to _returnLoginName
	 * instead.
	 */
	private void androidLogin(int length){
		editText = new EditText(this);
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
		final EditText input = editText;
		new AlertDialog.Builder(this)
			.setTitle("请输入...")
			.setIcon(null)
			.setView(editText)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					Editable editable = input.getText();					
					editText = null;					

					if (editable.length() == 0){
						return;	
					}
					
					String loginName = editable.toString();
					GarrerenJNIHelper._returnLoginName(loginName);
				}
			})
			.setNegativeButton("取消", null)
			.show();
	}
	
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Non-null while a web view is on screen; openWebView builds a new one only when this is null.
	 */
	private WebView webview = null; 
	private Button closebtn = null;	
	
	protected void openWebView(String data, boolean isurl)
	{
		// When a web view is already open, the call does nothing: the new data is not loaded and
		// the open page stays as it is.
		if (webview == null) 
		{
			webview = new WebView(this.getContext());
			
			WebSettings settings = webview.getSettings();
			
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			
			// The value is a percentage, so the page starts at 57% of its normal size.
			webview.setInitialScale(57);
			
			mFrameLayout.addView(webview);
			
			try{
				Log.d("webview", data);
				if (isurl) {
					 webview.loadUrl(data);
				}else {
					// A null base URL and the "utf-8" encoding make data render as a standalone
					// HTML document.
					webview.loadDataWithBaseURL(null, data, "text/html", "utf-8",null);
				}

				
				// The client is set after the first load call; from then on it routes the links
				// the user follows.
				webview.setWebViewClient(new WebViewClient() {   
					  @Override
	                      public boolean shouldOverrideUrlLoading(WebView view,
	                              String url) {
						  	
							Log.d("webview", url);  
						  
							// http and https links are loaded into the same web view. Any other
							// scheme, such as tel: or market:, goes to an ACTION_VIEW intent, so
							// the system chooses an app to handle it.
							if(url.startsWith("http://") || url.startsWith("https://") )
							{          
								webview.loadUrl(url);        
							}
							else
							{            
								try
								{              
									//如果不是http://， https:// 开头， 则打开外部程序
									Intent intent = new Intent();              
									intent.setAction(Intent.ACTION_VIEW);              
									intent.setData(Uri.parse(url));              
									startActivity(intent);
								}
								catch(Exception e)
								{                 
									e.printStackTrace();
								}
								// Returning true tells the WebView the link has been handled, even
								// when no app could open it and the exception was only printed.
								return true;
							}     
		            return false;                      
	                }});

			}catch(Exception e)
			{
				e.printStackTrace();
			}	
			
			closebtn = new Button(this);
			closebtn.setText("关闭");
			
			// The button is added as a child of the WebView, so it is drawn on top of the page and
			// goes away when the WebView is removed.
			webview.addView(closebtn);
			closebtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The view is removed from the inherited mFrameLayout before it is destroyed.
					// Nulling both fields lets the next openWebView call build a fresh view.
					mFrameLayout.removeView(webview);					
					webview.destroy();
					closebtn = null;					
					webview = null;
				}} );
			
			
		}
	}
	
}
