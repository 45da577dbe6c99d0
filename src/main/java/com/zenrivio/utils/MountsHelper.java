package com.zenrivio.utils;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.LinkedList;

public class MountsHelper {
    /**
     * Returns true when the type is not in the list; a listed type returns false.
     */
    static boolean isNotRemovableFsType(String fs_type) {
        final String[] sd_exclude_types = {
                "vfat", "fuse",
                "msdos", "ntfs", "sdcardfs"
        };
        int idx = 0;
        while (idx < sd_exclude_types.length) {
            if (fs_type.equals(sd_exclude_types[idx])) {
                break;
            }
            ++idx;
        }
        return idx >= sd_exclude_types.length;
    }

    /**
     * True when the mount point starts with a listed prefix; these are never reported.
     */
    static boolean isSecureMountPoint(String mp) {
        final String[] sd_exclude_mount_points = {
                "/mnt/secure", "/mnt/asec"
        };
        int idx = 0;
        while (idx < sd_exclude_mount_points.length) {
            if (mp.startsWith(sd_exclude_mount_points[idx])) {
                break;
            }
            ++idx;
        }
        return idx < sd_exclude_mount_points.length;
    }

    /**
     * @return list of mounted external storages, finds all mounted storage devices so it doesnt need to makes assumptions
     */
    public static String[] getExtStorages(boolean bExcludeNotRemovable) {
        final File f_mount = new File("/proc/mounts");
        final byte[] mount_buf = new byte[1024];
        final LinkedList<String> lst_dev = new LinkedList<String>();
        byte[] view = null;
        String[] sd_dev = null;

        /*there is no knowledge of all the mounting points on a
        device, so we have to parse /proc/mounts to find them*/
        try {
            /*
            /proc/mount contents:
            # /system/bin/sh mount
                rootfs / rootfs ro,relatime 0 0
                tmpfs /dev tmpfs rw,seclabel,relatime,size=2023024k,nr_inodes=505756,mode=755 0 0 dev
                devpts /dev/pts devpts rw,seclabel,relatime,mode=600 0 0
                proc /proc proc rw,relatime,gid=3009,hidepid=2 0 0
                sysfs /sys sysfs rw,seclabel,relatime 0 0
                selinuxfs /sys/fs/selinux selinuxfs rw,relatime 0 0
                /dev/block/mtdblock0 /system yaffs2 ro,seclabel,relatime 0 0
                /dev/block/mtdblock1 /data yaffs2 rw,seclabel,nosuid,nodev,relatime 0 0
                /dev/block/mtdblock2 /cache yaffs2 rw,seclabel,nosuid,nodev,relatime 0 0
                tmpfs /mnt/sdcard tmpfs
                rw,seclabel,relatime,size=2023024k,nr_inodes=505756,mode=755,gid=1000 0 0
                /dev/fuse /mnt/sdcard/emulated/0 fuse
                rw,nosuid,nodev,relatime,user_id=1023,group_id=1023,default_permissions,allo
            */

            FileInputStream f_in = new FileInputStream(f_mount);
            // we use the f_in stream to read all the content
            int count = 0;
            int offset = 0;
            // Reads until a short read; a file of an exact multiple of 1024 bytes costs one extra
            // read returning -1.
            do {
                /*read the content*/
                count = f_in.read(mount_buf);
                if (count > 0) {
                    if (view == null) {
                        /*resize view*/
                        view = new byte[count];
                    } else {
                        // Grows the view by each chunk, copying the earlier data each time.
                        byte[] b = new byte[view.length + count];
                        System.arraycopy(view, 0, b, 0, view.length);
                        view = b;
                    }
                    /*copy data into the view*/
                    System.arraycopy(mount_buf, 0, view, offset, count);
                    offset += count;
                }
                /*in case the count is 1024, there must be more data to read*/
            } while (count == 1024);
            f_in.close();


            /*parse the view*/
            String[] tokes = null;
            // An empty file leaves view null, so this throws and the catch below logs it and
            // leaves the list empty.
            String mnt_entry = new String(view);
            tokes = mnt_entry.split("\\r?\\n");
            for (int i = 0; i < tokes.length; i++) {
                // Fields are split on single spaces: index 1 is the mount point and index 2 the
                // filesystem type.
                final String[] tokes2 = tokes[i].split(" ");
                if (tokes2 != null && tokes2.length >= 3) {
                    if (false == isSecureMountPoint(tokes2[1])) {
                        // When excluding, only mounts whose type is in the listed set are kept.
                        if (false == bExcludeNotRemovable || false == isNotRemovableFsType(tokes2[2])) {
                            lst_dev.add(tokes2[1]);
                        }
                    }
                }
            }
        } catch (FileNotFoundException ex) {
            Tracer.d("MountsHelper", "File not found");
        } catch (Exception ex) {
            Tracer.d("MountsHelper", "IO Exception", ex);
        }

        /* allocate the array */
        if (lst_dev.size() > 0) {
            sd_dev = new String[lst_dev.size()];
            for (int i = 0; i < sd_dev.length; ++i) {
                sd_dev[i] = lst_dev.get(i);
                if (Tracer.isLoggable("MountsHelper", Log.DEBUG)) {
                    Tracer.d("MountsHelper", "got removable device:" + sd_dev[i]);
                }
            }
        } else {
            Tracer.d("MountsHelper", "no mounted removable device found");
        }

        // Null, not an empty array, when nothing matched or reading failed.
        return sd_dev;
    }
}
