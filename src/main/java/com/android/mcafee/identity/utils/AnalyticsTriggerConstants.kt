/*
 * Holds two mutable, process-wide companion values for analytics: a screen name that starts empty
 * and a breach type name that starts as the text of TXT_PWD_KNOWN.
 */
package com.android.mcafee.identity.utils

import com.zenrivio.dws.data.BreachType

class AnalyticsTriggerConstants {
    companion object{
        var HIT_TRIGGER_SCREEN_NAME :String = ""

        var RESOLVE_BREACH_TYPE = BreachType.TXT_PWD_KNOWN.toString()
    }
}
