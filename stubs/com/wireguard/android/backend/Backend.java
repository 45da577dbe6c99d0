// Stand-in for the WireGuard tunnel library's Backend: the registry does not serve the library.
package com.wireguard.android.backend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wireguard.config.Config;

/** Brings tunnels up and down. */
public interface Backend {
    @NonNull
    Tunnel.State getState(@NonNull Tunnel tunnel) throws Exception;

    @NonNull
    Tunnel.State setState(@NonNull Tunnel tunnel, @NonNull Tunnel.State state, @Nullable Config config)
            throws Exception;
}
