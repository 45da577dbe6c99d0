/*
 * Builds the scanner list that the realtime scan manager asks for on each on-access scan type.
 * Each call to getScanners returns a new list holding a single McsObjectScanner configured from
 * three flags: local scanning, cloud scanning (only for the package scan type) and cave scanning,
 * whose extra settings come from the properties store. All three flags start true in the
 * constructor, and only the cave flag has a setter here.
 */
package app.oas;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.vsm.impl.VsmPropertiesStore;
import virusscan.RealtimeScanManager;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseOasScanStrategy implements RealtimeScanManager.ScannerProvider {
    protected final Context appContext;
    private boolean cloudEnabled;
    private boolean localScanEnabled;
    private boolean caveEnabled;

    public void setCaveEnabled(boolean caveEnabled) {
        this.caveEnabled = caveEnabled;
    }

    public boolean isCloudEnabled() {
        return cloudEnabled;
    }

    private void configureCave(final McsObjectScanner scanner) {
        scanner.enableCaveScanner(isCaveEnabled());
        // When cave scanning is off, the scanner is still told so explicitly, and the cave
        // properties are not read at all.
        if (!isCaveEnabled())
            return;

        final VsmPropertiesStore store = VsmPropertiesStore.getInstance(appContext);
        // Two stored booleans become 1 or 0, and an unset "vsm.ca.lupopt" becomes -1; the three
        // values go to the scanner as one call.
        int mod = store.getBoolean("vsm.ca.force.use", false) ? 1 : 0;
        int upd = store.getBoolean("vsm.ca.can.use", false) ? 1 : 0;
        int opt = store.getInt("vsm.ca.lupopt", -1);
        scanner.setCaveProperties(mod, upd, opt);
    }

    public boolean isCaveEnabled() {
        return this.caveEnabled;
    }

    @Override
    public List<ObjectScanner> getScanners(final String oasType) {
        // A new list and scanner are built on every call, so nothing is shared between scan types
        // or between calls.
        List<ObjectScanner> scanList = new LinkedList<ObjectScanner>();

        // Enable local scanners
        McsObjectScanner scanner = new McsObjectScanner(this.appContext);
        scanner.enableLocalScanners(isLocalScanEnabled());
        scanner.setScanType(2);

        // Only "OasScanApp" reaches enableCloudScanner; every other type, and a null type, leaves
        // the cloud setting at whatever McsObjectScanner uses by default. isCloudSupported always
        // returns true, so the type check is the real gate.
        if (isCloudSupported() && oasType != null && oasType.equals("OasScanApp")) {
            if (Tracer.isLoggable("BaseOasScanStrategy", Log.DEBUG)) {
                Tracer.d("BaseOasScanStrategy", "Enable cloud scanner.");
            }
            // Enable cloud scanner
            scanner.enableCloudScanner(isCloudEnabled());
        }

        configureCave(scanner);
        scanList.add(scanner);

        return scanList;
    }

    public BaseOasScanStrategy(Context context) {
        // The application context is kept, so the strategy never holds on to a shorter-lived
        // context passed by the caller.
        this.appContext = context.getApplicationContext();
        cloudEnabled = true;
        localScanEnabled = true;
        caveEnabled = true;
    }

    private boolean isCloudSupported() {
        boolean ret = true;
        return ret;
    }

    public boolean isLocalScanEnabled() {
        return localScanEnabled;
    }

}
