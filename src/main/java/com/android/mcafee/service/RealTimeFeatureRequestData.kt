/*
 * One requested action and whether it is still pending, with status true meaning pending.
 */
package com.android.mcafee.service

data class RealTimeFeatureRequestData(val action: String, var status: Boolean)
