/*
 * Dagger subcomponent in DebugScope that fills the @Inject fields of the debug actions. Each
 * action gets it from the Application through DebugComponentProvider and calls its matching inject
 * overload before reading those fields.
 */
package com.android.mcafee.debug.monitor.dagger

import com.android.mcafee.debug.monitor.AddDebugMonitoringForTagsAction
import com.android.mcafee.debug.monitor.ClearDebugMonitoringForTagsAction
import com.android.mcafee.debug.monitor.DebugMonitoringResumeAction
import com.android.mcafee.debug.monitor.debug.McLogCipherAction
import dagger.Subcomponent

@DebugScope
@Subcomponent
interface DebugComponent {
    fun inject(cipherAction: AddDebugMonitoringForTagsAction)
    fun inject(clearDebugMonitoringForTagsAction: ClearDebugMonitoringForTagsAction)
    fun inject(debugMonitoringResumeAction: DebugMonitoringResumeAction)
    fun inject(cipherAction: McLogCipherAction)
}
