// Stand-in for the WireGuard tunnel library's ToolsInstaller: the registry does not serve the
// library. It installs nothing.
package com.wireguard.android.util;

import android.content.Context;

import androidx.annotation.NonNull;

public class ToolsInstaller {
    public ToolsInstaller(@NonNull Context context, @NonNull RootShell rootShell) {
    }
}
