// Stand-in for the WireGuard tunnel library's Tunnel: the registry does not serve the library.
package com.wireguard.android.backend;

import androidx.annotation.NonNull;

/** A named tunnel whose backend reports state changes to it. */
public interface Tunnel {
    enum State {
        DOWN, TOGGLE, UP
    }

    @NonNull
    String getName();

    void onStateChange(@NonNull State newState);
}
