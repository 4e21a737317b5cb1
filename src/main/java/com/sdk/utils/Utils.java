/*
 * Static helpers: a check for whether any network is connected or connecting, and overloads that
 * copy a parsed org.json tree into plain HashMaps and ArrayLists. The JSONObject overload walks
 * its keys, recurses into itself for nested objects and into the JSONArray overload for arrays,
 * and sends other values through the key/value overload. Callers pass in the root map or list, and
 * it is filled in place.
 */
package com.sdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * 返回当前是否有可用的网络
     */
    public static boolean isNetAvailable(Context context) {
        boolean isSuccess = false;
        // Any Throwable here is swallowed, so a failed lookup reads as no network.
        try {
            ConnectivityManager connectivityMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityMgr != null) {
                NetworkInfo[] netInfo = connectivityMgr.getAllNetworkInfo();
                if (netInfo != null) {
                    for (NetworkInfo info : netInfo) {
                        if (info.isConnectedOrConnecting()) {
                            isSuccess = true;
                            break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
        return isSuccess;
    }

    /**
     * Stores a single value; strings are stored via String.valueOf.
     */
    public static void jsonToHashMap(String key, Object value, HashMap root) {
        if (value instanceof String) {
            root.put(key, String.valueOf(value));
        } else {
            root.put(key, value);
        }
    }

    public static void jsonToHashMap(JSONArray jsonArray, ArrayList<HashMap> root) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Only object elements are kept. Strings, numbers and nested arrays are skipped,
                // so [1,{"a":2}] yields a list holding one map.
                if (jsonArray.get(i) instanceof JSONObject) {
                    HashMap mapobj = new HashMap();
                    jsonToHashMap((JSONObject) jsonArray.get(i), mapobj);
                    root.add(mapobj);
                    continue;
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop, and any maps already added stay in root.
            e.printStackTrace();
        }
        return;
    }


    /**
     * Recursively converts a JSONObject into nested HashMaps and ArrayLists.
     */
    public static void jsonToHashMap(JSONObject object, HashMap root) {
        try {
            Iterator<String> iter = object.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // Values are looked up by the key as given and stored under its trimmed form.
                String trimmedKey = key.trim();
                if (object.get(key) instanceof JSONObject) {
                    HashMap mapobj = new HashMap();
                    jsonToHashMap((JSONObject) object.get(key), mapobj);
                    // Keys that trim to the same text, e.g. "a" and " a", share one entry, and the
                    // one iterated later overwrites the other.
                    root.put(trimmedKey, mapobj);
                    continue;
                }
                if (object.get(key) instanceof JSONArray) {
                    ArrayList<HashMap> array = new ArrayList<HashMap>();
                    jsonToHashMap((JSONArray) object.get(key), array);
                    root.put(trimmedKey, array);
                    continue;
                } else {
                    // Every other value, including JSONObject.NULL, goes through the key/value
                    // overload.
                    jsonToHashMap(trimmedKey, object.get(key), root);
                }
            }
        } catch (JSONException e) {
            // A JSONException stops the walk and leaves root partly filled.
            e.printStackTrace();
        }
        return;
    }
}
