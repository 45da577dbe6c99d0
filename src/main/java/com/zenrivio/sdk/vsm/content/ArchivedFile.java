package com.zenrivio.sdk.vsm.content;

/**
 * The ArchivedFile defines how to read a file or stream from an
 * archive which is at the current location in the archive. The
 * stream is obtained from an archived file, extracted, and sent
 * to the scanner.
 *
 */
public interface ArchivedFile extends ScanSource {

    /**
     * For VSM files this should return null, for Archive Files it
     * will return the Archive file (Top-level zip file) name
     */
    public ScanSource getOwner();

    /**
     * Path of this entry inside the archive owned by getOwner.
     */
    public String getPath();

}
