/*
 * Hands out the AppBusinessComponent so objects can inject themselves through it.
 */
package com.android.mcafee.dagger

interface AppBusinessScopeComponentProvider {
    fun getAppBusinessComponent(): AppBusinessComponent
}
