/*
 * Pairs a chain error code with a readable message.
 */
package com.android.mcafee.chain

data class ChainError(val code : String, val message : String)
