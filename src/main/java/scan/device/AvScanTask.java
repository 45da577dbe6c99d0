/*
 * Extends the engine's scan request with the VSM request it was built from, so ScanStateAdapter
 * can hand that request back to filters and callers. Policies, scanners and enumerators go to the
 * superclass.
 */
package scan.device;

import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ObjectScanner;
import com.zenrivio.dsf.scan.core.ScanPolicy;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanRequest;

import java.util.List;

import virusscan.ScanManager.ScanRequest2;

public class AvScanTask extends ScanRequest2 {
	
	public AvScanTask(VSMAVScanRequest req, List<ScanPolicy> policies,  
			List<ObjectScanner> scanners, List<ContentEnumerator> cntntEnum) {
		super(policies, scanners, cntntEnum);
		this.request = req;
	}

	public VSMAVScanRequest getRequest() {
		return this.request;
	}

	private VSMAVScanRequest request;	
}
