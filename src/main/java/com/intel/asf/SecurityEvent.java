package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

/** Base class of the security events. See {@link  ApplicationSecurityEvent},
 *  {@link  FilesystemSecurityEvent}, {@link  InterprocessSecurityEvent}, {@link  TimeoutSecurityEvent},
 *  and {@link  DeviceSecurityEvent} for more information on the events themselves.
 *  
 */
public abstract class SecurityEvent implements Parcelable
{
	@SuppressWarnings("unused") // used via reflection
	public static final Parcelable.Creator<SecurityEvent> CREATOR = new Parcelable.Creator<SecurityEvent>()
	{
		@Override
		public SecurityEvent[] newArray(int size)
		{
			return new SecurityEvent[size];
		}

		@Override
		public SecurityEvent createFromParcel(Parcel src)
		{
			SecurityEvent event = null;
			// The base header is the container id followed by the concrete class name, as written
			// by writeToParcel; subclass data follows.
			int containerId = src.readInt();
			String eventClassName = src.readString();

			if (eventClassName.equals(ApplicationSecurityEvent.class.getName()))
			{
				event = new ApplicationSecurityEvent(src);
			} else if (eventClassName.equals(FilesystemSecurityEvent.class.getName()))
			{
				event = new FilesystemSecurityEvent(src);
			} else if (eventClassName.equals(InterprocessSecurityEvent.class.getName()))
			{
				event = new InterprocessSecurityEvent(src);
			} else if (eventClassName.equals(TimeoutSecurityEvent.class.getName()))
			{
				event = new TimeoutSecurityEvent(src);
			} else if (eventClassName.equals(DeviceSecurityEvent.class.getName()))
			{
				// The header id read above is overwritten by the value the device event parsed
				// itself.
				event = new DeviceSecurityEvent(src);
				// device events keep the container id they read themselves
				containerId = event.getContainerId();
			} else
			{
				Log.e("SecurityEvent", "unrecognized event class \"" + eventClassName + "\"");
				// Unknown class names yield null, so callers must handle a null event.
				return null;
			}
			event.setContainerId(containerId);
			return event;
		}
	};

	private int containerId = 0;
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/** Container number from which the event was generated.
	 * 
	 * @return Container id
	 */
	public int getContainerId()
	{
		return containerId;
	}
	
	/** Sets the container number from which the event was generated.
	 * 
	 * @param containerId
	 */
	public void setContainerId(int containerId)
	{
		this.containerId = containerId;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(containerId);
		// The class name selects the subclass constructor in CREATOR, so renaming an event class
		// changes the wire format.
		dest.writeString(this.getClass().getName());
	}
}
