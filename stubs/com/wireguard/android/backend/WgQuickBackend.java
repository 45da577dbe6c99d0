// Stand-in for the WireGuard tunnel library's kernel (wg-quick) backend: the registry does not serve
// the library. There is never kernel support; a tunnel cannot be brought up.
package com.wireguard.android.backend;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wireguard.android.util.RootShell;
import com.wireguard.android.util.ToolsInstaller;
import com.wireguard.config.Config;

public final class WgQuickBackend implements Backend {
    public WgQuickBackend(@NonNull Context context, @NonNull RootShell rootShell,
            @NonNull ToolsInstaller toolsInstaller) {
    }

    public static boolean hasKernelSupport() {
        return false;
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
            throw new BackendException(BackendException.Reason.UNKNOWN_KERNEL_MODULE_NAME);
        }
        tunnel.onStateChange(Tunnel.State.DOWN);
        return Tunnel.State.DOWN;
    }
}
