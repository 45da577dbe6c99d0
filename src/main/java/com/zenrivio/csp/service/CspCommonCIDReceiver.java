package com.zenrivio.csp.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.zenrivio.csp.internal.base.McCSPClientImpl;
import com.zenrivio.csp.internal.base.enrollment.context.CspSharedCIDStore;
import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.utils.CoreUtils;
import com.zenrivio.csp.internal.base.utils.DeviceUtils;
import com.zenrivio.csp.internal.base.utils.StringUtils;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This receiver will handle client Id broadcast events Type of events:
 * 1.	Send Client Id : Transmit clientId to external app to store
 * 2.	Receive Client Id: Receive clientId to update SharedCid
 */
public class CspCommonCIDReceiver extends BroadcastReceiver
{
    private static final String tag = "CspCommonCIDReceiver";
    private static ReentrantLock lock = new ReentrantLock(true);
    public static final String BROADCAST_MY_CLIENTID = "broadcastmyclientid";
    public static final String CUSTOM_EVENT = "com.zenrivio.csp.clientidinfo";
    public static final String CLIENT_ID = "cliendId";
    public static final String ORIGINATING_PACKAGE = "originating.package";
    public static final String AUTHENTICATION_CODE = "ac";

    /*
     * Broadcast service to publish/share clientId
     */
	private void broadcastClientId(Context context, Intent rcvdIntent)
    {
        if(!isValidBroadcast(context,rcvdIntent))
            return;

        Tracer.i(tag,"Broadcasting Client Id");
        String deviceId = McCSPClientImpl.getInstance(context).getCachedDeviceId();
        if(!StringUtils.isValidString(deviceId)) {
            Tracer.e(tag,"Invalid clientId can't proceed further");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(CUSTOM_EVENT);
        //Set Originating package
        intent.putExtra(ORIGINATING_PACKAGE, context.getPackageName());
        //Target the package that sent the request
        intent.setPackage(rcvdIntent.getStringExtra(ORIGINATING_PACKAGE));
        // Set ClientId
        intent.putExtra(CLIENT_ID, deviceId);
        // Set Auth code
        intent.putExtra(AUTHENTICATION_CODE, CoreUtils.getAuthenticationCode(context, "GET", "", deviceId));
        // Broadcast ClientId
        context.sendBroadcast(intent);

    }

    /*
     * Receive ClientId from External app
     */
    private void handleClientId(Context context, Intent rcvdIntent)
    {
        if(!isValidBroadcast(context,rcvdIntent))
            return;

        lock.lock();
        try
        {
            Tracer.i(tag,"Handle Recieved Client Id");
            String cliendId = rcvdIntent.getStringExtra(CLIENT_ID);
            String pkgName = rcvdIntent.getStringExtra(ORIGINATING_PACKAGE);
            //Update SharedCid in application storage
            CspSharedCIDStore sharedCIDStore = new CspSharedCIDStore(context);
            sharedCIDStore.setSharedCid(cliendId, pkgName, "");
        }
        finally
        {
            lock.unlock();
        }
    }

    /*
     * Auth check handler
     */
    private boolean isValidBroadcast(Context context, Intent rcvdIntent)
    {
        String cliendId = rcvdIntent.getStringExtra(CLIENT_ID);
        String ac = rcvdIntent.getStringExtra(AUTHENTICATION_CODE);
        //Recompute Auth Code and compare already received one
        String authCode = CoreUtils.getAuthenticationCode(context, "GET", "", cliendId);
        //Accept broadcast if authentication matches
        if(StringUtils.isValidString(authCode) && authCode.equals(ac))
        {
            Tracer.i(tag, "Valid CSP Broadcast");
            return true;
        }
        Tracer.i(tag, "InValid CSP Broadcast");
        return false;
    }

    private void forwardToReceivers(Context context, Intent intent)
    {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, 0);

        for (ResolveInfo recr: receivers)
        {
            Intent newIntent = new Intent(intent);
            newIntent.setComponent(new ComponentName(recr.activityInfo.applicationInfo.packageName,
                    recr.activityInfo.name));
            context.sendBroadcast(newIntent);
        }
    }

    /*
    * Broadcast receiver to get Client Id info
    */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(null == context || null == intent || null == intent.getAction() || !intent.getAction().equals(CUSTOM_EVENT))
        {
            Tracer.e(tag, "Invalid broadcast recieved");
            return;
        }

        String pkgName = intent.getStringExtra(ORIGINATING_PACKAGE);
        Tracer.i(tag, "Received from package: " + pkgName);
        if(pkgName == null || pkgName.equals(context.getPackageName())) //Discard broadcast from same app
        {
            Tracer.i(tag, "Broadcast recieved from same package or was not valid ");
            return;
        }

        if(intent.getBooleanExtra(BROADCAST_MY_CLIENTID, false)) //Capture the intent and check for its intent type.
        {
            broadcastClientId(context, intent);  //if intent is a request, process it and broadcast Client Id
        }
        else
        {
            handleClientId(context, intent);     //Handle received ClientId from External App
        }
    }

    /*
     * Broadcast send request
     */
	public void sendBroadCast(Context context)
    {
        if(context == null)
            return;

        Tracer.i(tag,"SendBroadcast to collect shared cid");
        Intent intentQ = new Intent();
        intentQ.setAction(CUSTOM_EVENT);
        //Set Originating package
        intentQ.putExtra(ORIGINATING_PACKAGE, context.getPackageName());
        //Intent asks to broadcast its own ClientId
        intentQ.putExtra(BROADCAST_MY_CLIENTID, true);
        //Send empty clientId in the request since it has asked to send its ClientId
        intentQ.putExtra(CLIENT_ID , "");
        //Set Auth Code
        intentQ.putExtra(AUTHENTICATION_CODE, CoreUtils.getAuthenticationCode(context, "GET", "", ""));
        //send the broadcast
        if (DeviceUtils.getSDKVersion(context) >= 26) {
            //Send explicitly to each matching receiver
            forwardToReceivers(context, intentQ);
        } else {
            context.sendBroadcast(intentQ);
        }
    }
}
