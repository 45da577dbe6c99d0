package com.zenrivio.scan.scanners.vsm.scan.model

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
         * Case-insensitive; an unknown or empty status is taken as NOTPERFORMED, so it does not
         * read as success.
         */
        fun getStatus(status: String): UpdateStatus {
            for (item in values()) {
                if (item.name.equals(status, ignoreCase = true)) {
                    return item
                }
            }
            return NOTPERFORMED
        }
    }
}
