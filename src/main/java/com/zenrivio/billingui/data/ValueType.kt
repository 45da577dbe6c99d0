/*
 * Sealed base for feature row values, so a when expression can branch over its subclasses.
 */
package com.zenrivio.billingui.data

sealed class ValueType
