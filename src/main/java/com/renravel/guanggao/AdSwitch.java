/*
 * Keeps five server-sent values in static fields that the getters read; each stays false or empty
 * until init has run.
 */
package com.renravel.guanggao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel switches that the server sends for this game and channel.
 */
public class AdSwitch {

	private static boolean on = false;
	private static String fake = "";
	private static boolean huahua = false;
	private static boolean zhenggu = false;
	private static boolean suoping = false;

	public static void init(JSONObject json) throws JSONException {
		// getBoolean and getString throw JSONException when a key is missing or of the wrong type,
		// and fields read before that key keep their new values.
		on = json.getBoolean("switch");
		fake = json.getString("fake");
		huahua = json.getBoolean("huahua");
		zhenggu = json.getBoolean("zhenggu");
		suoping = json.getBoolean("suoping");
	}

	public static boolean getSwitch() {
		return on;
	}

	public static String getFake() {
		return fake;
	}

	public static boolean isHuaHua() {
		return huahua;
	}

	public static boolean isZhengGu() {
		return zhenggu;
	}

	public static boolean isSuoPing() {
		return suoping;
	}
}
