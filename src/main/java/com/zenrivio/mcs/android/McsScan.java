package com.zenrivio.mcs.android;

import android.content.pm.PackageInfo;

import com.zenrivio.mcs.McsException;
import com.zenrivio.mcs.McsParameter;
import com.zenrivio.mcs.McsProperty;
import com.zenrivio.mcs.McsScanBase;

/**
 * Scans of the Android resources: files given by their path and installed applications given by
 * their package name.
 */
public class McsScan extends McsScanBase {

    private final Mcs mcs;

    public McsScan(Mcs mcs, McsParameter[] parameters, McsProperty.Set properties, Callback callback)
            throws McsException {
        super(mcs, parameters, properties, callback);
        this.mcs = mcs;
    }

    /**
     * Scans a file given by its path.
     */
    public static class FileTask extends FileTaskBase {
        public FileTask(McsScan scan, String path, McsParameter[] parameters, McsProperty.Set properties,
                Object note) throws McsException {
            super(scan, path, parameters, properties, note);
        }
    }

    /**
     * Scans the package file of an installed application.
     */
    public static class ApplicationTask extends FileTaskBase {
        public ApplicationTask(McsScan scan, String packageName, McsParameter[] parameters,
                McsProperty.Set properties, Object note) throws McsException {
            super(scan, getSourceDir(scan, packageName), parameters, properties, note);
        }

        /**
         * The path of the package file; an unknown package throws McsException.
         */
        private static String getSourceDir(McsScan scan, String packageName) throws McsException {
            if (scan == null || packageName == null) {
                throw new McsException(0, 6, "Parameters are invalid");
            }
            PackageInfo packageInfo = scan.mcs.getPackageInfo(packageName);
            if (packageInfo == null || packageInfo.applicationInfo == null) {
                throw new McsException(0, 6, "Invalid Android package name is given");
            }
            return packageInfo.applicationInfo.sourceDir;
        }
    }
}
