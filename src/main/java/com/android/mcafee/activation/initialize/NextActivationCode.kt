package com.android.mcafee.activation.initialize

/**
 * Enum with the next Activation steps values
 */
enum class NextActivationCode {
    SyncProductFeatures,

    ActivateUser;

    companion object {
        /**
         * @return enum constant matching the given code case-insensitively, or [ActivateUser] if none matches
         */
        fun getNextActivationCode(codeAsString: String): NextActivationCode {
            // Matching uses each constant's name, so renaming a constant changes which server
            // codes map to it; unknown or empty codes fall back to ActivateUser.
            NextActivationCode.values().forEach { code ->
                if (codeAsString.equals(code.name, true)) {
                    return code
                }
            }

            // Default
            return ActivateUser
        }
    }
}
