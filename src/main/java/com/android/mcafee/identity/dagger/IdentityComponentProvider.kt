/*
 * Lets callers obtain the identity subcomponent without knowing how it is created.
 */
package com.android.mcafee.identity.dagger

interface IdentityComponentProvider {
    fun getIdentityComponent(): IdentityComponent
}
