// Stand-in for the marketing SDK's OnLogoutCompleteListener: the registry does not serve the library.
package com.moengage.core.listeners

import com.moengage.core.model.LogoutData

fun interface OnLogoutCompleteListener {
    fun logoutComplete(logoutData: LogoutData)
}
