/*
 * Pairs the addresses resolved for a URL with the protocol family they were resolved for.
 */
package com.zenrivio.sb.core

import java.net.InetAddress

data class ConnectionData(var iNetAddress: Array<InetAddress>, var type: ProtocolType)
