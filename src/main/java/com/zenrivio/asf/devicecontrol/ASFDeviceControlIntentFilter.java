/*
 * A process-wide singleton that connects to the ASF interprocess interface, places intent watches
 * for device-related actions, and answers each intercepted intent with allow or deny. The
 * constructor checks the permission and acquires the interface once, and this fixes the
 * availability flag. enable stores the provider, rebuilds the watches, and then registers this
 * object as the event listener. disable removes the listener and the watches. When an event
 * arrives, its source package and action are mapped to a device id, and the provider's shouldBlock
 * decides whether to deny it.
 */
package com.zenrivio.asf.devicecontrol;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.util.SparseArray;

import com.intel.asf.AsfException;
import com.intel.asf.InterfaceVersion;
import com.intel.asf.InterprocessSecurityEvent;
import com.intel.asf.InterprocessSecurityEvent.Type;
import com.intel.asf.InterprocessSecurityManager;
import com.intel.asf.InterprocessWatch;
import com.intel.asf.OnSecurityEventListener;
import com.intel.asf.SecurityEvent;
import com.intel.asf.SecurityEventResponse;
import com.intel.asf.TimeoutSecurityEvent;
import com.zenrivio.android.debug.Tracer;

import java.util.LinkedList;
import java.util.List;

/**
 * Interface with ASF and blocks intents to protectable devices based on access settings 
 *
 */
