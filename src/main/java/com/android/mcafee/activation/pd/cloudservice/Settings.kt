/*
 * Settings of a product definition, holding a single string named key1.
 */
package com.android.mcafee.activation.pd.cloudservice

data class Settings(
    val key1: String
)
