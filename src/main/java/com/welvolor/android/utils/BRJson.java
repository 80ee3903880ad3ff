/*
 * Serialises an object's own declared fields, private ones included, into JSON keyed by field
 * name; inherited fields are skipped, and a field that cannot be read is logged and left out.
 */
package com.welvolor.android.utils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class BRJson {

	public static String toJson(Object value) {
		JSONObject json = new JSONObject();
		for (Field field : value.getClass().getDeclaredFields()) {
			try {
				field.setAccessible(true);
				// A null value removes the key in org.json, so a role whose only set field is
				// roleId r1 gives {"roleId":"r1"}.
				json.put(field.getName(), field.get(value));
			} catch (Exception e) {
				BRLogger.w(e);
			}
		}
		return json.toString();
	}
}
