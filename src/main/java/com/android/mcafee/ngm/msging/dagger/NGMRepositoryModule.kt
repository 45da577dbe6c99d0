/*
 * Tells Dagger to satisfy requests for NGMRepository with NGMRepositoryImpl, and keeps one shared
 * instance within each NGMMessagingScope component.
 */
package com.android.mcafee.ngm.msging.dagger

import com.android.mcafee.ngm.dagger.NGMMessagingScope
import com.android.mcafee.ngm.msging.NGMRepository
import com.android.mcafee.ngm.msging.NGMRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
internal abstract class NGMRepositoryModule {

    @NGMMessagingScope
    @Binds
    abstract fun getNGMRepository(ngmRepositoryImpl: NGMRepositoryImpl): NGMRepository
}
