/*
 * Mutable session state shared with the game: the channel codes, the signed-in user id, and the
 * listener that receives every action result.
 */
package com.welvolor.android.bean;

import lombok.*;

@Getter
@Setter
public class BRSdkState {

	String code;
	String sdkCode;
	String userId;
	Listener listener;

	public interface Listener {

		/**
		 * action is one of init, login, upRole, pay or logout, and on a successful login message
		 * carries the user id.
		 */
		void onResult(BRSdkState state, String action, boolean success, String message);
	}
}
