/*
 * Fetches picture catalogue data and channel settings over HTTP on background threads, and answers
 * lookups into the fetched picture data. accessServerPic stores the response's "menu" and "serie"
 * strings in static fields. Both getPictureData overloads parse those strings anew on every call,
 * so lookups return "" until a fetch has succeeded. accessServerChannel builds its URL from string
 * resources and passes the parsed response to AdSwitch.init. Each fetch sets its public success
 * flag only after both its request and its parse succeed, and nothing here sets a flag back to
 * false.
 */
package com.elriNex;

import com.renravel.guanggao.AdSwitch;
import com.renravel.main.Common;
import com.renravel.main.MainActivity;
import com.renravel.nsjd.R;
import com.renravel.tools.Tool;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Server {
	/**
	 * Created on the first getInstance call and reused afterwards, so both success flags live on
	 * this one object.
	 */
	private static Server instance = null;
	/**
	 * Both fields hold raw JSON text and stay empty until accessServerPic succeeds; being static,
	 * they give every caller the latest fetch.
	 */
	public static String menu_str = "";
	public static String serie_str = "";

	public boolean accessServer_picData_success = false;
	public boolean accessServer_channel_success = false;

	public static Server getInstance() {
		if (instance == null) {
			instance = new Server();
		}
		return instance;
	}

	/**
	 * Looks up index and then type. When Common.serie is non-empty, its "/" and "p" characters are
	 * removed to form the series key, so "/p2" becomes "2" and the lookup goes through serie_str.
	 * Otherwise menu_str is read directly. Any parse error or missing key is printed and yields
	 * "".
	 */
	public String getPictureData(String index, String type) {
		String result = "";

		if (!Common.serie.equals("")) {
			String s = Common.serie;
			s = s.replace("/","").replace("p","");
			result = getPictureData(s, index, type);
		} else {
			try {
				JSONObject menu = new JSONObject(menu_str);
				JSONObject item = new JSONObject(menu.getString(index));
				result = item.getString(type);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Performs the nested lookup serie_str[pictureType][index][type], where each level is stored
	 * as a JSON string and parsed again. It returns "" on any failure, including a call made
	 * before data has arrived.
	 */
	public String getPictureData(String pictureType, String index, String type) {
		String result = "";
		try {
			JSONObject series = new JSONObject(serie_str);
			JSONObject menu = new JSONObject(series.getString(pictureType));
			JSONObject item = new JSONObject(menu.getString(index));
			result = item.getString(type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void accessServerPic() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The fake value is checked last, so a non-empty AdSwitch.getFake() wins over
				// everything. The audit URL replaces the default only when the switch is off.
				String uriAPI = Common.picture_data_url;
				if (!AdSwitch.getSwitch()) {
					uriAPI = Common.picture_data_url_audit;
				}
				if (!AdSwitch.getFake().equals("")) {
					uriAPI = String.format(Common.picture_data_url_fake,
							AdSwitch.getFake());
				}

				Tool.l("==accessServer===" + uriAPI);

				HttpGet httpRequest = new HttpGet(uriAPI);
				String strResult = "";
				DefaultHttpClient client = new DefaultHttpClient();

				try {
					HttpResponse httpResponse = client.execute(httpRequest);
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						strResult = EntityUtils.toString(httpResponse
								.getEntity());
						Tool.l("strResult_accessServer===  ", strResult);
					} else {
						// Each failure point returns early with its own numbered toast and leaves
						// the success flag false.
						Tool.showToast(MainActivity.instance, "网络缓慢-1", 3);
						return;
					}
				} catch (Exception e) {
					Tool.showToast(MainActivity.instance, "网络缓慢-2", 3);
					return;
				} finally {
					// Closes the client's connection whatever the answer was.
					client.getConnectionManager().shutdown();
				}

				// menu_str is assigned before "serie" is read, so a response without "serie"
				// updates menu_str while serie_str keeps its previous value.
				try {
					JSONObject json = new JSONObject(strResult);
					menu_str = json.getString("menu");
					serie_str = json.getString("serie");
				} catch (JSONException e1) {
					Tool.showToast(MainActivity.instance, "网络缓慢-3", 3);
					e1.printStackTrace();
					return;
				}

				accessServer_picData_success = true;
			}
		}).start();

	}

	public void accessServerChannel() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Reads resources through MainActivity.instance, so that activity must exist before
				// this thread runs.
				String game_id = getStringXml(R.string.game_id);
				String channel = getStringXml(R.string.umeng_channel);
				String uriAPI = String.format(Common.picture_channel_url,
						game_id, channel);
				Tool.l("==accessServerChannel===" + uriAPI);

				HttpGet httpRequest = new HttpGet(uriAPI);
				String strResult = "";
				DefaultHttpClient client = new DefaultHttpClient();

				try {
					HttpResponse httpResponse = client.execute(httpRequest);
					if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						strResult = EntityUtils.toString(httpResponse
								.getEntity());
						Tool.l("strResult_accessServerChannel===  ", strResult);
					} else {
						Tool.showToast(MainActivity.instance, "网络缓慢-4", 3);
						return;
					}
				} catch (Exception e) {
					Tool.showToast(MainActivity.instance, "网络缓慢-5", 3);
					return;
				} finally {
					// Closes the client's connection whatever the answer was.
					client.getConnectionManager().shutdown();
				}

				try {
					JSONObject json = new JSONObject(strResult);
					// AdSwitch.init receives the whole response object; accessServerPic reads
					// AdSwitch's switch and fake values when it picks its URL.
					AdSwitch.init(json);
				} catch (JSONException e1) {
					Tool.showToast(MainActivity.instance, "网络缓慢-6", 3);
					e1.printStackTrace();
					return;
				}

				accessServer_channel_success = true;
			}
		}).start();
	}

	/**
	 * Resolves the id through MainActivity.instance's resources, so it throws if that field is
	 * null.
	 */
	public static String getStringXml(int id) {
		return MainActivity.instance.getResources().getString(id);
	}

}
