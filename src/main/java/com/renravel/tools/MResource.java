package com.renravel.tools;

/**
 * Looks up the ids of com.renravel.nsjd.R by type and name, for code that names its resources as
 * strings.
 */
public class MResource {

	public static int getIdByName(String type, String name) {
		return (Integer) getField(type, name);
	}

	public static int[] getIdsByName(String type, String name) {
		return (int[]) getField(type, name);
	}

	/**
	 * A wrong type or name ends in IllegalArgumentException; a field of the other kind ends in
	 * ClassCastException in the caller.
	 */
	private static Object getField(String type, String name) {
		try {
			return Class.forName("com.renravel.nsjd.R$" + type).getField(name).get(null);
		} catch (Exception e) {
			throw new IllegalArgumentException("no resource " + type + "/" + name, e);
		}
	}
}
