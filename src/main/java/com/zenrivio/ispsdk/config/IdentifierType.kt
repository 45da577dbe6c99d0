/*
 * Maps identifier kinds to integer codes; fromInt(3) gives ROUTER_SERIAL_NUMBER, unknown codes
 * throw NoSuchElementException.
 */
package com.zenrivio.ispsdk.config

enum class IdentifierType(val value: Int) {
    MOBILE_NUMBER(1),
    EMAIL_ADDRESS(2),
    ROUTER_SERIAL_NUMBER(3),
    DESKTOP_SERIAL_NUMBER(4);

    companion object {
        fun fromInt(value: Int): IdentifierType = IdentifierType.values().first { it.value == value }
    }
}