public class ASFDeviceControlIntentFilter implements
		OnSecurityEventListener {
	
	/**
	 * Used only to request the interprocess interface in initInterface.
	 */
	private com.intel.asf.SecurityManager securityManager = null;
	/**
	 * Non-null only after initInterface succeeds; watches and listener registration go through it.
	 */
	private InterprocessSecurityManager interprocessManager = null;
	private Context context = null;
	/**
	 * Supplies the controllable device ids and the block decisions. It stays null until enable is
	 * called, so getDeviceId and event handling depend on enable having run first.
	 */
	private ASFDeviceControlProvider provider = null;
	private boolean available = false;
	/**
	 * Cache that maps a device id to the intent actions showing use of that device; loadActions
	 * adds the entries.
	 */
	private SparseArray<List<String>> deviceActions = new SparseArray<List<String>>();
	
	private static final InterfaceVersion INTERFACE_VERSION =
			new InterfaceVersion(1, 0);
	
	/**
	 * Created lazily inside the synchronized getInstance and then kept for the life of the
	 * process.
	 */
	private static ASFDeviceControlIntentFilter instance = null;
	
	private ASFDeviceControlIntentFilter(Context context){
		// Keeps the application context rather than the caller's context, because the singleton
		// can outlive the caller.
		this.context = context.getApplicationContext();
		this.available = this.initInterface();
		
		if(Tracer.isLoggable("ASFDeviceControlIntentFilter", Log.DEBUG)) {
			StringBuilder message = new StringBuilder();
			message.append("Device Control Intent Filter is available: ");
			message.append(this.available);
			
			Tracer.d("ASFDeviceControlIntentFilter", message.toString());
		}
	}
	
	/**
	 * Returns true only for android.intent.action.SEND sent to com.android.bluetooth, for example
	 * sharing a file over Bluetooth; a null package or action returns false.
	 */
	private boolean isBluetoothSend(String destPackageName, String action) {
		
		if(destPackageName != null && action != null) {
			if(destPackageName.equals("com.android.bluetooth") 
					&& action.equals("android.intent.action.SEND")) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns true only when this app holds the ASF interprocess permission, the SecurityManager
	 * instance is obtained, and getInterface returns a non-null object for version 1.0. Every
	 * failure is logged and returns false.
	 */
	private boolean initInterface(){
		PackageManager pm = this.context.getPackageManager();
		
		if(pm == null) {
			return false;
		}
		
		if(pm.checkPermission("com.intel.asf.permission.INTERPROCESS_INTERFACE", 
				this.context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			try {
				this.securityManager = com.intel.asf.SecurityManager.getInstance();
			} catch (Exception e) {
				Tracer.e("ASFDeviceControlIntentFilter", "initSecurityManager exception", e);
				return false;
			}
			
			/* 
			 * Connect to the Interprocess interface
			 */
			try{
				Object interfaceObj = this.securityManager.getInterface(
						"com.intel.asf.InterprocessSecurityManager", 
						INTERFACE_VERSION);
				
				this.interprocessManager = (InterprocessSecurityManager)interfaceObj;
			} catch (AsfException e){
				Tracer.e("ASFDeviceControlIntentFilter", "cannot connect to the ASF Interprocess interface", e);
				return false;
			}
			// A null interface is treated as a failure, the same as an AsfException.
			if(this.interprocessManager == null){
				Tracer.e("ASFDeviceControlIntentFilter", "cannot acquire expected version of Interprocess interface");
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	private List<String> getActions(int deviceId) {
		// Actions are built from the provider in place whenever the requested device is not yet
		// cached.
		if(this.deviceActions.indexOfKey(deviceId) < 0) {
			this.loadActions();
		}
		
		// For an id that the provider does not list, this still returns null after loading,
		// because loadActions only adds ids from the provider.
		return this.deviceActions.get(deviceId);
	}
	
	private void setProvider(ASFDeviceControlProvider provider) {
		this.provider = provider;
	}
	
	/**
	 * Gives each provider device id its own list. Ids 1, 2 and 5 get their camera, microphone or
	 * Bluetooth actions; any other id gets an empty list, which is cached but never matches an
	 * action.
	 */
	private void loadActions() {
		// Load device actions. Devices and actions are app specific.
		List<Integer> devices = this.provider.getControllableDevices();
		
		for(int devId : devices) {
			List<String> actions = new LinkedList<String>();
			switch(devId) {
			case 1: // camera
				actions.add(MediaStore.ACTION_IMAGE_CAPTURE);
				actions.add(MediaStore.ACTION_VIDEO_CAPTURE);
				actions.add(Intent.ACTION_CAMERA_BUTTON);
				actions.add(MediaStore.ACTION_IMAGE_CAPTURE_SECURE);
				break;
			case 2: // microphone
				actions.add(Audio.Media.RECORD_SOUND_ACTION);
				actions.add(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				actions.add(RecognizerIntent.ACTION_WEB_SEARCH);
				actions.add(RecognizerIntent.ACTION_VOICE_SEARCH_HANDS_FREE);
				break;
			case 5: // bluetooth
				actions.add(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				actions.add(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
				break;
			}
			
			// Replaces any earlier list for the same id, so reloading does not add duplicates.
			this.deviceActions.put(devId, actions);
		}
	}
	
	private void logEvent(InterprocessSecurityEvent event) {
		if(Tracer.isLoggable("ASFDeviceControlIntentFilter", Log.DEBUG)) {
			StringBuilder destinations = new StringBuilder();
			// START_ACTIVITY carries a single destination package, while BROADCAST_INTENT carries
			// a list of them.
			if(event.getType() == Type.START_ACTIVITY) {
				destinations.append(event.getDestPackageName());
			} else if(event.getType() == Type.BROADCAST_INTENT) {
				for(Object dest : event.getDestPackageNames()) {
					destinations.append((String) dest + " ");
				}
			}
			
			StringBuilder message = new StringBuilder();
			message.append("Event Details:\n");
			message.append("Source: " + event.getSrcPackageName() + "\n");
			message.append("Destination: " + destinations.toString() + "\n");
			message.append("Action: " + event.getIntent().getAction() + "\n");
			message.append("Category: " + event.getIntent().getCategories() + "\n");
			message.append("Uri: " + event.getIntent().getData());
			
			Tracer.d("ASFDeviceControlIntentFilter", message.toString());
		}
	}
	
	private void setupWatches() {
		if(Tracer.isLoggable("ASFDeviceControlIntentFilter", Log.DEBUG)) {
			Tracer.d("ASFDeviceControlIntentFilter", "setup watches for all");
		}
		
		if(this.interprocessManager != null) {
			// Clears earlier watches first, so calling enable again does not stack duplicate
			// watches.
			this.interprocessManager.clearWatches();
		}
		
		// Any failure inside is passed on to the catch in enable; watches may be only partly set.
		try {
			InterprocessWatch w = null;
			List<Integer> devices = this.provider.getControllableDevices();
			
			for(int devId : devices) {
				List<String> actions = getActions(devId);
				
				for(String action : actions) {
					// Creates one watch per action, with only the action field given.
					w = new InterprocessWatch(null, null, action, null, null);
					this.interprocessManager.addWatch(w);
				}
			}
			
			// Watch all intents sent to the bluetooth package
			w = new InterprocessWatch(null, "com.android.bluetooth", null, null, null);
			this.interprocessManager.addWatch(w);
			
		} catch (Throwable t){
			// Wraps any Throwable so that the catch for Exception in enable also receives errors.
			throw new RuntimeException(t);
		}
	}
	
	/**
	 * A null context returns null and creates nothing. The first non-null context creates the
	 * instance, and contexts passed in later are ignored.
	 */
	public static synchronized ASFDeviceControlIntentFilter getInstance(Context context) {
		if(context == null) {
			return null;
		} else {
			if(instance == null){
				instance = new ASFDeviceControlIntentFilter(context);
			}
			return instance;
		}
	}
	
	/**
	 * Does nothing when the interface was never acquired. The listener is detached before the
	 * watches are cleared.
	 */
	public void disable() {
		if(this.isAvailable()) {
			if(this.interprocessManager == null) {
				Tracer.e("ASFDeviceControlIntentFilter", "cannot disable intent filter, Interprocess interface is null");
				return;
			}
			
			this.interprocessManager.setOnSecurityEventListener(null);
			this.interprocessManager.clearWatches();
			Tracer.i("ASFDeviceControlIntentFilter", "disabled");
		}
	}
	
	/**
	 * The provider is set before setupWatches because setupWatches reads it. The listener is
	 * registered only after the watches succeed.
	 */
	public void enable(ASFDeviceControlProvider provider) {
		if(this.isAvailable()) {
			
			this.setProvider(provider);
			
			try {
				this.setupWatches();
			} catch (Exception e) {
				Tracer.e("ASFDeviceControlIntentFilter", "failed to setup watches", e);
				return;
			}
			
			this.interprocessManager.setOnSecurityEventListener(this);
			Tracer.i("ASFDeviceControlIntentFilter", "enabled");
		}
	}
	
	/**
	 * Returns the first device, in provider order, whose action list contains the action, or -1 if
	 * none does. For example, IMAGE_CAPTURE with devices [2, 1] skips device 2's microphone
	 * actions and returns 1.
	 */
	public int getDeviceId(String action) {
		List<Integer> devices = this.provider.getControllableDevices();
		
		for(int devId : devices) {
			List<String> actions = getActions(devId);
			
			if(!actions.isEmpty() && actions.contains(action)) {
				return devId;
			}
		}
		
		return -1;
	}
	
	public boolean isAvailable() {
		return this.available;
	}

	@Override
	public SecurityEventResponse onSecurityEvent(SecurityEvent playground) {
		Tracer.i("ASFDeviceControlIntentFilter", "event received");
		if (playground instanceof TimeoutSecurityEvent) {
			return SecurityEventResponse.ALLOW;
		}

		final InterprocessSecurityEvent event = (InterprocessSecurityEvent) playground;
		SecurityEventResponse response = SecurityEventResponse.ALLOW;
		
		if(Tracer.isLoggable("ASFDeviceControlIntentFilter", Log.DEBUG)) {
			StringBuilder message = new StringBuilder();
			message.append("Security event: ");
			message.append(event.getType());
			Tracer.d("ASFDeviceControlIntentFilter", message.toString());
		}
		
		/*
		 * no decision is needed for service terminated
		 */
		if(event.getType() == Type.SERVICE_TERMINATED) {
			// NONE rather than ALLOW, because this event type needs no decision.
			return SecurityEventResponse.NONE;
		}
		logEvent(event);
		
		String srcPkg = event.getSrcPackageName();
		String action = event.getIntent().getAction();
		String destPkg = event.getDestPackageName();
		// If it cannot find source package, then allow
		if(srcPkg == null) {
			return SecurityEventResponse.ALLOW;
		}
		// A Bluetooth SEND is checked first because its action is in no device list, so without
		// this check it would never map to a device.
		if (isBluetoothSend(destPkg, action)) {
			// 5 is the Bluetooth device id, the same one used in loadActions.
			if (this.provider.shouldBlock(srcPkg,
					5)) {
				response = SecurityEventResponse.DENY;
			}
		} else {
			int devId = this.getDeviceId(action);
			// -1 means the action is tied to no controlled device, so the intent is left allowed.
			if (devId != -1) {
				if (this.provider.shouldBlock(srcPkg, devId)) {
					response = SecurityEventResponse.DENY;
				}
			}
		}
		return response;
	}
}
