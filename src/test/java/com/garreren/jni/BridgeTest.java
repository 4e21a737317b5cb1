/*
 * Tests the bridge calls that native code makes through GarrerenJNIHelper. Ad-tracking events are
 * forwarded to the TalkingData CPA tracker and are checked from that tracker's log tag. Queries
 * answer from the package, its signing certificate and the device, and are checked by the values
 * the calls return.
 */
package com.garreren.jni;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;

import com.garreren.Native;
import com.melnoto.angelfairytale.ShenXian;

import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

	// A self-signed X.509 certificate and its SHA-1 fingerprint, as openssl prints it.
	private static final String CERT = "MIIBiTCCAS+gAwIBAgIUdwovAkF1NIc9lAf0bWcnMsitu6EwCgYIKoZIzj0EAwIwGTEXMBUGA1UEAwwOYW5nZWxmYWlyeXRhbGUwIBcNMjYxMjEyMDk1NTA4WhgPMjEyNjExMTgwOTU1MDhaMBkxFzAVBgNVBAMMDmFuZ2VsZmFpcnl0YWxlMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEwm6gG6CdAkh+qo3W3VIaku6Hr/kShQWPjUPGOPnp4D8yxIum9KJLJ2sOjTB26eMfg+AGSf3OeVOVIuo1OY4dR6NTMFEwHQYDVR0OBBYEFJl7OwtjzCLMOqH1lvlqv7Hu0xIcMB8GA1UdIwQYMBaAFJl7OwtjzCLMOqH1lvlqv7Hu0xIcMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIgZAqAVkJHQj579/nd2+PA89gxY4ofwkvsC589xI311VkCIQCxT1eKodv7Kw+l4nChDYhTyPSSZ6x0lXVjSBlFf7H5Qg==";
	/**
	 * Expected from the signature query: the lowercase hex SHA-1 of the installed certificate.
	 */
	private static final String CERT_SHA1 = "8fd7b6dc6143491036328e388eacaead3865f461";

	private final ShenXian game = Robolectric.buildActivity(ShenXian.class).setup().get();

	@Test
	public void adTrackingReachesTalkingData() throws Exception {
		Native.call("excuteJaveFunc", "adtracking_onRegister", "u1");
		Native.call("excuteJaveFunc", "adtracking_onLogin", "u1");
		Native.call("excuteJaveFunc", "adtracking_onCreateRole", "u1");
		// The order JSON carries userId, orderId, amount, currency and payType, and all five
		// appear in the logged onPay line.
		Native.call("excuteJaveFunc", "adtracking_onOrder",
				"{\"userId\":\"u1\",\"orderId\":\"o9\",\"amount\":600,\"currency\":\"CNY\",\"payType\":\"alipay\"}");
		// Events are numbered; 1 and 10 pass as onCustEvent1 and onCustEvent10.
		Native.call("excuteJaveFunc", "adtracking_onEvent", "1");
		Native.call("excuteJaveFunc", "adtracking_onEvent", "10");
		assertEquals(Arrays.asList("init TD-CPA-PLACEHOLDER yeshen", "onRegister u1", "onLogin u1", "onCreateRole u1",
				"onPay u1 o9 600 CNY alipay", "onCustEvent1", "onCustEvent10"), Native.log("TalkingDataAppCpa"));
	}

	@Test
	public void adTrackingDropsIncompletePayAndUnknownEvent() throws Exception {
		// Without currency and payType the order is dropped, and event 11 is outside the accepted
		// numbers, so only the init line remains.
		Native.call("excuteJaveFunc", "adtracking_onOrder", "{\"userId\":\"u1\",\"orderId\":\"o9\",\"amount\":600}");
		Native.call("excuteJaveFunc", "adtracking_onEvent", "11");
		assertEquals(Arrays.asList("init TD-CPA-PLACEHOLDER yeshen"), Native.log("TalkingDataAppCpa"));
	}

	@Test
	public void queriesAnswerFromThePackageAndDevice() throws Exception {
		// The certificate is installed as the package's signature before the query, so the
		// fingerprint depends only on the test.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName()).signatures =
				new Signature[] {new Signature(Base64.getDecoder().decode(CERT))};
		// The device id query needs READ_PHONE_STATE granted and a value set on the telephony
		// shadow.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

		assertEquals("com.melnoto.angelfairytale1", Native.call("excuteJaveFunc", "bundleid", ""));
		assertEquals("1.0.1", Native.call("excuteJaveFunc", "appVersion", ""));
		assertEquals("true", Native.call("excuteJaveFunc", "isSupportLogout", ""));
		assertEquals(CERT_SHA1, Native.call("excuteJaveFunc", "signature", ""));
		// The channel query answers with an empty string, and both switch-account and
		// shallIHaveALogin answer false.
		assertEquals("", Native.call("excuteJaveFunc", "channel", ""));
		assertEquals(false, Native.call("isSupportSwitchAccount"));
		assertEquals("860000000000001", Native.call("androidDeviceId"));
		assertEquals(false, Native.call("shallIHaveALogin"));
	}
}
