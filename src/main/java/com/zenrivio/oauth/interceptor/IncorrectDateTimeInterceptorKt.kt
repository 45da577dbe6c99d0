/*
 * Sets the drift limit, in milliseconds, that IncorrectDateTimeInterceptor uses to decide whether
 * to retry.
 */
package com.zenrivio.oauth.interceptor

internal const val THRESHOLD_SKEW_TIME_IN_MS = 1000
