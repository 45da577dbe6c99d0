/*
 * Address family that selects which URL to resolve and tags each connection.
 */
package com.zenrivio.sb.core

enum class ProtocolType {
    IPV6,
    IPV4,
    NONE
}
