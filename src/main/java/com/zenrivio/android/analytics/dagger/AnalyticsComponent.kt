/*
 * Dagger subcomponent that builds the analytics bindings from ExternalDataProviderModule and
 * AnalyticsModule and fills the @Inject members of the listed action and worker classes. A caller
 * gets the component, for instance through AnalyticsComponentProvider, and passes itself to the
 * matching inject overload before it reads any injected field.
 */
package com.zenrivio.android.analytics.dagger

import com.zenrivio.android.analytics.action.AnalyticsInitializationAction
import com.zenrivio.android.analytics.action.AnalyticsReportEventAction
import com.zenrivio.android.analytics.action.CachedEventAction
import com.zenrivio.android.analytics.action.CardEventAction
import com.zenrivio.android.analytics.action.ScreenEventAction
import com.zenrivio.android.analytics.action.UserAttributeAction
import com.zenrivio.android.analytics.action.UserAttributeDBInsertAction
import com.zenrivio.android.analytics.utils.ScheduledWorker
import com.zenrivio.android.analytics.utils.UserAttributeUploadWorker
import dagger.Subcomponent

/**
 * Bindings marked with this scope, the database and the report manager, are created once for each
 * component instance.
 */
@AnalyticsScope
@Subcomponent(modules = [ExternalDataProviderModule::class,AnalyticsModule::class])
interface AnalyticsComponent {
    fun inject(action: AnalyticsInitializationAction)
    fun inject(action: AnalyticsReportEventAction)
    fun inject(action: CardEventAction)
    fun inject(action: CachedEventAction)
    fun inject(action: ScreenEventAction)
    fun inject(action: UserAttributeAction)
    fun inject(action: UserAttributeDBInsertAction)
    fun inject(action: ScheduledWorker)
    fun inject(action: UserAttributeUploadWorker)
}
