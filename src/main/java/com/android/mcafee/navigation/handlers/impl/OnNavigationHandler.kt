/*
 * Lets a caller supply the deep link and navigation action for an enabled feature.
 */
package com.android.mcafee.navigation.handlers.impl

interface OnNavigationHandler {
    val navigationFragmentDeepLink: String
    fun navigate()
}
