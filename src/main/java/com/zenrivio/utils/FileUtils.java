package com.zenrivio.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * File convenience implementation which extends the File Access API by additional methods
 */
public final class FileUtils {
    /**
     * File to which all methods calls get delegated to
     */
    private File file;
    /**
     * Empty until isWritable runs the one-time probe; stays empty when no secondary storage is
     * found, which disables the external-root check.
     */
    private static String externalRoot = ""; /*full path of root directory of
    external storage like "/storage/sdcard0"*/
    private static boolean externalWritable = true;
    /**
     * Guards the one-time probe of externalRoot and externalWritable shared by all instances.
     */
    private static Object writeLock = new Object();
    private static boolean writableChecked = false;

    /**
     * @param outDir path of output directory to which zip files will be unpacked to
     * @param zipFile zip file to unpack
     * @throws java.lang.Exception on failure
     */
    public static final void unzip(ZipFile zipFile, String outDir) throws Exception {
        // Entry names are appended directly, so the directory must end with a separator before
        // concatenation.
        if (!outDir.endsWith(File.separator)) {
            outDir += File.separator;
        }
        byte[] buf = new byte[1024];
        int index = 0; //buf idx
        int idx = 0; // filename idx
        String filename = ""; // zip entry variable

        Enumeration<? extends ZipEntry> en = zipFile.entries();
        while (en.hasMoreElements()) {
            ZipEntry entry = en.nextElement();
            filename = entry.getName();
            idx = FileUtils.lastSeparatorIndex(filename);

            // A name ending in a separator (index equals length minus one) is a directory entry;
            // directories are created on demand for file entries instead.
            if (idx + 1 == filename.length()) {
                continue; /*skip directory entry*/
            }
            // Resolved before any directory is created or stream opened, so an entry like "../x"
            // throws before touching the disk.
            File outFile = resolveEntryFile(outDir, filename);
            InputStream is = zipFile.getInputStream(entry);
            if (-1 != idx) {
                File f = new File(outDir + filename.substring(0, idx));
                f.mkdirs();
            }
            // Opened after the stream; if this constructor throws, "is" is closed before the
            // failure propagates.
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(outFile);
            } catch (Exception ex) {
                is.close();
                throw ex;
            }
            try {
                if (Tracer.isLoggable("FileUtils", Log.DEBUG)) {
                    Tracer.d("FileUtils", "Extracting: " + outDir + filename);
                }
                while (-1 != (index = is.read(buf))) {
                    fos.write(buf, 0, index);
                }
            } finally {
                // A failed close of the output must not prevent closing the entry stream.
                try {
                    fos.close();
                } catch (Exception ex) {
                    /*ignore*/
                }
                is.close();
            }
        }
    }

    /**
     * @param zis zip input stream to read the entries from
     * @param outDir path of output directory to which the entries will be unpacked to
     * @throws java.lang.Exception on failure
     */
    public static final void unzip(final ZipInputStream zis, String outDir) throws Exception {

        if (!outDir.endsWith(File.separator)) {
            outDir += File.separator;
        }
        byte[] buf = new byte[1024];
        int index = 0; //buf idx
        int idx = 0; // filename idx
        String filename = ""; // zip entry variable
        ZipEntry ze = null; // zip entry

        // getNextEntry positions the stream at the entry's data, so zis.read below returns only
        // this entry's bytes and -1 at its end.
        while (null != (ze = zis.getNextEntry())) {
            filename = ze.getName();
            idx = FileUtils.lastSeparatorIndex(filename);

            if (idx + 1 == filename.length()) {
                continue; /*skip directory entry*/
            }

            File outFile = resolveEntryFile(outDir, filename);

            if (-1 != idx) {
                new File(outDir + filename.substring(0, idx)).mkdirs();
            }

            // The zip stream itself is never closed here; the caller owns it.
            FileOutputStream fos = new FileOutputStream(outFile);
            try {
                if (Tracer.isLoggable("FileUtils", Log.DEBUG)) {
                    Tracer.d("FileUtils", "Extracting: " + outDir + filename);
                }
                while (-1 != (index = zis.read(buf))) {
                    fos.write(buf, 0, index);
                }
            } finally {
                fos.close();
            }
        }
    }

    /**
     * Creates a wrapper to the file with given path. This method does not create the corresponding
     * file
     *
     * @param path path of the file to wrap
     */
    public FileUtils(String path) {
        file = new File(path);
    }

    /**
     * @param path make directory if not exist
     */
    private static void makeDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (SecurityException ex) {
            }
        }
    }

    /*
     * find the external root storage
     */
    private String findExternalRoot(Context context) {
        File[] externalStorages = null;

        // Returns one media directory per storage volume; the primary volume is skipped below so
        // only a secondary root can be returned.
        externalStorages = context.getExternalMediaDirs();
        if ((externalStorages != null) && (externalStorages.length > 0)) {
            for (File pathObj : externalStorages) {
                if (pathObj != null && !TextUtils.isEmpty(pathObj.getPath()) && !pathObj.getPath().startsWith(Environment.getExternalStorageDirectory().getPath())) {
                    // Example: "/storage/ABCD-1234/Android/media/<package>" yields the root
                    // "/storage/ABCD-1234".
                    String parteString = "/Android/media/" + context.getPackageName();
                    if (pathObj.getPath().endsWith(parteString)) {
                        int endIndex = pathObj.getPath().indexOf(parteString);
                        return pathObj.getPath().substring(0, endIndex);
                    }
                }
            }
        }

        return "";
    }

    /*
     * check whether the directory is writable
     */
    private boolean isDirWritable(String fullPath) {
        boolean isWritable = false;

        if (!TextUtils.isEmpty(fullPath)) {
            // Timestamp suffix keeps the probe name from matching an existing file, which would
            // make exists() true without a write.
            String fPath = fullPath + "/test" + System.currentTimeMillis();
            File testFile = new File(fPath);
            try {
                // Failure is judged only by exists() below, so the exception is deliberately
                // dropped.
                testFile.createNewFile();
            } catch (IOException e) {
            }
            if (testFile.exists()) {
                isWritable = true;
                testFile.delete();
            }
        }


        return isWritable;
    }

    /*
     * Copy content of srcFile to destFile
     */
    public static void copyFile(String srcFile, String destFile) {
        FileOutputStream fos = null;
        FileInputStream fis = null;

        try {
            File f = new File(srcFile);
            if (!f.exists()) {
                return;
            }
            File fDest = new File(destFile);
            // Deleted first so the copy starts from a new file; if the source vanishes after this,
            // the destination is already gone.
            if (fDest.exists()) {
                fDest.delete();
            }
            fos = new FileOutputStream(destFile);
            fis = new FileInputStream(srcFile);
            byte[] buf = new byte[128];
            int written = 0;
            while ((written = fis.read(buf)) != -1) {
                fos.write(buf, 0, written);
            }
        } catch (Throwable ex) {
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Returns true only when the path already existed; a freshly created directory still yields
     * false.
     */
    public static boolean createDir(final String path) {
        File file = new File(path);
        if (!file.exists()) {
            String pathComponent = null;
            int to = 0;
            /*create every parent directory of the path*/
            to = path.indexOf('/');
            // Builds each prefix up to every '/', e.g. "a/b/c" makes "a", "a/b", then "a/b/c". A
            // leading '/' gives an empty first prefix.
            while (-1 != to) {
                pathComponent = path.substring(0, to);
                makeDirectory(pathComponent);
                to++;
                to = path.indexOf('/', to);
            }
            makeDirectory(path);

            return false;

        } else {
            return true;
        }
    }


    /**
     * @param path
     * @return index of last file/dir separator
     */
    private static final int lastSeparatorIndex(String path) {
        int idx1 = path.lastIndexOf('/');
        int idx2 = path.lastIndexOf('\\');

        // Handles both '/' and '\\' so archives made on either platform split correctly; -1 when
        // neither occurs.
        return idx1 <= idx2 ? idx2 : idx1;
    }

    /**
     * @param outDir output directory ending with a separator
     * @param filename name of the zip entry
     * @return file for the entry, located inside the output directory
     * @throws IOException if the entry resolves to a location outside the output directory
     */
    private static File resolveEntryFile(String outDir, String filename) throws IOException {
        // Canonical form resolves ".." and symlinks so the prefix test compares real locations.
        String basePath = new File(outDir).getCanonicalPath();
        // Trailing separator prevents "/out" from accepting a sibling such as "/outside/x".
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        File target = new File(outDir + filename).getCanonicalFile();
        if (!target.getPath().startsWith(basePath)) {
            throw new IOException("Zip entry outside of output directory: " + filename);
        }
        return target;
    }

    /**
     * Dumps contents of an asset file to file
     *
     * @param ctx context used for opening the asset file. must not be <null>
     * @param out_dir output directory
     * @param filename output filename
     * @param asset_name asset filename
     */
    public static void dumpAssetFile(Context ctx, String out_dir, String filename, String asset_name) {
        InputStream fis = null;
        try {
            fis = ctx.getResources().getAssets().open(asset_name);
            dumpFile(out_dir, filename, fis);
        } catch (Throwable ex) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ex) {
                    /*ignore*/
                }
            }
        }
    }

    /**
     * Dump an existing data stream to local storage
     *
     * @param out_dir output directory
     * @param filename output filename
     * @param is data stream
     */
    public static void dumpFile(String out_dir, String filename, InputStream is) {
        FileOutputStream fos = null;
        try {
            // Return value ignored; the open below fails into the swallowed catch if the directory
            // is missing.
            createDir(out_dir);
            fos = new FileOutputStream(out_dir + File.separator + filename);
            byte[] buf = new byte[128];
            int written = 0;
            while ((written = is.read(buf)) != -1) {
                fos.write(buf, 0, written);
            }
        } catch (Throwable ex) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ex) {
                    /*ignore*/
                }
            }
        }
    }

    /**
     * Dumps contents of a raw resource file to file
     *
     * @param ctx context used for opening the file. must not be <null>
     * @param out_dir output directory
     * @param filename output filename
     * @param id resource file id
     */
    public static void dumpRawFile(Context ctx, String out_dir, String filename, int id) {
        InputStream fis = null;
        try {
            fis = ctx.getResources().openRawResource(id);
            dumpFile(out_dir, filename, fis);
        } catch (Throwable ex) {
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ex) {
                    /*ignore*/
                }
            }
        }
    }

    /**
     * Cleans up contents of a directory. After calling this method the directory only will exist as
     * empty folder. <br> Method keeps the first level which means that the provided dir will have
     * no child files and no folders afterwards
     *
     * @param dir directory to clean up
     */
    public static final void emptyDir(File dir) {
        // listFiles may return null on an I/O error, which would throw here.
        if (dir.isDirectory()) {
            for (File f : dir.listFiles()) {
                if (f.isDirectory()) {
                    // Children are emptied first because delete() cannot remove a non-empty
                    // directory.
                    emptyDir(f);
                }
                f.delete();
            }
        }
    }

    /**
     * Deletes a file or an empty directory
     *
     * @param path The file path
     *
     * @return true : successful false : failure
     */
    public static boolean removePath(String path) {
        FileUtils file = new FileUtils(path);
        boolean result = true;
        try {
            // A missing path counts as success.
            if (file.exists() == true) {
                result = file.delete();
            }
        } catch (SecurityException e) {
        }
        return result;
    }

    /**
     * @see java.io.File#canRead()
     */
    public boolean canRead() {
        return file.canRead();
    }

    /**
     * @see java.io.File#createNewFile()
     */
    public boolean createNewFile() throws IOException {
        return file.createNewFile();
    }

    /**
     * @see java.io.File#delete()
     */
    public boolean delete() {
        return file.delete();
    }

    /**
     * @see java.io.File#exists()
     */
    public boolean exists() {
        return file.exists();
    }

    /**
     * Returns the last modify time of the referenced file
     *
     * @return Last modify time in milliseconds
     */
    public long getLastModifyTime() {
        return file.lastModified();
    }

    /**
     * @see java.io.File#getName()
     */
    public String getName() {
        return file.getName();
    }

    /**
     * @see java.io.File#getPath()
     */
    public String getPath() {
        return file.getPath();
    }

    /**
     * @see java.io.File#isDirectory()
     */
    public boolean isDirectory() {
        return file.isDirectory();
    }

    /**
     * @see java.io.File#isFile()
     */
    public boolean isFile() {
        return file.isFile();
    }

    /**
     * @see java.io.File#canWrite()
     */
    public boolean isWritable(Context context) {

        synchronized (writeLock) {
            // The probe runs once per process; later calls reuse the cached root and result even
            // if storage changes.
            if (!writableChecked) {
                externalRoot = findExternalRoot(context);
                externalWritable = isDirWritable(externalRoot);
            }
            writableChecked = true;
        }

        // Only paths under an unwritable secondary root are forced to false; all others fall back
        // to canWrite().
        if (externalWritable == false && (!TextUtils.isEmpty(externalRoot) && file.getPath().startsWith(externalRoot))) {
            return false;
        } else {
            return file.canWrite();
        }
    }

    /**
     * @see java.io.File#list()
     */
    public String[] list() {
        return file.list();
    }

    /**
     * @see java.io.File#mkdir()
     */
    public boolean mkdir() {
        return file.mkdir();
    }

    /**
     * @see java.io.File#renameTo(java.io.File)
     */
    public boolean renameTo(FileUtils dest) {
        return file.renameTo(dest.file);
    }
}
