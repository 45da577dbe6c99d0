// Stand-in for the WireGuard tunnel library's userspace GoBackend: the registry does not serve the
// library. The tunnel engine is not rebuilt: bringing a tunnel down works (it is never up), bringing
// it up fails with UNABLE_TO_START_VPN.
package com.wireguard.android.backend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wireguard.config.Config;

public final class GoBackend implements Backend {
    public GoBackend(@NonNull Context context) {
    }

    @NonNull
    @Override
    public Tunnel.State getState(@NonNull Tunnel tunnel) {
        return Tunnel.State.DOWN;
    }

    @NonNull
    @Override
    public Tunnel.State setState(@NonNull Tunnel tunnel, @NonNull Tunnel.State state, @Nullable Config config)
            throws BackendException {
        if (state == Tunnel.State.UP) {
            throw new BackendException(BackendException.Reason.UNABLE_TO_START_VPN);
        }
        tunnel.onStateChange(Tunnel.State.DOWN);
        return Tunnel.State.DOWN;
    }
}
