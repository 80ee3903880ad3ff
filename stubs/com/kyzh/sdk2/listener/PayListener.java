// Stand-in for the outside library com.kyzh.sdk2, not the real one.
package com.kyzh.sdk2.listener;

public interface PayListener {

	void success(String paythod);

	void error(String str);
}
