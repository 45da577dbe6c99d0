/*
 * Represents an entry inside an archive as a scannable item: the owning source plus the entry's
 * path within it. The string constructor wraps the owner path in a ScanPath, and toString joins
 * owner and entry, e.g. "a.zip: b.txt".
 */
package app.vsm.scan;

import com.zenrivio.sdk.vsm.content.ArchivedFile;
import com.zenrivio.sdk.vsm.content.ScanPath;
import com.zenrivio.sdk.vsm.content.ScanSource;

public class ArchivedScanFile implements ArchivedFile {

    private final ScanSource owner;
    private final String path;

    public ArchivedScanFile(String ownerPath, String path) {
        this(new ScanPath(ownerPath), path);
    }

    public ArchivedScanFile(ScanSource owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public ScanSource getOwner() {
        return this.owner;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.owner.toString() + ": " + path;
    }
}
