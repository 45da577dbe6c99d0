/*
 * Exposes the user-management subcomponent; the card builder casts its application context to this
 * type.
 */
package com.android.mcafee.usermanagement.dagger

interface UserManagementProvider {
    fun getUserManagementComponent() : UserManagementComponent
}
