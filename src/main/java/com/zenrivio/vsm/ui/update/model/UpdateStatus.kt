package com.zenrivio.vsm.ui.update.model

/**
 * Status codes
 * "COMPLETED"           - SUCCESS
 * "NOTPERFORMED"        - UPDATE NOT PERFORMED
 * "SKIPPED"
 * "PHASE_CATALOGDL"
 * "PHASE_PARSE"
 * "PHASE_DATDL"
 * "PHASE_APPLY"
 * "FAILED_IN_CATALOGDL" - FAILED IN DOWNLOADING CATALOG
 * "FAILED_IN_PARSE"
 * "FAILED_IN_DATDL"
 * "FAILED_IN_APPLY"
 */
enum class UpdateStatus {
    COMPLETED,
    NOTPERFORMED,
    SKIPPED,
    PHASE_CATALOGDL,
    PHASE_PARSE,
    PHASE_DATDL,
    PHASE_APPLY,
    FAILED_IN_CATALOGDL,
    FAILED_IN_PARSE,
    FAILED_IN_DATDL,
    FAILED_IN_APPLY;

    companion object {
        /**
         * Case-insensitive match on the constant name. Empty or unknown text returns NOTPERFORMED, so
         * it does not read as success.
         */
        fun getStatus(status: String): UpdateStatus {
            for (vsmUpdateStatus in values()) {
                if (vsmUpdateStatus.name.equals(status, ignoreCase = true)) return vsmUpdateStatus
            }
            return NOTPERFORMED
        }
    }
}
