// Stand-in for the Cocos2d-x engine's helper: only the listener that the bridge hands results to.
package org.cocos2dx.lib;

public class Cocos2dxHelper {

	public interface Cocos2dxHelperListener {
		void runOnGLThread(Runnable runnable);
	}
}
