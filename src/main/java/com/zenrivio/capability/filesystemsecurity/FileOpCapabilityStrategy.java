/*
 * Mirrors FileOpCapability as strategy methods that also take the child capability collection,
 * letting an implementation choose which child performs each file operation.
 */
package com.zenrivio.capability.filesystemsecurity;

import com.zenrivio.capability.Capability;
import com.zenrivio.capability.CapabilityStrategy;

import java.util.Collection;

public interface FileOpCapabilityStrategy extends CapabilityStrategy{
    public static final String NAME = "mfe:FileOpCapabilityStrategy";
    boolean createFile(Collection<Capability> capabilities,String path);

    boolean removeFile(Collection<Capability> capabilities,String path);

    boolean rename(Collection<Capability> capabilities,String oldPath, String newPath);
}
