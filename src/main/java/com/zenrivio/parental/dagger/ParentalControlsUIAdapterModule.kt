/*
 * Gives Dagger an unscoped provider, so each injection of the schedule edit adapter gets a new
 * instance.
 */
package com.zenrivio.parental.dagger

import com.zenrivio.parental.adapter.ScreenTimeScheduleEditAdapter
import dagger.Module
import dagger.Provides

@Module
class ParentalControlsUIAdapterModule {

    @Provides
    fun contributeScreenTimeEditAdapter(): ScreenTimeScheduleEditAdapter = ScreenTimeScheduleEditAdapter()


}
