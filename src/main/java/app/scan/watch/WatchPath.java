package app.scan.watch;

/**
 * A folder the on-access file scan may watch, and whether it is to be watched.
 */
public class WatchPath {

    private final String path;
    private final boolean watched;

    public WatchPath(String path, boolean watched) {
        this.path = path;
        this.watched = watched;
    }

    public String getPath() {
        return path;
    }

    public boolean needsMonitor() {
        return watched;
    }
}
