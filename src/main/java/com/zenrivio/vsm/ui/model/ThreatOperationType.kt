/*
 * Lists the operations that OnThreatItemClickListener reports as its first argument.
 */
package com.zenrivio.vsm.ui.model

enum class ThreatOperationType {
    THREAT_INFO,
    UNINSTALL_APP,
    TRUST_APP,
    DISABLE_APP,
    DELETE_FILE,
    KEEP_FILE,
    REMOVE_THREAT
}
