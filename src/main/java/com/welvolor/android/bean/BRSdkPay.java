/*
 * Lombok-generated getters and setters carry one payment request's order number, price, server id
 * and role id.
 */
package com.welvolor.android.bean;

import lombok.*;

@Getter
@Setter
public class BRSdkPay {

	String orderNum;
	String productPrice;
	String serverId;
	String roleId;
}
