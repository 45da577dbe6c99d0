/*
 * Supplies the raw resource ids for the event-action mapping files: one fixed primary id and a map
 * from module file name to resource id, filled from a built-in table each time an instance is
 * created.
 */
package com.android.mcafee.bootstrap.mappings

import android.content.Context
import com.android.mcafee.ui.shellapp.R
import com.zenrivio.android.debug.McLog

class MappingFileRetriever(mContext: Context) {

    companion object {
        private val defaultModulesMappingFileResIds = mapOf(
            "pdceventactionmappingui" to R.raw.pdceventactionmappingui,
            "devicescaneventactionmapping" to R.raw.devicescaneventactionmapping,
            "onboardingeventactionmapping" to R.raw.onboardingeventactionmapping,
            "vsmadapterscaneventactionmapping" to R.raw.vsmadapterscaneventactionmapping,
            "vsmeventactionmapping" to R.raw.vsmeventactionmapping)
    }

    val primaryMappingResId: Int = R.raw.eventactionmapping

    /**
     * Starts empty and is filled in init from the shared default table, so callers can change this
     * copy without affecting other instances.
     */
    val modulesMappingFileResIds: MutableMap<String, Int> = mutableMapOf()

    init {
        McLog.d("MappingFileRetriever", "Retrieved mapping file:" +
                "mPrimaryMappingFileId:${primaryMappingResId}")
        modulesMappingFileResIds.putAll(defaultModulesMappingFileResIds)
        McLog.d("MappingFileRetriever", "Retrieved module mapping files:" +
                "mMappingFileList:${modulesMappingFileResIds}")
    }
}
