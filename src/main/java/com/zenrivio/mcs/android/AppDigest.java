/*
 * Computes an app checksum of a fixed length for an APK path. It tries
 * PackageManager.requestChecksums first and falls back to the androidx Checksums library,
 * remembering which source produced the value. Both paths write into a single ByteBuffer that is
 * reused on every call, and success means the buffer's position reached digestLength. Only
 * algorithm value 5012 is accepted, and that value fixes the digest length at 32 bytes.
 */
package com.zenrivio.mcs.android;

import android.content.Context;
import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.appdigest.Checksum;
import androidx.core.appdigest.Checksums;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.zenrivio.mcs.McsException;

import java.nio.ByteBuffer;
import java.security.cert.Certificate;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

class AppDigest {

    /**
     * Two, matching the two checksum sources tried in computeDigest and the two certificate lists
     * it reads.
     */
    static int getSourceCount() {
        return 2;
    }

    /**
     * Any algorithm other than 5012 throws McsException with error 6, so every constructed
     * instance has digestLength 32.
     */
    AppDigest(Context context, PackageManager packageManager, int supportedDigestAlgo) throws McsException {
        this.context = context;
        this.packageManager = packageManager;
        if (supportedDigestAlgo == 5012) {
            digestLength = 32;
            expectedVersion = supportedDigestAlgo;
        } else {
            throw new McsException(0, 6);
        }
        digestBuffer = ByteBuffer.allocate(digestLength);
        matchedSource = SOURCE_NONE;
    }

    /**
     * certLists must hold at least two entries, because indices 0 and 1 are read. The buffer is
     * cleared first, so a digest from an earlier call never leaks into this one. matchedSource is
     * written only on success.
     */
    ByteBuffer computeDigest(String zipPath, boolean includeSplits, List<LinkedList<Certificate>> certLists) {
        // certLists[0] holds the certificates for the PackageManager path, certLists[1] those for the legacy path
        digestBuffer.clear();
        boolean result = verifyWithPackageManager(zipPath, includeSplits, certLists.get(0));

        if (result) {
            matchedSource = SOURCE_PM;
        } else {
            result = verifyLegacy(zipPath, includeSplits, certLists.get(1));
            if (result) {
                matchedSource = SOURCE_LEGACY;
            }
        }
        // The returned buffer is this instance's own buffer, with its position left at the end of
        // the 32 written bytes. The next call clears it.
        return (result ? digestBuffer : null);
    }

    int getMatchedSource() {
        return matchedSource;
    }

    /**
     * Runs synchronously: with the direct executor the future is awaited here. The first checksum
     * of type 8 whose length equals digestLength wins. Any Throwable, including a failed get,
     * yields false.
     */
    private boolean verifyLegacy(String zipPath, boolean includeZipSplits, List<Certificate> certificates) {
        if (expectedVersion != 5012) {
            return false;
        }
        try {
            ListenableFuture<Checksum[]> checksumsFuture = Checksums.getChecksums(  context,
                                                                                    zipPath,
                                                                                    includeZipSplits,
                                                                                    8,
                                                                                    certificates.size() == 0 ? Checksums.TRUST_NONE : certificates,
                                                                                    MoreExecutors.directExecutor() );
            Checksum[] checksums =  checksumsFuture.get();
            if (null == checksums) {
                return false;
            }
            for (Checksum checksum : checksums) {
                if (null != checksum) {
                    if ( checksum.getType() == 8 ) {
                        byte[] checksumValue = checksum.getValue();
                        // The length check keeps put within the buffer's capacity of digestLength
                        // bytes.
                        if ( (null != checksumValue) && (digestLength == checksumValue.length) ) {
                            digestBuffer.put(checksumValue);
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Below Android S this only reports whether the buffer is already full. Because computeDigest
     * has just cleared it, the position is 0, not 32, so the result is false and the legacy path
     * runs.
     */
    private boolean verifyWithPackageManager(String zipPath, boolean includeZipSplits, List<Certificate> certificates) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return (digestBuffer.position() == digestLength);
        }
        if (expectedVersion != 5012) {
            return false;
        }
        // The latch and AtomicReference hand the value from the callback thread to this waiting
        // thread. Only this thread writes to digestBuffer.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicReference<byte[]> found = new AtomicReference<>();
        try {
            packageManager.requestChecksums(zipPath,
                    includeZipSplits,
                    8,
                    (certificates.size() == 0) ? PackageManager.TRUST_NONE : certificates,
                    new PackageManager.OnChecksumsReadyListener() {
                        @Override
                        public void onChecksumsReady(List<ApkChecksum> checksums) {
                            if (null != checksums) {
                                for (ApkChecksum checksum : checksums) {
                                    if (null != checksum) {
                                        if (checksum.getType() == 8) {
                                            byte[] checksumValue = checksum.getValue();
                                            if ( (null != checksumValue) && (digestLength == checksumValue.length) ) {
                                                // Only the first matching checksum is kept.
                                                found.set(checksumValue);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // The countdown runs on every callback, even with a null list or no
                            // match, so the waiting thread always wakes.
                            latch.countDown();
                        }
                    });
        } catch (Throwable e) {
            // If requestChecksums throws, no callback is awaited and the fallback path gets its
            // turn.
            return false;
        }
        try {
            // The wait is capped at 10 seconds; on timeout the buffer is checked anyway, and a
            // late callback never writes into it.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ie) {
            return false;
        }
        byte[] value = found.get();
        if (null != value) {
            digestBuffer.put(value);
        }

        // This is true only if a 32-byte value was put in, since the buffer was at position 0
        // before.
        return (digestBuffer.position() == digestLength);
    }
/////////////////////// Member Variables //////////////////////////

    private static final int SOURCE_NONE = 0;
    /**
     * These are the values reported by getMatchedSource. SOURCE_NONE remains until a digest
     * succeeds.
     */
    private static final int SOURCE_PM = 1;
    private static final int SOURCE_LEGACY = 2;

    private final Context context;
    private final PackageManager packageManager;

    private final int expectedVersion;
    /**
     * Allocated once with capacity digestLength and shared by both verify paths across calls.
     */
    private final ByteBuffer digestBuffer;
    private final int digestLength;

    private int matchedSource;
}
