/*
 * Feature value shown as text, carrying an integer navigation action to run on tap.
 */
package com.zenrivio.billingui.data

class LinkValue(val text: String, val navigationAction: Int) : ValueType()
