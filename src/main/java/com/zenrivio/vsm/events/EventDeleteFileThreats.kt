/*
 * Carries a threat URL list string and a delete-from-ignored flag in data; the no-argument
 * constructor leaves both keys absent, so readers must expect missing entries.
 */
package com.zenrivio.vsm.events

class EventDeleteFileThreats() :
    EventVSMBase() {
    companion object {
        const val REQ_DELETE_FROM_IGNORED = "delete_from_ignored"
        const val REQ_THREAT_URL_LIST = "threat_url_list"
    }

    constructor(threatUrlList: String, deleteFromIgnored: Boolean) : this() {
        data[REQ_DELETE_FROM_IGNORED] = deleteFromIgnored
        data[REQ_THREAT_URL_LIST] = threatUrlList
    }
}
