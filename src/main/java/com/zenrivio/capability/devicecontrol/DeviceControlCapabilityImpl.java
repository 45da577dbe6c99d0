/*
 * Routes every device-control query and command to a pluggable strategy object, handing it the
 * list of child capabilities collected through addItem. Children that implement
 * DeviceControlCapability join that list in arrival order, while a DeviceControlCapabilityStrategy
 * item replaces the current strategy. The constructors install
 * DefaultDeviceControlCapabilityStrategy, so calls delegate even if no strategy item is ever
 * added. Each public operation passes the list itself, not a copy, and the strategy decides which
 * child or children to use. If strategy were null, the methods would fall back to null, false or
 * doing nothing.
 */
package com.zenrivio.capability.devicecontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseIntArray;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.capability.Capability;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DeviceControlCapabilityImpl implements DeviceControlCapability,
        Inflater.Parent<Object> {
    
    public static final String TAG = "DeviceControlCapabilityImpl"; 
          
    /**
     * The strategy that every operation delegates to. Each strategy item passed to addItem
     * replaces it, so the last one added wins.
     */
    private DeviceControlCapabilityStrategy strategy = null;
    
    /**
     * Child capabilities in the order addItem received them. The same list object is handed to the
     * strategy on every call, so strategies see later additions too.
     */
    private final List<Capability> capabilities = new LinkedList<Capability>();

    /**
     * The context is not used. The default strategy is set so that a freshly built object already
     * answers calls.
     */
    public DeviceControlCapabilityImpl(Context context) {
        super();
        
        strategy = new DefaultDeviceControlCapabilityStrategy();
    }

    public DeviceControlCapabilityImpl(Context context, AttributeSet attrs) {
        super();
        
        strategy = new DefaultDeviceControlCapabilityStrategy();
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.inflater.Inflater.Parent#addItem(java.lang.Object)
     */
    @Override
    public void addItem(Object item) {
        // Child capabilities are checked first, so an item that implements both
        // DeviceControlCapability and DeviceControlCapabilityStrategy is stored as a child and
        // does not replace the strategy.
        if(item instanceof DeviceControlCapability){
            capabilities.add((Capability)item);

            if(Tracer.isLoggable(TAG, Log.DEBUG)){
                Tracer.d(TAG, "addItem() " + item.getClass().getName());
            }
            
        } else if(item instanceof DeviceControlCapabilityStrategy){
            // This overwrites the current strategy, including the default set in the constructor.
            // For example, adding strategies S1 then S2 leaves S2 in charge.
            strategy = (DeviceControlCapabilityStrategy) item;

            if(Tracer.isLoggable(TAG, Log.DEBUG)){
                Tracer.d(TAG, "addItem() " + item.getClass().getName());
            }
            
        }else{
            // Items of any other type are dropped, leaving both the list and the strategy
            // unchanged. The warning is written only when WARN logging is enabled for TAG.
            if(Tracer.isLoggable(TAG, Log.WARN)){
                Tracer.w(TAG, "addItem() doens't support " + item.getClass().getName());
            }            
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.android.inflater.Inflater.Parent#onFinishInflate()
     */
    @Override
    public void onFinishInflate() {
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.Capability#getName()
     */
    @Override
    public String getName() {
        return "mfe:DeviceControlCapability";
    }
    
    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#getControllableDevices()
     */
    @Override
    public List<Integer> getControllableDevices() {
        if(strategy != null){
            // The strategy chooses which children to consult, and its list is returned unchanged.
            // Null here therefore means no strategy, or whatever the strategy itself returned.
            return strategy.getControllableDevices(capabilities);
        }
        
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#getBlockAllStatus(int)
     */
    @Override
    public boolean getBlockAllStatus(int deviceType){
        if(strategy != null){
            return strategy.getBlockAllStatus(capabilities, deviceType);
        }
        
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#setBlockAllStatus(int, boolean)
     */
    @Override
    public void setBlockAllStatus(int deviceType, boolean allow) {
        if(strategy != null){
            // The flag is forwarded unchanged. This class keeps no block state of its own, so
            // getBlockAllStatus reflects only what the strategy reports.
            strategy.setBlockAllStatus(capabilities, deviceType, allow);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#getAccessStatusForApp(java.lang.String)
     */
    @Override
    public SparseIntArray getAccessStatusForApp(String pkgName) {
        if(strategy != null){
            return strategy.getAccessStatusForApp(capabilities, pkgName);
        }
        
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#getAccessStatusForAll()
     */
    @Override
    public Map<String, SparseIntArray> getAccessStatusForAll() {
        if(strategy != null){
            return strategy.getAccessStatusForAll(capabilities);
        }
        
        return null;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#denyDeviceAccess
     * (int, java.lang.String)
     */
    @Override
    public void denyDeviceAccess(int deviceType, String pkgName) {
        if(strategy != null){
            strategy.denyDeviceAccess(capabilities, deviceType, pkgName);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#allowDeviceAccess
     * (int, java.lang.String)
     */
    @Override
    public void allowDeviceAccess(int deviceType, String pkgName) {
        if(strategy != null){
            strategy.allowDeviceAccess(capabilities, deviceType, pkgName);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability
     * #registerCapabilityObserver
     * (com.zenrivio.capability.devicecontrol.DeviceControlCapability.DeviceControlCapabilityObserver)
     */
    @Override
    public void registerCapabilityObserver(DeviceControlCapabilityObserver observer) {
        if(strategy != null){
            // This object keeps no observer list; all observer bookkeeping lives in the strategy
            // or its children. If the strategy is replaced between register and unregister, the
            // unregister call reaches the new strategy, not the one that took the observer.
            strategy.registerCapabilityObserver(capabilities, observer);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability
     * #unregisterCapabilityObserver
     * (com.zenrivio.capability.devicecontrol.DeviceControlCapability.DeviceControlCapabilityObserver)
     */
    @Override
    public void unregisterCapabilityObserver(DeviceControlCapabilityObserver observer) {
        if(strategy != null){
            strategy.unregisterCapabilityObserver(capabilities, observer);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#cleanUp()
     */
    @Override
    public void cleanUp() {
        if(strategy != null){
            // Cleanup is delegated to the strategy. The capabilities list itself is not cleared
            // here, so the children stay attached afterwards.
            strategy.cleanUp(capabilities);
        }
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#isPersistentControl()
     */
    @Override
    public boolean isPersistentControl() {
        if(strategy != null){
            return strategy.isPersistentControl(capabilities);
        }
        
        return false;
    }

    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#isSupported()
     */
    @Override
    public boolean isSupported() {
        if(strategy != null){
            return strategy.isSupported(capabilities);
        }else{
            return false;
        }
    }
    
    /* (non-Javadoc)
     * @see com.zenrivio.capability.devicecontrol.DeviceControlCapability#revertAll()
     */
    @Override
    public void revertAll() {
        if(strategy != null){
            strategy.revertAll(capabilities);
        }
    }
}
