/*
 * Supplies the analytics Room database, its DAO and the report manager, all built from the
 * Application and AppStateManager that the parent graph provides.
 */
package com.zenrivio.android.analytics.dagger

import android.app.Application
import androidx.room.Room
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.report.ReportManager
import com.zenrivio.android.analytics.report.ReportManagerImpl
import com.zenrivio.android.analytics.storage.database.AnalyticsDao
import com.zenrivio.android.analytics.storage.database.AnalyticsDatabase
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {
    /**
     * Scoped so that a component opens one database named "analytics"; each build() call creates a
     * new Room instance.
     */
    @Provides
    @AnalyticsScope
    fun analyticsDatabase(application: Application): AnalyticsDatabase =
        Room.databaseBuilder(application.applicationContext,
            AnalyticsDatabase::class.java, "analytics")
            .build()

    /**
     * Unscoped, so this runs on every request, but it always reads from the single scoped
     * database.
     */
    @Provides
    fun analyticsDao(analyticsDatabase: AnalyticsDatabase): AnalyticsDao = analyticsDatabase.analyticsDao()

    @Provides
    @AnalyticsScope
    fun getReportManager(
        application: Application,
        appStateManager: AppStateManager
    ): ReportManager =
        ReportManagerImpl(application,appStateManager)
}
