/*
 * Has dagger-android generate an injector, so PPSForegroundService can receive member injection
 * from the application graph.
 */
package com.android.mcafee.dagger

import com.android.mcafee.service.PPSForegroundService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PPSForegroundServiceModule {
        @ContributesAndroidInjector()
        abstract fun contributePPSForegroundService(): PPSForegroundService
}
