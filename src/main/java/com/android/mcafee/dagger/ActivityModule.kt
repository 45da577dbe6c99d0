/*
 * Makes Dagger generate a BaseActivity injector whose subcomponent installs FragmentModule, so
 * every fragment injector sits beneath it.
 */
package com.android.mcafee.dagger

import com.android.mcafee.ui.framework.BaseActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector(modules = arrayOf(FragmentModule::class))
    abstract fun contributeBaseActivity(): BaseActivity
}
