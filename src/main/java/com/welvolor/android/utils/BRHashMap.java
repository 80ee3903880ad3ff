/*
 * String-keyed map that keeps insertion order, so httpGet appends query parameters in the order
 * they were put.
 */
package com.welvolor.android.utils;

import java.util.LinkedHashMap;

public class BRHashMap extends LinkedHashMap<String, Object> {
}
