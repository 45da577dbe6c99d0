// Stand-in for the WireGuard tunnel library's BackendException: the registry does not serve the
// library.
package com.wireguard.android.backend;

import androidx.annotation.NonNull;

public final class BackendException extends Exception {
    public enum Reason {
        UNKNOWN_KERNEL_MODULE_NAME,
        WG_QUICK_CONFIG_ERROR_CODE,
        TUNNEL_MISSING_CONFIG,
        VPN_NOT_AUTHORIZED,
        UNABLE_TO_START_VPN,
        TUN_CREATION_ERROR,
        GO_ACTIVATION_ERROR_CODE,
        DNS_RESOLUTION_FAILURE
    }

    private final Reason mReason;

    public BackendException(@NonNull Reason reason) {
        super(reason.name());
        mReason = reason;
    }

    @NonNull
    public Reason getReason() {
        return mReason;
    }
}
