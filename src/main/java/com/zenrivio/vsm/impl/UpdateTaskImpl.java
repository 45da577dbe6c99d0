/*
 * Runs an MCS update through the McsUpdateManager obtained from the scan manager and tracks it in
 * an UpdateStateImpl. startUpdate builds a request from the session's properties and an optional
 * proxy, and registers this object as listener. The manager's callbacks set the numeric status and
 * collect an error code from per-scanner status reports. On finish they report a result code to
 * the observer and remove the listener. getState polls the running task when one exists; otherwise
 * it returns the last status the callbacks set.
 */
package com.zenrivio.vsm.impl;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.mcs.McsUpdate;
import com.zenrivio.mcs.engine.McsEnv;
import com.zenrivio.sdk.vsm.UpdateObserver;
import com.zenrivio.sdk.vsm.UpdateProxy;
import com.zenrivio.sdk.vsm.UpdateState;
import com.zenrivio.sdk.vsm.UpdateTask;

import virusscan.McsUpdateManager;
import virusscan.VirusScanManager;

public class UpdateTaskImpl implements UpdateTask, McsUpdateManager.UpdateListener{
	private VirusScanImpl session;
	private UpdateObserver observer;
	private int scannerId;
	/**
	 * Result code reported on failure. It is reset to -3 on each startUpdate and replaced by
	 * onStatusChanged, so a failure with no mapped status reports -3.
	 */
	private int updateError = -3;
	/**
	 * Task handle returned by startUpdate. While it is null, cancel does nothing and getState
	 * returns the state set by the callbacks.
	 */
	private McsUpdateManager.UpdateTask2 request = null;
	private UpdateProxy updateProxy;
	private McsUpdateManager updateMgr;
	private UpdateStateImpl state = new UpdateStateImpl();
	
	/**
	 * Returns null when there is no session. A proxy is built only when setProxy supplied one:
	 * type 2 maps to SOCKS with no auth, any other type to HTTP, with basic auth when the auth
	 * type is 1 and none otherwise.
	 */
	private McsUpdateManager.UpdateRequest buildRequest() {
		McsUpdateManager.UpdateRequest request = null;
		if (null != session) {
			VsmPropertiesStore properties = (VsmPropertiesStore)session.getProperties();
			McsEnv.McsProxy proxy = null;
			
			if (updateProxy != null) {
				proxy = new McsEnv.McsProxy();
				proxy.mProxyType = (updateProxy.getProxyType() == 2 ? McsEnv.McsProxy.PROXY_TYPE.SOCKS : McsEnv.McsProxy.PROXY_TYPE.HTTP);
				proxy.mAddress = updateProxy.getAddress();
				if (McsEnv.McsProxy.PROXY_TYPE.SOCKS == proxy.mProxyType) {
					proxy.mAuthType = McsEnv.McsProxy.AUTH_TYPE.SOCKS_NONE;
				} else {
					proxy.mAuthType = (updateProxy.getAuthType() == 1 ? McsEnv.McsProxy.AUTH_TYPE.HTTP_BASIC : McsEnv.McsProxy.AUTH_TYPE.HTTP_NONE);
				}
				proxy.mPort = updateProxy.getPort();
				proxy.mUserName = updateProxy.getUserName();
				proxy.mPassword = updateProxy.getPassword();
				if(Tracer.isLoggable(TAG, Log.DEBUG)) {
					Tracer.d(TAG,"Update with Proxy");
				}
			}
			// URLs, peg number, downgrade flag and connect timeout are read from the session's
			// properties each time a request is built.
			request = new McsUpdateManager.UpdateRequest(scannerId,
					properties.getInnerString("mcs.uv_dat_url"),
					properties.getInnerString("mcs.ml_dat_url"),
					null,
					properties.getInnerString("mcs.peg_number"),
					null, proxy,
					properties.getBoolean("mcs.allow_downgrade"),
					properties.getInt("com.zenrivio.vsm.mcs.update.connect.timeout"));
		}
		return request;
	}
	
	/*
	 * Sets the network proxy used for update requests.
	 */
	void setProxy(UpdateProxy proxy) {
		// Only requests built by later startUpdate calls use the new proxy.
		this.updateProxy = proxy;
	}

