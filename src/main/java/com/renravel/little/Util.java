package com.renravel.little;

/**
 * Helpers for the thumbnail list.
 */
public class Util {
	public static int flag = 0;
	private static Util instance = null;

	public static Util getInstance() {
		if (instance == null) {
			instance = new Util();
		}
		return instance;
	}

	/**
	 * The picture number in the url's file name: ".../p3/little/p12.jpg" gives "12".
	 */
	public String getImageNum(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		// Every non-digit of the file name is dropped, so a name with no digits gives an empty
		// string.
		return name.replaceAll("\\D", "");
	}
}
