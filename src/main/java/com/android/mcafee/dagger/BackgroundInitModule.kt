/*
 * Provides one BackgroundInitializer per @Singleton component. A plain constructor call injects no
 * members, so FrameworkComponent.inject fills its @Inject members.
 */
package com.android.mcafee.dagger

import android.app.Application
import com.android.mcafee.init.BackgroundInitializer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class BackgroundInitModule {
    @Provides
    @Singleton
    fun getBackgroundInitializer(application: Application): BackgroundInitializer {
        return BackgroundInitializer(application)
    }
}
