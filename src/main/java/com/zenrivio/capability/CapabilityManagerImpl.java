package com.zenrivio.capability;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.Delegable;
import com.zenrivio.android.inflater.Inflater;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the actual implementation for CapabilityManager.java, which
 * maintains the capabilities in a map keyed by capability name.
 */
public class CapabilityManagerImpl 
implements CapabilityManager, Inflater.Parent<Object>, Delegable {
	/**
	 * The tag for logging. 
	 */
	public static final String TAG = "CapabilityManagerImpl";

	/**
	 * Capability-name to capability mapping. 
	 */
	private Map<String, Capability> capabilities = new HashMap<String, Capability>();

	/**
	 * Construct the instance with context. The context object is 
	 * needed by instanciator to instantiate the class instance from
	 * XML configuration
	 * @param context the context handler. 
	 */
	public CapabilityManagerImpl(Context context){ 
		// DO NOTHING
	}

	/**
	 * Construct the instance with context and XML user input. The 
	 * context object is needed and XML information is needed by 
	 * instantiate to instnant the class from XML configuration
	 * @param context the context handler.
	 * @param attrs the XML setting parameters
	 */
	public CapabilityManagerImpl(Context context, AttributeSet attrs){
		super();
	}

	@Override
	public Capability getCapability(String capabilityName) {
		// Returns null for names never registered; lookup is by exact name as given by
		// Capability.getName().
		return capabilities.get(capabilityName);
	}

	@Override
	public void addItem(Object object) {
		// Anything that is not a Capability is logged at warn level and dropped, so inflation
		// continues past unknown children.
		if(object instanceof Capability){
			// Capabilities are keyed by their own name, so a later item with the same name
			// replaces the earlier one.
			capabilities.put(((Capability)object).getName(), (Capability)object);
		}
		else{
			if(Tracer.isLoggable(TAG, Log.WARN)){
				// object must not be null here, or getClass() throws; a null item is not an
				// instance of Capability and lands in this branch.
				Tracer.w(TAG, "addItem() doens't support " + object.getClass().getName());
			}
		}
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public void reset() {
		// DO NOTHING
	}

	@Override
	public void initialize(){
		// DO NOTHING
	}

	@Override
	public void onConfigurationChanged() {
		// DO NOTHING
	}

	@Override
	public void onLowMemory() {
		// DO NOTHING
	}

	@Override
	public void onFinishInflate() {
		// DO NOTHING
	}
}
