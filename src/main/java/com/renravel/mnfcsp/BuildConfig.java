package com.renravel.mnfcsp;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
