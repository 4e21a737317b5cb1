// Stand-in for the Cocos2d-x engine's activity: no GL surface, only the frame layout the game adds
// its views to.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener {

	private static Context sContext = null;

	protected FrameLayout mFrameLayout = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
		mFrameLayout = new FrameLayout(this);
		setContentView(mFrameLayout);
	}

	// There is no GL thread here, so the runnable runs on the calling thread.
	@Override
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
