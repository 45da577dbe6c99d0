/*
 * Declares a callback that receives the chosen ThreatOperationType, the BaseThreat it applies to,
 * and the position of the selected item.
 */
package com.zenrivio.vsm.ui.listeners

import com.zenrivio.vsm.fw.scan.model.BaseThreat
import com.zenrivio.vsm.ui.model.ThreatOperationType

interface OnThreatItemClickListener {
    fun threatItemClickListener(
        threatOperation: ThreatOperationType,
        evraVia: BaseThreat,
        selectedItemPosition: Int
    )
}
