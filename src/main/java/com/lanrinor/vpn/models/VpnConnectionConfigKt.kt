/*
 * Declares only a private log tag scoped to this file.
 */
package com.lanrinor.vpn.models

private const val TAG = "VpnConnectionConfig"
