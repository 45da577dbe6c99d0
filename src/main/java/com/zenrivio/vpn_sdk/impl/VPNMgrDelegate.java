/*
 * Null-checking front for a VPNManager held in the static mImpl, which every instance of this
 * class shares. getVPNManger fetches the manager once through Sdk getService under "mfe.vpn" and
 * caches it, and setVPNServiceAPI can overwrite it. Each interface method forwards to mImpl when
 * it is set; otherwise actions do nothing and queries return a fixed default of DISCONNECTED, null
 * or false.
 */
package com.zenrivio.vpn_sdk.impl;

import android.content.Context;

import androidx.annotation.Keep;

import com.zenrivio.sdk.framework.core.Sdk;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;
import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;
import com.lanrinor.sdk.listener.VpnStatusListener;
import com.lanrinor.sdk.view.PolarCallback;

import java.io.InputStream;
import java.util.List;
import java.util.Set;

@Keep
public class VPNMgrDelegate implements VPNManager {
    /**
     * volatile lets the unsynchronized null checks in the forwarding methods see a value stored by
     * getVPNManger or setVPNServiceAPI on another thread.
     */
    private static volatile VPNManager mImpl;

    /**
     * Returns the cached manager itself, not a delegate; synchronized keeps concurrent first calls
     * from each doing the lookup, a null result is retried on the next call, and a service that is
     * not a VPNManager makes the cast throw ClassCastException.
     */
    public synchronized static VPNManager getVPNManger(Context context) {
        if( mImpl == null){
            mImpl = (VPNManager)Sdk.getInstance().getService(context, "mfe.vpn");
        }
        return mImpl;
    }

    /**
     * Before mImpl is set, listeners passed here are dropped rather than queued, so getVPNManger
     * has to run first.
     */
    @Override
    public void addCallbackListner(AuthenticateUserCallback listner) {
        if(mImpl != null) {
            mImpl.addCallbackListner(listner);
        }
    }

    @Override
    public void addStatusCallbackListner(VPNStatusListner listener){
        if(mImpl != null) {
            mImpl.addStatusCallbackListner(listener);
        }
    }

    @Override
    public void authenticateUser(String callingActivityName, Class startActivityCls,
                                 boolean isUserRegistered, String emailId, String passWord){
        if(mImpl != null) {
            mImpl.authenticateUser( callingActivityName, startActivityCls,
                    isUserRegistered, emailId, passWord);
        }
    }

    @Override
    public void clearAuthentication(){
        if(mImpl != null) {
            mImpl.clearAuthentication();
        }
    }

    @Override
    public void getCountryList(AuthenticateUserCallback listner){
        if(mImpl != null) {
            mImpl.getCountryList(listner);
        }
    }

    /**
     * With no manager available this reports DISCONNECTED rather than null.
     */
    @Override
    public VPNStatusListner.ConnectionStatus getCurrentConnectionStatus(){
        if(mImpl != null) {
            return mImpl.getCurrentConnectionStatus();
        }
        return VPNStatusListner.ConnectionStatus.DISCONNECTED;
    }

    @Override
    public void getDataUsage(AuthenticateUserCallback listner){
        if(mImpl != null) {
            mImpl.getDataUsage(listner);
        }
    }

    @Override
    public String getSelectedCountry(){
        if(mImpl != null) {
            return mImpl.getSelectedCountry();
        }
        return null;
    }

    /**
     * Null rather than an empty list when no manager is set, so callers iterating the result need
     * a null check.
     */
    @Override
    public List<VpnStatusListener> getStatusListeners(){
        if(mImpl != null) {
            return mImpl.getStatusListeners();
        }
        return null;
    }

    @Override
    public void getUserDetails(AuthenticateUserCallback listner){
        if(mImpl != null) {
            mImpl.getUserDetails(listner);
        }
    }

    @Override
    public void init(InputStream resId){
        if(mImpl != null) {
            mImpl.init(resId);
        }
    }

    /**
     * Short-circuit evaluation calls mImpl.isAuthenticated() only when mImpl is set, matching the
     * if guards elsewhere.
     */
    @Override
    public boolean isAuthenticated() {
        return mImpl != null && mImpl.isAuthenticated();
    }

    @Override
    public boolean isInitialized(){
        if(mImpl != null) {
           return mImpl.isInitialized();
        }
        return false;
    }

    @Override
    public boolean isVPNConnectionInProgress(){
        if(mImpl != null) {
            return mImpl.isVPNConnectionInProgress();
        }
        return false;
    }

    @Override
    public boolean isVPNPermissionGranted(){
        if(mImpl != null) {
            return mImpl.isVPNPermissionGranted();
        }
        return false;
    }

    @Override
    public boolean isVpnConnected(){
        if(mImpl != null) {
            return mImpl.isVpnConnected();
        }
        return false;
    }

    @Override
    public void removeStatusCallbackListner(VPNStatusListner listener){
        if(mImpl != null) {
            mImpl.removeStatusCallbackListner(listener);
        }
    }

    @Override
    public void requestPlanChange(AuthenticateUserCallback listner){
        if(mImpl != null) {
            mImpl.requestPlanChange(listner);
        }
    }

    @Override
    public void retryLastConnection(AuthenticateUserCallback listner){
        if(mImpl != null) {
            mImpl.retryLastConnection(listner);
        }
    }

    @Override
    public void startVpn(String country, Set<String> packageSettings){
        if(mImpl != null) {
            mImpl.startVpn(country, packageSettings);
        }
    }

    @Override
    public void stopVpn(){
        if(mImpl != null) {
            mImpl.stopVpn();
        }
    }

    @Override
    public void toggleKillSwitch(Boolean enabled){
        if(mImpl != null) {
            mImpl.toggleKillSwitch(enabled);
        }
    }

    @Override
    public void updatePackagesAndRetryLastConnection(Set<String> packageSettings){
        if(mImpl != null) {
            mImpl.updatePackagesAndRetryLastConnection(packageSettings);
        }
    }

    @Override
    public void updateVpnProtocol(String protocol, PolarCallback listener){
        if(mImpl != null) {
            mImpl.updateVpnProtocol(protocol, listener);
        }
    }

    /**
     * Instance method writing the static field, so it replaces the manager for every
     * VPNMgrDelegate and for later getVPNManger calls; passing null returns all methods to their
     * defaults until getVPNManger looks the service up again.
     */
    public void setVPNServiceAPI(VPNManager vpnService) {
        VPNMgrDelegate.mImpl = vpnService;
    }
}
