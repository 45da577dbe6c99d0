package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

import com.intel.asf.DeviceSecurityEvent.Device;

/**
 * Represents a device watch for ASF. Each watch involves a {package, device}
 * combination for which ASF should provide the package access information when
 * the associated device is accessed.
 * <p>
 * DeviceWatch overrides both equals() and hashCode(), which means that the
 * instances can be co-mingled in collections based on arbitrary comparisons of
 * device and package.
 * </p>
 */
public class DeviceWatch implements Parcelable {

    private String packageName = null;
    private Device device = null;
    
    @Deprecated
    public DeviceWatch() {
    }

    /**
     * Create a new DeviceWatch object for the given device and package.
     * @param device a Device reference
     * @param packageName  a String with the package name
     */
    public DeviceWatch(Device device, String packageName) {
        // Either argument may be null; equals() handles a null package, while hashCode() and
        // toString() need a device.
        this.device = device;
        this.packageName = packageName;
    }
    
    /**
     * Used by Creator.createFromParcel() to create instances.
     */
	DeviceWatch(Parcel source) {
	    if (source != null) {
    	    // Reads in writeToParcel()'s order: package, then device ordinal.
    	    packageName = source.readString();
    	    device      = Device.values()[source.readInt()];
	    }
    }
    
	public int describeContents() {
        return 0;
    }
	
	public boolean equals(Object object) {
        boolean result = false;
	    if (object instanceof DeviceWatch) {
	        
	        if (this == object) {
	            // instancing is our friend
	            result = true;
	        }
	        else {
    	        DeviceWatch other = (DeviceWatch)object;
    	        if (other.device == device) {
    	            
    	            // Two null packages match, so a watch with no package equals another with no
    	            // package on the same device.
    	            if (other.packageName == null && this.packageName == null) {
    	                result = true;
    	            }
    	            else {
        	            if (other.packageName != null && other.packageName.equals(this.packageName)) {
        	                result = true;
        	            }
    	            }
    	        }
	        }
	    }
	    return result;
	}
	
	/**
	 * Gets the device from the DeviceWatch
	 *
	 * @return the device from the device watch
	 */
	public Device getDevice() {
	    return device;
	}
	
	/**
	 * Gets the package from the DeviceWatch
	 *
	 * @return the package id in the form "com.company.product"
	 */
	public String getPackage() {
	    return packageName;
	}
	
	/**
	 * DeviceWatch overrides hashCode to support collection
	 * operations such as Collection.contains().
	 *
	 * @return a hash code for the DeviceWatch, based on device and package.
	 */
	public int hashCode() {
        int result = 17;
        // Throws NullPointerException when device is null, which the deprecated no-arg constructor
        // leaves it.
        result = 31 * result + device.ordinal();
        if (packageName == null) {
            result *= 31;
        }
        else {
            result = 31 * result + packageName.hashCode();
        }
        return result;
	}
	
	@Deprecated
    public void setDevice(Device device) {
        this.device = device;
    }
	
	@Deprecated
    public void setPackage(String packageName) {
        this.packageName = packageName;
    }
	
	public String toString() {
	    /*
	     * NOTE: do not try to do things with the object in
	     * toString() that are likely to fail (especially
	     * concurrent things like network I/O!). If they
	     * do then their use within debuggers becomes
	     * practically impossible because the call stack
	     * can only represent a single exception and you
	     * can't call toString() on all objects in the
	     * current scope.
	     */
        return "DeviceWatch [" + this.device.name() + ":" + this.packageName + "]"; 
    }
	
	/**
	 * A null device is sent as Device.ALL, so after a round trip it no longer equals the sender's
	 * object.
	 */
	public void writeToParcel(Parcel dest, int flags) {
	    if (dest != null) {
    		dest.writeString(packageName);
    		if (device != null)
    			dest.writeInt(device.ordinal());
    		else // prevent null pointer exceptions
    			dest.writeInt(Device.ALL.ordinal());
	    }
    }
    
    /**
     * Creates instances of DeviceWatch from Parcels
     */
    public static final Parcelable.Creator<DeviceWatch> CREATOR = new Creator<DeviceWatch>() {
        public DeviceWatch createFromParcel(Parcel source) {
            return new DeviceWatch(source);
        }

        public DeviceWatch[] newArray(int size) {
            return new DeviceWatch[size];
        }
    };


}
