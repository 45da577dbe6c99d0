/*
 * Translates device-scan engine events into calls on a VSM AV scan observer, wrapping infected and
 * scanned objects in VSM types. Each handler reads the final observer and returns at once when it
 * is null. Start maps to onStart, per-object progress to onClean, and infections to
 * onThreatDetected. The end of a scan maps to onCompleted, either as FAILED with no list or with a
 * status derived from the task's code.
 */
package scan.device;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.InfectedObj;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanObserver;
import com.zenrivio.sdk.vsm.manager.VSMAVScanManager.VSMAVScanObserver.COMPLETION_STATUS;
import com.zenrivio.sdk.vsm.scan.VSMInfectedObj;
import com.zenrivio.sdk.vsm.scan.VSMScanObj;

import java.util.List;

import app.scan.adapter.InfectedObjWrapper;
import app.scan.adapter.ScanObjConverter;
import virusscan.ScanManager.ScanEvents;
import virusscan.ScanManager.ScanTask2;

public class DeviceScanAdapter implements ScanEvents {

	private final VSMAVScanObserver observer;

	public DeviceScanAdapter(VSMAVScanObserver observer) {
		this.observer = observer;
		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "DeviceScan observer:" + observer);
		}
	}

	/**
	 * Per-object scan events are ignored here; progress reaches the observer through
	 * onObjectProgress instead.
	 */
	@Override
	public void onObjectScanned(ScanTask2 scanState, ScanObj result) {
	}

	@Override
	public void onInfected(ScanTask2 scanState, InfectedObj result) {
		VSMAVScanObserver o = this.observer;
		if (o == null) {
			return;
		} 
		
		// A null result is forwarded as a null threat rather than dropped.
		InfectedObjWrapper infectedObj = null;
		
		if ( result != null ) {
			infectedObj = new InfectedObjWrapper(result);			
		}			
		o.onThreatDetected(infectedObj);		
	}

	@Override
	public void onScanStarted(ScanTask2 scanState) {
		VSMAVScanObserver o = this.observer;
		if (o == null) {
			return;
		}

		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "onStart:DeviceScan observer is notified");
		}

		o.onStart();
	}

	@Override
	public void onScanFinished(ScanTask2 scanState) {
		VSMAVScanObserver o = this.observer;
		if (o == null) {
			return;
		}
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "onFail:DeviceScan observer onCompleted(failed) is notified");
		}
		// This path always reports FAILED with a null list. A completed or cancelled outcome is
		// reported only by onInfectionsFound.
		o.onCompleted(COMPLETION_STATUS.FAILED, null);
	}

	@Override
	public void onInfectionsFound(ScanTask2 scanState, int status,
								  List<InfectedObj> infectedObjs) {
		VSMAVScanObserver o = this.observer;
		if (o == null) {
			return;
		}

		COMPLETION_STATUS finalStatus = COMPLETION_STATUS.FAILED;

		// task status 6 completes, 4 cancels, anything else counts as failed
		switch (status) {
			case 6:
				finalStatus = COMPLETION_STATUS.COMPLETED;
				break;
			case 4:
				finalStatus = COMPLETION_STATUS.CANCEL;
				break;
		}

		// A null or empty infection list is passed on as null, which the log reports as count 0.
		List<VSMInfectedObj> vsmObjs = ScanUtils
				.toVsmInfectedList(infectedObjs);

		if (Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG, "onFinish:DeviceScan observer onCompleted("
					+ finalStatus + ") is notified, with infected count:"
					+ ((vsmObjs != null) ? vsmObjs.size() : 0));
		}

		o.onCompleted(finalStatus, vsmObjs);
	}

	@Override
	public void onObjectProgress(ScanTask2 scanState, ScanObj obj,
								 int percentage) {

		VSMAVScanObserver o = this.observer;
		if (o == null) {
			return;
		}
		// Conversion happens before onClean so the observer receives a VSM scan object; percentage
		// is passed through unchanged.
		VSMScanObj scanObj = ScanObjConverter.toVsmScanObj(obj);
		o.onClean(scanObj, percentage);
	}

	static final String TAG = "McsDevScanObsvr";
}
