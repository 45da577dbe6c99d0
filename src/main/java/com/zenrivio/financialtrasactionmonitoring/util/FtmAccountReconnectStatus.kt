/*
 * Six reconnect status constants with no fields or behaviour beyond their names.
 */
package com.zenrivio.financialtrasactionmonitoring.util

public enum class FtmAccountReconnectStatus {
  INCORRECT_CREDENTIALS,
  NEW_AUTHENTICATION_REQUIRED,
  CONSENT_REQUIRED,
  CONSENT_EXPIRED,
  CONSENT_REVOKED,
  INCORRECT_OAUTH_TOKEN
}
