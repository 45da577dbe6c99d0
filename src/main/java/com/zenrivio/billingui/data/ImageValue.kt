/*
 * Wraps a drawable or image resource id as one kind of feature value.
 */
package com.zenrivio.billingui.data

class ImageValue(val imgResourceId: Int) : ValueType()
