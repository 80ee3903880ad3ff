// Stand-in for the outside library com.kyzh.sdk2, not the real one.
package com.kyzh.sdk2.listener;

public interface GuestLoginListener {

	void success();

	void error(String str);
}
