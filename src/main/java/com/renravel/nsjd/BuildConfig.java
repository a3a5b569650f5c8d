package com.renravel.nsjd;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
