// Stand-in for the maker's security library's AREIntegrityCheck (not available): the app's
// integrity can't be proved here, so verify always refuses by throwing.
package com.zenrivio.android.security;

import android.content.Context;

public final class AREIntegrityCheck {

    private AREIntegrityCheck() {
    }

    public static void verify(Context context) throws SecurityException {
        throw new SecurityException("app integrity not verified");
    }
}
