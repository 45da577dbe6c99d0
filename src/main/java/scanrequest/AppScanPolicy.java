/*
 * Scan policy for app content. Besides the inherited per-object engine switching, it feeds cave
 * settings from the VSM properties store into the scanner whenever the cave engine is switched on.
 */
package scanrequest;

import android.content.Context;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.vsm.impl.VsmPropertiesStore;

public class AppScanPolicy extends ConfigurableScanPolicy {
	protected final Context appContext;

	public AppScanPolicy(Context context, ScanStrategy strategy) {
		this.appContext = context.getApplicationContext();
		setStrategy(strategy);
	}

	@Override
	protected void setCaveEnabled(McsObjectScanner scanner, boolean enabled) {
		super.setCaveEnabled(scanner, enabled);
		if (enabled) {
			VsmPropertiesStore store = VsmPropertiesStore.getInstance(appContext);
			// Each flag becomes 1 or 0, and an absent lupopt reads as -1, so an empty store passes
			// (0, 0, -1).
			int forceUse = store.getBoolean("vsm.ca.force.use", false) ? 1 : 0;
			int canUse = store.getBoolean("vsm.ca.can.use", false) ? 1 : 0;
			int lupopt = store.getInt("vsm.ca.lupopt", -1);
			scanner.setCaveProperties(forceUse, canUse, lupopt);
		}
	}

	@Override
	public String getSupportedContentType() {
		return ContentType.APP.getTypeString();
	}
}
