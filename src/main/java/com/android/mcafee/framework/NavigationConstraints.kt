/*
 * Navigation requirements; by default only EULA acceptance is required.
 */
package com.android.mcafee.framework

data class NavigationConstraints(
    val requiredEulaAcceptance: Boolean = true,
    val requireActivation : Boolean = false,
    val encodeUrlParams : Boolean = false
)
