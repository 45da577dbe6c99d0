/*
 * Maps hostnames to sets of certificate pins, filled through chained add calls. getPinCount counts
 * the pins for a URL's exact host plus those of any wildcard entry for its parent domain.
 */
package com.lanrinor.sdk.security

import kotlin.text.Regex

class PinnedHostCertificateSet {
    private val pinsByHost: MutableMap<String, MutableSet<String>> = HashMap()

    fun add(hostname: String, vararg pins: String) : PinnedHostCertificateSet {
        if (hostname.isEmpty() || pins.isEmpty()) {
            throw IllegalArgumentException("Please supply a hostname and pin(s).")
        }

        // A host's pins keep their insertion order and drop duplicates.
        if (pins.isNotEmpty() && !pinsByHost.containsKey(hostname)) {
            pinsByHost[hostname] = LinkedHashSet()
        }

        for (pin in pins) {
            pinsByHost[hostname]?.add(pin)
        }

        return this
    }

    fun getCertificateSet(): Map<String, Set<String>> {
        return pinsByHost
    }

    fun getPinCount(target: String): Int {
        var result = 0
        val targetWithoutProtocol = target.replaceFirst(Regex("^https?://"), "")
        val targetWithoutTrailingSlash = targetWithoutProtocol.replace(Regex("/$"), "")

        if (pinsByHost.keys.contains(targetWithoutTrailingSlash)) {
            result += (pinsByHost[targetWithoutTrailingSlash]?.size ?: 0)
        }

        // *.hostname
        val targetWithoutSubdomain = targetWithoutTrailingSlash.replaceFirst(Regex("^[^.]+\\."), "*\\.")
        // The first label is swapped for *., giving *.host.io. Its pins count only when the host
        // has more than two labels, so host.io never matches a wildcard.
        val sections = targetWithoutTrailingSlash.split(".")

        // if valid subdomain certs have been added.
        if (sections.size > 2 && pinsByHost.keys.contains(targetWithoutSubdomain)) {
            result += (pinsByHost[targetWithoutSubdomain]?.size ?: 0)
        }

        return result
    }
}
