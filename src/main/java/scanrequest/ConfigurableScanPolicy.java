/*
 * Scan policy that, once a ScanStrategy is set, decides per scanner and per object whether to run
 * that scanner. It uses the technology code the strategy returns for the object's scan source and
 * switches the cloud, local and cave engines of McsObjectScanner to match. After each scanner the
 * engines are set back to the flags held in this policy, so one object's choice does not carry
 * over to the next. With no strategy, scan defers to DefaultScanPolicy unchanged.
 */
package scanrequest;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.DefaultScanPolicy;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.dsf.scan.impl.McsObjectScanner;
import com.zenrivio.sdk.vsm.ScanStrategy;
import com.zenrivio.vsm.impl.ScanSourceFactory;

import java.util.List;

public class ConfigurableScanPolicy extends DefaultScanPolicy {
	/**
	 * These are the flags scan restores after each scanner; all start true, and the cave flag has
	 * no setter here.
	 */
	private boolean cloudEnabled = true;
	private boolean localEnabled = true;
	private boolean caveEnabled = true;
	private ScanStrategy strategy;
	
	public void setCloudEnabled(boolean enabled) {
		this.cloudEnabled = enabled;
	}
	
	public void setStrategy(ScanStrategy strategy) {
		this.strategy = strategy;
	}
	
	/**
	 * Technology codes: -1 runs any non-null scanner with all engines on; 0 skips everything; 2
	 * forces cloud only and runs only for apps or files ending in .apk; 1 runs only
	 * McsObjectScanner, with local engines only; any other value runs the scanner as is.
	 */
	protected boolean shouldSkipScanner(ObjectScanner scanner, ScanStrategy strategy, ScanObj obj) {

		boolean skip = true;
		if (strategy == null) {
			skip = scanner == null;
		} else {
			int technology = strategy.getTechnology(ScanSourceFactory.toScanSource(obj));
			if (-1 == technology) {
				skip = scanner == null;

				if (scanner instanceof McsObjectScanner) {
					McsObjectScanner mcs = (McsObjectScanner) scanner;
					mcs.enableCloudScanner(true);

					mcs.enableLocalScanners(true);
					
					setCaveEnabled(mcs, true);
				}
			} else {
				if (0 == technology) {
					// disable all scanner
					skip = true;
				} else if (2 == technology) {
					// apply cloud in any situation
					if (scanner instanceof McsObjectScanner) {
						McsObjectScanner mcs = (McsObjectScanner) scanner;
						mcs.enableCloudScanner(true);

						mcs.enableLocalScanners(false);
						
						setCaveEnabled(mcs, false);
					}

					// Content types other than file and app keep skip true under technology 2.
					if (obj.getContentType().equals(ContentType.FILE.getTypeString())) {
						skip = !ScanRequestFactory.isApkFile(obj.getURI());
					} else if (obj.getContentType().equals(ContentType.APP.getTypeString())) {
						skip = false;
					}
				} else if (1 == technology) {
					// apply local scanner in any situation
					skip = !(scanner instanceof McsObjectScanner);

					if (!skip) {
						McsObjectScanner mcs = (McsObjectScanner) scanner;
						mcs.enableCloudScanner(false);
						mcs.enableLocalScanners(true);
						
						setCaveEnabled(mcs, false);
					}
				} else {
					skip = false;
				}
			}
		}

		if (Tracer.isLoggable("SdkDefaultScanPolicy", Log.DEBUG)) {
			Tracer.d("SdkDefaultScanPolicy", "Content : " + obj.getID());
			Tracer.d("SdkDefaultScanPolicy", "Apply " + scanner + "? " + !skip);
		}

		return skip;
	}
	
	/**
	 * Hook that AppScanPolicy extends to push its cave settings when the engine is enabled.
	 */
	protected void setCaveEnabled(McsObjectScanner scanner, boolean enabled) {
		scanner.enableCaveScanner(enabled);
	}
	
	public void setLocalEnabled(boolean enabled) {
		localEnabled = enabled;
	}
	
	@Override
	public String getSupportedContentType() {
		return super.getSupportedContentType();
	}
	
	@Override
	public ScanPolicy.ScanCount scan(List<ObjectScanner> scanners, ScanObj obj) {
		if (strategy == null) {
			return super.scan(scanners, obj);
		}
		
		// Scanners that run are counted as critical or reference by their own flag; skipped
		// scanners are not counted.
		ScanPolicy.ScanCount sc = new ScanPolicy.ScanCount();
		if(scanners != null && obj != null) {
			for (ObjectScanner scanner : scanners) {
				if (!shouldSkipScanner(scanner, strategy, obj)) {
					if (scanner.isCritical()) {   
						sc.critical++;
					} else {
						sc.reference++;
					}
					scanner.scan(obj);
				}
				// shouldSkipScanner may change engine flags for one object, even for a scanner it then
				// skips, so the configured flags are set back after each scanner so the next object
				// starts clean.
				if (scanner instanceof McsObjectScanner) {
					McsObjectScanner mcs = (McsObjectScanner) scanner;
					mcs.enableCloudScanner(cloudEnabled);
			        	 mcs.enableLocalScanners(localEnabled);
			        	mcs.enableCaveScanner(caveEnabled);
			         }
			}
		}
		return sc;
	}
}
