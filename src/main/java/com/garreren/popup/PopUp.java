/*
 * Shows a JavaScript-enabled WebView loaded by an HTTP POST, reading the URL and body from the
 * "popup" string-array extra.
 */
package com.garreren.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

public class PopUp extends Activity{

	WebView mWebView;
	
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// The extra must hold at least two entries, [url, postData]; a missing extra or a shorter
		// array throws here.
		String[] contents = intent.getStringArrayExtra("popup");
		String url = contents[0];
		String postData = contents[1];
		
		openWebView(url, postData); 
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void openWebView(final String url, final String postData){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				mWebView = new WebView(PopUp.this);
				mWebView.getSettings().setJavaScriptEnabled(true);
				// postData is sent as the POST body, encoded in the platform default charset.
				mWebView.postUrl(url, postData.getBytes());
				// Only bodies containing "type" are shown; any other body finishes the activity
				// right after the request is started.
				if (postData.contains("type")) {
					setContentView(mWebView);
				} else {
					finish();
				}
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		mWebView.destroy();
		super.onDestroy();
	}
	
	public void removeWebView(){
		mWebView.destroy();
		finish();
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event){  
        return super.onKeyDown(keyCode, event);  
    } 
}
