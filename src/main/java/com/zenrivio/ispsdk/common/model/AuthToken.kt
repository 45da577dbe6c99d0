/*
 * Holds an access token, with optional ID and refresh tokens defaulting to null.
 */
package com.zenrivio.ispsdk.common.model

class AuthToken(val accessToken: String, val idToken: String? = null, val refreshToken: String? = null)
