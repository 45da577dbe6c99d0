package com.intel.asf;

import android.content.pm.UserInfo;

/**
 * Maps uids and users to container ids; every lookup here returns PRIMARY_CONTAINER_ID (0).
 */
public class Container {

	public static final int PRIMARY_CONTAINER_ID = 0;

	/**
	 * Returns the container identifier associated with the specified uid.
	 * 
	 * @param uid
	 * @return always 0, the primary container
	 */
	public static int getContainerIdFromUid(int uid) {
		return 0;
	}

	/**
	 * Returns the container identifier associated with the specified user id.
	 * 
	 * @param currentUserId
	 *            the user id to look up
	 * @return always 0, the primary container
	 */
	public static int getContainerIdFromUserId(int currentUserId) {
		return 0;
	}

	/**
	 * Returns the container identifier associated with the specified user.
	 * 
	 * @param userInfo
	 *            UserInfo describing the user
	 * @return always 0, the primary container
	 */
	public static int getContainerIdFromUserInfo(UserInfo userInfo) {
		return 0;
	}
}
