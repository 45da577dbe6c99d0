/*
 * Holds active and resolved breach counts, each defaulting to zero.
 */
package com.zenrivio.dws.data

data class IdentityBreach(val activeBreach: Int = 0 , val resolvedBreach: Int = 0)
