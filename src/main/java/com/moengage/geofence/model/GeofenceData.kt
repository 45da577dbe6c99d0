/*
 * Bundles an Android Intent with the account metadata held by BaseData; toString prints both.
 */
package com.moengage.geofence.model

import android.content.Intent
import com.moengage.core.model.AccountMeta
import com.moengage.core.model.BaseData

class GeofenceData(accountMeta: AccountMeta, val intent: Intent) : BaseData(accountMeta) {
    override fun toString(): String {
        return "GeofenceData(accountMeta=$accountMeta, intent=$intent)"
    }
}
