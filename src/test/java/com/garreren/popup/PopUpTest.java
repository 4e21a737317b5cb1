/*
 * Checks PopUp's start-up rule. Given the "popup" extra of url and post data, it shows a WebView
 * when the post data has a type field and finishes at once when it does not.
 */
package com.garreren.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopUpTest {

	private PopUp open(String postData) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopUp.class);
		intent.putExtra("popup", new String[] {"http://example.com/pay", postData});
		return Robolectric.buildActivity(PopUp.class, intent).setup().get();
	}

	@Test
	public void showsPageWhenDataHasTypeElseFinishes() {
		PopUp page = open("type=1&order=7");
		assertTrue(shadowOf(page).getContentView() instanceof WebView);
		assertFalse(page.isFinishing());

		// Without type= in the data, the page is already finishing after setup.
		assertTrue(open("order=7").isFinishing());
	}
}
