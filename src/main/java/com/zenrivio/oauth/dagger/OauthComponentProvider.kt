/*
 * Gives callers an OauthComponent without exposing how or where it is built.
 */
package com.zenrivio.oauth.dagger

interface OauthComponentProvider {
    fun getOauthComponent(): OauthComponent
}
