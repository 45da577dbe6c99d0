/*
 * Hands out the FrameworkComponent so objects can inject themselves through it.
 */
package com.android.mcafee.dagger

interface FrameworkComponentProvider {
    fun provideFrameworkComponent(): FrameworkComponent
}
