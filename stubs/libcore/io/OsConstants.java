// Stand-in for the old hidden libcore.io.OsConstants: the platform class moved to
// android.system.OsConstants (libcore.io.Libcore and Os are still in the platform jar). Only the
// errno values the code compares with are given; they read the platform's values.
package libcore.io;

public final class OsConstants {
    private OsConstants() {
    }

    public static final int EACCES = android.system.OsConstants.EACCES;
    public static final int ENAMETOOLONG = android.system.OsConstants.ENAMETOOLONG;
    public static final int ENOENT = android.system.OsConstants.ENOENT;
}
