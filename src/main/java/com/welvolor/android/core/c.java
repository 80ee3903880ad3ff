/*
 * Singleton Properties holding the SDK configuration that core b.init loads; hasNotice is true
 * when the Notice key is present and non-empty.
 */
package com.welvolor.android.core;

import com.welvolor.android.utils.BRUtils;

import java.util.Properties;

public class c extends Properties {

	private static final c instance = new c();

	public static c getInstance() {
		return instance;
	}

	public boolean hasNotice() {
		return BRUtils.isNotEmpty(getProperty("Notice"));
	}
}
