package com.zenrivio.android.security;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Tells whether other code (an installed package, an APK's signatures) is signed with the same
 * certificates as this app.
 */
public final class SignatureUtils {

    private SignatureUtils() {
    }

    /**
     * True when the installed package is signed with exactly this app's certificates.
     */
    public static boolean isCertificatedApplication(Context context, String packageName) {
        try {
            return isCertificatedSignatures(context, getSignatures(context, packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when the signatures are exactly this app's certificates; no signature is never a match.
     */
    public static boolean isCertificatedSignatures(Context context, Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return false;
        }
        try {
            final Signature[] own = getSignatures(context, context.getPackageName());
            if (own == null || own.length == 0) {
                return false;
            }
            final Set<Signature> expected = new HashSet<>(Arrays.asList(own));
            final Set<Signature> given = new HashSet<>(Arrays.asList(signatures));
            return expected.equals(given);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    @SuppressWarnings("deprecation")
    private static Signature[] getSignatures(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        return info.signatures;
    }
}
