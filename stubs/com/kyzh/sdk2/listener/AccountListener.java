// Stand-in for the outside library com.kyzh.sdk2, not the real one.
package com.kyzh.sdk2.listener;

public interface AccountListener {

	void success(String token, String userId);

	void error(String str);
}
