/*
 * Bridges real-time scan callbacks to a VSM real-time observer and converts each engine type
 * before passing it on. Scan-type strings go through RtsTypeMapper, infected objects go through
 * InfectedObjWrapper or ScanUtils, and scanned objects go through ScanObjConverter. When the
 * observer is null, every callback does nothing.
 */
package scan.bridge;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager.VSMRealTimeScanObserver;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;

import java.util.List;

import app.scan.adapter.InfectedObjWrapper;
import app.scan.adapter.ScanObjConverter;
import scan.device.ScanUtils;
import virusscan.RealtimeScanManager.RealtimeObserver;

public class RtsScanAdapter implements RealtimeObserver {

	private final VSMRealTimeScanObserver observer;

	public RtsScanAdapter(VSMRealTimeScanObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onStatus(String rtsType, String eventType) {
		// Status reports become onStart. eventType is not passed on, and an unrecognised rtsType
		// reaches the observer as null.
		VSMRealTimeScanObserver o = this.observer;
		if (o != null) {
			o.onStart(RtsTypeMapper.toRtsType(rtsType));
		}
	}

	@Override
	public void onInfected(InfectedObj infectedObj) {
		VSMRealTimeScanObserver o = this.observer;
		if (o != null) {
			o.onThreatDetected(new InfectedObjWrapper(infectedObj));
		}		
	}

	@Override
	public void onObjectScanned(ScanObj obj, int percentage) {
		VSMRealTimeScanObserver o = this.observer;
		if (o != null) {
			o.onClean(ScanObjConverter.toVsmScanObj(obj), percentage);
		}
	}

	@Override
	public void onThreatsFound(String rtsType, String eventType,
			List<InfectedObj> infectedObjs) {

		VSMRealTimeScanObserver o = this.observer;
		if (o != null) {
			// A null or empty infectedObjs gives a null list, so the log counts it as 0 and the
			// observer receives null rather than an empty list.
			List<VSMInfectedObj> vsmObjs = ScanUtils
					.toVsmInfectedList(infectedObjs);
			
			if (Tracer.isLoggable(RTSTAG, Log.DEBUG)) {				
				Tracer.d(RTSTAG, "onScanFinish:RTS observer (" + rtsType
			     		+ ") is notified, with infected count:" 
						+ ((vsmObjs != null) ? vsmObjs.size() : 0)
			     		+ ", Enum name:" + eventType);
			}
			
			o.onCompleted(RtsTypeMapper.toRtsType(rtsType), eventType, vsmObjs);
		}
	}

	static final String RTSTAG = "McsRTSScanAdapter";
}
