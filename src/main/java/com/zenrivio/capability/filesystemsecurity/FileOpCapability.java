/*
 * Declares a capability that creates, removes and renames files by path, with each call reporting
 * success as a boolean.
 */
package com.zenrivio.capability.filesystemsecurity;

import com.zenrivio.capability.Capability;

public interface FileOpCapability extends Capability {
    public static final String NAME = "mfe:FileOpCapability";

    boolean createFile(String path);

    boolean removeFile(String path);

    boolean rename(String oldPath, String newPath);
}
