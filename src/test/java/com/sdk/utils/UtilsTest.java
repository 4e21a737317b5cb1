/*
 * Robolectric tests of two Utils helpers: one checks that isNetAvailable follows the network
 * states held by the shadowed ConnectivityManager, the other that jsonToHashMap fills a given map
 * from a JSONObject, with nested objects turned into maps and only the object entries of an array
 * kept.
 */
package com.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void netIsAvailableOnlyWhileANetworkIsConnected() {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's default connectivity shadow reports a connected network, so the helper
        // starts out true.
        assertTrue(Utils.isNetAvailable(app));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each known network is swapped for a disconnected one of the same type, so none is left
        // connected.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), network(info.getType(), NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(Utils.isNetAvailable(app));
        // A Wi-Fi network that is only connecting is enough for the helper to answer true again.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTING));
        assertTrue(Utils.isNetAvailable(app));
    }

    private static NetworkInfo network(int type, NetworkInfo.State state) {
        // Only CONNECTING gets its own detailed state; any other state is given DISCONNECTED.
        NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTING
                ? NetworkInfo.DetailedState.CONNECTING : NetworkInfo.DetailedState.DISCONNECTED;
        // Subtype 0, and true marks the network as available.
        return ShadowNetworkInfo.newInstance(detail, type, 0, true, state);
    }

    @Test
    public void jsonBecomesNestedMapsAndListsOfObjects() throws Exception {
        HashMap root = new HashMap();
        Utils.jsonToHashMap(new JSONObject("{\"name\":\"仙\",\"level\":3,\"role\":{\"id\":\"r1\"},"
                + "\"items\":[{\"id\":1},\"skip\",2,{\"id\":2}]}"), root);
        assertEquals("仙", root.get("name"));
        assertEquals(3, root.get("level"));
        assertEquals("r1", ((HashMap) root.get("role")).get("id"));
        ArrayList<HashMap> items = (ArrayList<HashMap>) root.get("items");
        // The string "skip" and the number 2 are dropped, leaving the two objects in their
        // original order, so the list holds 2 entries.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(items.get(0).get("id"), items.get(1).get("id")));
        assertEquals(2, items.size());
    }
}
