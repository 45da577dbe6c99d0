package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;

/** Describes a response to a security event.
 * 
 * ALLOW indicates explicit policy permission to proceed.
 * 
 * NONE indicates an implicit policy permission to proceed.
 * 
 * DENY indicates a policy prohibition to proceed.
 * 
 */
public enum SecurityEventResponse implements Parcelable
{
	/**
	 * Ordinals go over the wire, so reordering or inserting constants changes how existing parcels
	 * decode.
	 */
	NONE, ALLOW, DENY, TIMEOUT, DELIVERY_ERROR, REMOVE_INTENT_RECIPIENTS;

	@SuppressWarnings("unused") // used through reflection
	public static final Parcelable.Creator<SecurityEventResponse> CREATOR = new Parcelable.Creator<SecurityEventResponse>()
	{
		@Override
		public SecurityEventResponse createFromParcel(Parcel source)
		{
			SecurityEventResponse response = null;
			int responseOrdinal = source.readInt();
			// An ordinal outside the constant range throws ArrayIndexOutOfBoundsException.
			response = SecurityEventResponse.values()[responseOrdinal];
			
			if(BuildVersion.PLATFORM_ASF_VERSION == 2)
			{
				// Enum constants are singletons, so the list is read into a fresh instance rather
				// than into one that earlier holders of that constant may still be using.
				ArrayList<String> recipients = new ArrayList<String>();
				source.readStringList(recipients);
				response.setRemovedIntentRecipients(recipients);
			} 
			
			return response;
		}

		@Override
		public SecurityEventResponse[] newArray(int size)
		{
			return new SecurityEventResponse[size];
		}
	};
	
	private ArrayList<String> mRemovedIntentRecipients;
	
	SecurityEventResponse()
	{
		if(BuildVersion.PLATFORM_ASF_VERSION == 2)
		{
			mRemovedIntentRecipients = new ArrayList<String>();
		} 
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	public ArrayList<String> getRemovedIntentRecipients()
	{
		if(BuildVersion.PLATFORM_ASF_VERSION == 2)
		{
			return mRemovedIntentRecipients;
		}
		else
		{
			Log.e("SecurityEventResponse", "Not Supported");
			return null;
		}
	}
	
	public void setRemovedIntentRecipients(ArrayList<String>intentRecipients)
	{
		if(BuildVersion.PLATFORM_ASF_VERSION == 2)
		{
			mRemovedIntentRecipients = intentRecipients;
		}
		else
		{
			Log.e("SecurityEventResponse", "Not Supported");
		}
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(ordinal());
		
		// The list is only present on version 2 builds; reader and writer must agree on
		// PLATFORM_ASF_VERSION.
		if(mRemovedIntentRecipients != null)
		{
			dest.writeStringList(mRemovedIntentRecipients);
		}
	}
}
