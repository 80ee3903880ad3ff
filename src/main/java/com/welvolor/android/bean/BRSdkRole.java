/*
 * Lombok accessors hold the role and server details a game reports through upRole.
 */
package com.welvolor.android.bean;

import lombok.*;

@Getter
@Setter
public class BRSdkRole {

	String roleId;
	String roleName;
	String roleLevel;
	String rolePower;
	String serverId;
	String serverName;
}
