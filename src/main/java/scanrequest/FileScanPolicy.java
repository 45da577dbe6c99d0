/*
 * Scan policy for file content that only fixes the content type and hands the strategy to the
 * inherited per-object engine switching.
 */
package scanrequest;

import android.content.Context;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.sdk.vsm.ScanStrategy;

public class FileScanPolicy extends ConfigurableScanPolicy {
	protected final Context appContext;

	public FileScanPolicy(Context context, ScanStrategy strategy) {
		this.appContext = context.getApplicationContext();
		setStrategy(strategy);
	}

	@Override
	public String getSupportedContentType() {
		return ContentType.FILE.getTypeString();
	}
}