	/*
	 * Starts the update.
	 */
	public void startUpdate() {
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG,"update called");
		}
		if (updateMgr != null) {
			// Cleared before starting, so an error code from an earlier run is not reported for
			// this one.
			updateError = -3;
			// This object becomes the listener; onUpdateFinished removes it again.
			request = updateMgr.startUpdate(buildRequest(), this);
			if(Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG,"update api called");
			}
		}
	}

	/*
	 * Interface function to cancel a running update session.
	 */
	@Override
	public void cancel() {
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG,"Cancelling Update called :" +request);
		}
		if (request != null) {
			if(Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG,"Cancelling Update");
			}
			request.cancel();
		}
	}

	/*
	 * Interface function to get the running session status.
	 */
	@Override
	public UpdateState getState() {
		// While a task exists, its live state overrides the status the callbacks set; progress is
		// only updated by onUpdateStarted.
		if (request != null) {
			setStateFrom(request.getState());
		}
		return state;
	}

	/*
	 * Callback from the update manager; notifies the observer that
	 * the update has started.
	 */
	@Override
	public void onUpdateCancelled(McsUpdateManager.UpdateTask2 task) {
		if(null != observer) {
			observer.onStarted();
		}
		// Sets status 1, the same code setStateFrom uses for Connecting.
		state.setStatus(1);
	}

	/*
	 * Callback from the update manager when the update has finished.
	 */
	@Override
	public void onUpdateFinished(McsUpdateManager.UpdateTask2 task, McsUpdate.Result result) {
		if (session != null) {
			// The session refreshes its dat version on every finish, whether or not the update
			// succeeded.
			session.updateDatVersion();
		}

		McsUpdateManager.UpdateState2 updateState2 = task.getState();
		boolean isSuccess = (McsUpdateManager.UpdateState2.Succeeded == updateState2) ? true : false;
		boolean isCancelled = (McsUpdateManager.UpdateState2.Canceled == updateState2) ? true : false;
		// Statuses 7, 5 and 6 match setStateFrom's codes for Succeeded, Canceled and Failed; any
		// other finishing state counts as failed.
		if(isSuccess) {
			state.setStatus(7);
		} else if(isCancelled) {
			state.setStatus(5);
		} else {
			state.setStatus(6);
		}
		
        if(Tracer.isLoggable(TAG, Log.DEBUG)) {
        	Tracer.d(TAG, "onFinish called isSuccess:"+isSuccess+", isCancelled:"+isCancelled+", updateError:"+updateError);
        }
        
		// The observer gets 0 for success, 1 for cancel and otherwise updateError, e.g. -2 after a
		// scanner reported -3 or -4.
		if(null != observer) {
			if(isSuccess) {
				observer.onCompleted(0);
			} else if(isCancelled){
				observer.onCompleted(1);
			} else {
				observer.onCompleted(updateError);
			}
		}
		// Unregisters this task so later manager events no longer reach it.
		this.updateMgr.removeListener(this);
	}

	/*
	 * Callback from the update manager reporting the progress of a running update.
	 */
	@Override
	public void onUpdateStarted(McsUpdateManager.UpdateTask2 task) {
		// Status 2 is set first, then raised to 3 when the task is already installing.
		state.setStatus(2);
		state.setProgress(task.getProgress());
		McsUpdateManager.UpdateState2 updateState2 = task.getState();
		if(McsUpdateManager.UpdateState2.Installing == updateState2) {
			state.setStatus(3);
			if(Tracer.isLoggable(TAG, Log.DEBUG)) {
				Tracer.d(TAG,"Set Update state to : "+state.getStatus());
			}
		}
	}

	UpdateTaskImpl(Context context, int scannerId, VirusScanImpl session, UpdateObserver observer) {
		this.observer = observer;
		this.session = session;
		this.scannerId = scannerId;

		VirusScanManager virusScanManager = VirusScanManager.getInstance(context);
		if (virusScanManager != null) {
			// Left null when there is no scan manager, in which case startUpdate does nothing.
			updateMgr = (McsUpdateManager)virusScanManager.getManager("sdk:McsUpdateMgr");
		}
	}

	private void setStateFrom(McsUpdateManager.UpdateState2 s) {
		// States that are not listed leave the status at 0.
		int st = 0;
		switch (s) {
		case Failed:
			st = 6;
			break;
		case Canceled:
			st = 5;
			break;
		case Canceling:
			st = 4;
			break;
		case Succeeded:
			st = 7;
			break;
		case Connecting:
			st = 1;
			break;
		case Installing:
			st = 3;
			break;
		case Downloading:
			st = 2;
			break;
		}

		state.setStatus(st);
	}

	private static final String TAG = "UpdateTaskImpl";

	/*
	 * Callback from the update manager reporting a scanner's update status;
	 * records the matching update error.
	 */
	@Override
	public void onStatusChanged(McsUpdate.Status status) {
		int updateStatus = 0;
		if(null == status) return;
		int scannerId = status.getScannerID();
		// Only scanner ids below 4 are considered; other reports leave updateError unchanged.
		// Status -4 or -3 maps to -2, -2 or -1 maps to -1, and 0 or any other value keeps the
		// previous error.
		if(scannerId < 4){
			updateStatus = status.getUpdateStatus();
			if(updateStatus != 0) {
				switch(updateStatus) {
				case -4:
				case -3:
					updateError = -2;
					break;
				case -2:
				case -1:
					updateError = -1;
					break;
				default:
				break;
			}
		}
		if(Tracer.isLoggable(TAG, Log.DEBUG)) {
			Tracer.d(TAG,"reportUpdateStatus called UpdateError:"+updateError);
		}
	}
	
		
	}
}
