/*
 * Plain display text as one kind of feature value.
 */
package com.zenrivio.billingui.data

class TextValue(val text: String) : ValueType()
