package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/** Describes a caused timeout.
 *  
 */
public class TimeoutSecurityEvent extends SecurityEvent 
{
	@SuppressWarnings("unused") // used via reflection
	public static final Parcelable.Creator<TimeoutSecurityEvent> CREATOR = new Parcelable.Creator<TimeoutSecurityEvent>()
	{
		@Override
		public TimeoutSecurityEvent[] newArray(int size)
		{
			return new TimeoutSecurityEvent[size];
		}
		
		@Override
		public TimeoutSecurityEvent createFromParcel(Parcel src)
		{
			// The base creator reads the shared header and dispatches on the class name, so this
			// cast fails if the parcel holds another event type.
			return (TimeoutSecurityEvent)SecurityEvent.CREATOR.createFromParcel(src);
		}
	};
	
	private SecurityEvent cause;
	
	/** Create a TIMEOUT SecurityEvent.
	 * 
	 */
	public TimeoutSecurityEvent()
	{

	}
	
	/** Create a TIMEOUT SecurityEvent.
	 * 
	 * @param cause The event that caused the timeout.
	 */
	public TimeoutSecurityEvent(SecurityEvent cause)
	{
		this.cause = cause;
	}

	TimeoutSecurityEvent(Parcel in)
	{
		// This class's own loader resolves the cause's class.
		cause = (SecurityEvent) in.readParcelable(getClass().getClassLoader());
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/** Give the event that caused the timeout.
	 * 
	 * @return The event that caused the timeout.
	 */
	public SecurityEvent getCause()
	{
		return cause;
	}
	
	/** Set the event that caused the timeout.
	 * 
	 * @param cause The event that caused the timeout.
	 */
	public void setCause(SecurityEvent cause)
	{
		this.cause = cause;
	}
	
	@Override
	public String toString()
	{
		return new StringBuilder().append("TIMEOUT[")
				.append(cause == null ? "null" : cause)
				.append("]")
				.toString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		// The cause is nested after the base header, using its own class name for dispatch.
		dest.writeParcelable(cause, 0);
	}
}
