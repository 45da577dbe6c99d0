/*
 * Dagger module that supplies one app-wide TimeUtil instance, built from the Application context.
 */
package com.android.mcafee.time.dagger

import android.app.Application
import com.android.mcafee.time.TimeUtil
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TimeModule {
    @Provides
    @Singleton
    fun provideTimeUtil(context: Application) : TimeUtil {
        return TimeUtil(context)
    }
}
