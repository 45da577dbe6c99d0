// Stand-in for the WireGuard tunnel library's RootShell: the registry does not serve the library.
// No root shell is available: start() fails.
package com.wireguard.android.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

public class RootShell {
    public RootShell(@NonNull Context context) {
    }

    public void start() throws IOException {
        throw new IOException("No root shell available");
    }
}
