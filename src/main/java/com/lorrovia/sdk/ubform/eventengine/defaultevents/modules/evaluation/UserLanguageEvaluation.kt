/*
 * Exposes the device's primary locale language, read again from the system configuration on each
 * access.
 */
package com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.evaluation

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.SystemEventData
import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.EvaluationResult

internal class UserLanguageEvaluation(
    override val campaignId: String,
    override val systemEventData: SystemEventData,
    override var result: EvaluationResult?
) : EvaluationData {

    val userLanguage: String
        get() {
            // Resources.getSystem() reads the system-wide configuration, so an app-level locale
            // override is not seen. Index 0 is the top preferred locale.
            return ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!.language
        }
}
