// Stand-in for core-appdigest's Checksums: the registry does not serve the library. It computes the
// requested whole-file digests (MD5, SHA-1, SHA-256, SHA-512) of an APK on the given executor.
package androidx.core.appdigest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** Reads checksums of an installed package or of an APK file. */
public final class Checksums {
    /** Trust no installer's precomputed checksums: compute them. */
    @NonNull
    public static final List<Certificate> TRUST_NONE = Collections.emptyList();

    private static final int[] TYPES = {Checksum.TYPE_WHOLE_MD5, Checksum.TYPE_WHOLE_SHA1,
            Checksum.TYPE_WHOLE_SHA256, Checksum.TYPE_WHOLE_SHA512};
    private static final String[] ALGORITHMS = {"MD5", "SHA-1", "SHA-256", "SHA-512"};

    private Checksums() {
    }

    /**
     * @param packageNameOrPath an installed package's name, or the path of an APK file
     * @param required          TYPE_* bits of the checksums to compute
     */
    @NonNull
    public static ListenableFuture<Checksum[]> getChecksums(@NonNull Context context,
            @NonNull String packageNameOrPath, boolean includeSplits, int required,
            @NonNull List<Certificate> trustedInstallers, @NonNull Executor executor) {
        ResolvableFuture<Checksum[]> result = ResolvableFuture.create();
        executor.execute(() -> {
            try {
                List<String> splitNames = new ArrayList<>();
                List<String> files = new ArrayList<>();
                File direct = new File(packageNameOrPath);
                if (direct.isFile()) {
                    splitNames.add(null);
                    files.add(direct.getPath());
                } else {
                    ApplicationInfo info = context.getPackageManager()
                            .getApplicationInfo(packageNameOrPath, 0);
                    splitNames.add(null);
                    files.add(info.sourceDir);
                    if (includeSplits && info.splitSourceDirs != null) {
                        for (int i = 0; i < info.splitSourceDirs.length; i++) {
                            splitNames.add(info.splitNames != null && i < info.splitNames.length
                                    ? info.splitNames[i] : null);
                            files.add(info.splitSourceDirs[i]);
                        }
                    }
                }
                List<Checksum> checksums = new ArrayList<>();
                for (int f = 0; f < files.size(); f++) {
                    for (int t = 0; t < TYPES.length; t++) {
                        if ((required & TYPES[t]) != 0) {
                            checksums.add(new Checksum(splitNames.get(f), TYPES[t],
                                    digest(files.get(f), ALGORITHMS[t])));
                        }
                    }
                }
                result.set(checksums.toArray(new Checksum[0]));
            } catch (PackageManager.NameNotFoundException | IOException | RuntimeException e) {
                result.setException(e);
            }
        });
        return result;
    }

    private static byte[] digest(String path, String algorithm) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return md.digest();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
