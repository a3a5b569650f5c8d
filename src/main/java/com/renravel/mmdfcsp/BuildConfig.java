package com.renravel.mmdfcsp;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
