/*
 * Dagger subcomponent that fills the @Inject fields of the scheduled-scan action and the schedule
 * handler.
 */
package com.zenrivio.pdc.dagger

import com.zenrivio.pdc.impl.actions.ActionPDCScanWaitSchedulerTriggered
import com.zenrivio.pdc.impl.scan.scheduler.PDCScheduleHandlerImpl

import dagger.Subcomponent

@Subcomponent
interface PDCComponent {

    fun inject(action: ActionPDCScanWaitSchedulerTriggered)

    fun inject(scheduleHandler: PDCScheduleHandlerImpl)
}
