/*
 * Statuses are sent as ordinals, so reordering the entries changes the codes that receivers see.
 */
package com.zenrivio.sb.core

enum class SBConnectionStatus {
    NO_INTERNET,
    CONNECTED,
    DISCONNECTED,
    FAILED,
    PERMISSION_NEEDED,
    PERMISSION_DECLINED,
    PERMISSION_GIVEN,
    REVOKED,
    ERROR,
}
