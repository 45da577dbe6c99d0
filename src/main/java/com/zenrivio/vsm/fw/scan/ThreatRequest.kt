/*
 * Holds six flags: which threat categories to include, and whether to refresh threats. The nested
 * builder starts with every flag false. Each of its methods sets one flag to true and returns the
 * builder for chaining. build() copies the current flags into a new ThreatRequest. A flag cannot
 * be cleared once set, so later builds from the same builder keep earlier choices.
 */
package com.zenrivio.vsm.fw.scan

data class ThreatRequest(
    val includeIgnored: Boolean,
    val includeQuarantined: Boolean,
    val includeTrustedApp: Boolean,
    val includeFiltered: Boolean,
    val includeAllTrusted: Boolean,
    val refreshThreats: Boolean
) {
    /**
     * Example: ThreatRequestBuilder().includeIgnored().refreshThreats().build() gives
     * includeIgnored and refreshThreats true and the other four false.
     */
    class ThreatRequestBuilder {
        private var includeIgnored = false
        private var includeQuarantined = false
        private var includeTrustedApp = false
        private var includeFiltered = false
        private var includeAllTrusted = false
        private var refreshThreats = false

        fun includeIgnored(): ThreatRequestBuilder {
            includeIgnored = true
            return this
        }

        fun includeQuarantined(): ThreatRequestBuilder {
            includeQuarantined = true
            return this
        }

        fun includeTrustedApp(): ThreatRequestBuilder {
            includeTrustedApp = true
            return this
        }

        fun includeFiltered(): ThreatRequestBuilder {
            includeFiltered = true
            return this
        }

        fun includeAllTrusted(): ThreatRequestBuilder {
            includeAllTrusted = true
            return this
        }

        fun refreshThreats(): ThreatRequestBuilder {
            refreshThreats = true
            return this
        }

        fun build(): ThreatRequest {
            return ThreatRequest(
                includeIgnored,
                includeQuarantined,
                includeTrustedApp,
                includeFiltered,
                includeAllTrusted,
                refreshThreats
            )
        }
    }
}
