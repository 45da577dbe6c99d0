/*
 * Reports whether the device has telephony: identifiers "sdk" or "google_sdk" (any case) answer
 * true directly; otherwise PackageManager's FEATURE_TELEPHONY check decides.
 */
package com.zenrivio.csp.internal.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class SDK8Utils 
{
	private static boolean hasSystemFeature2(Context ctx, String type) 
	{
		return ctx.getPackageManager().hasSystemFeature(type);
	}

	public static boolean hasTelephonyHardware(Context ctx)
	{
	   if(ctx == null)
	      return false;
	   
		String manu = DeviceUtils.getPhoneIdentifier();
		if(manu != null && (manu.equalsIgnoreCase("sdk") || manu.equalsIgnoreCase("google_sdk")))
			return true;
		
		return hasSystemFeature2(ctx, PackageManager.FEATURE_TELEPHONY);
	}
}
