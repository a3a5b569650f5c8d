package com.renravel.nhqsb;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
