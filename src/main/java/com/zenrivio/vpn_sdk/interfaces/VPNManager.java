/*
 * Declares the blocking form of the VPN client API: it covers setup from an InputStream, user
 * authentication, starting and stopping the tunnel, kill switch, protocol choice, and state
 * queries that return booleans, a country string or a ConnectionStatus directly. Country list,
 * data usage, user details and plan change return nothing here and instead take an
 * AuthenticateUserCallback to hand their results back.
 */
package com.zenrivio.vpn_sdk.interfaces;

import androidx.annotation.Keep;

import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;
import com.lanrinor.sdk.listener.VpnStatusListener;
import com.lanrinor.sdk.view.PolarCallback;

import java.io.InputStream;
import java.util.List;
import java.util.Set;

@Keep

public interface VPNManager {
    /**
     * Interface fields are implicitly public, static and final, so this single string is shared by
     * every implementer and can be read without an instance.
     */
    static final String NAME = "mfe.vpn";
    public void init(InputStream stream);
    public boolean isInitialized();
    public void startVpn(String country,Set<String> packagesToCheck);
    public void toggleKillSwitch(Boolean isEnbaled);
    public boolean isVpnConnected();
    public void stopVpn();
    public boolean isVPNPermissionGranted();
    /**
     * The method returns void and declares no checked exception. Its outcome can reach the caller
     * only through a listener registered with addCallbackListner or addStatusCallbackListner, or
     * through an unchecked exception.
     */
    public void authenticateUser(String emailAddress, Class lanriNorServicesClazz,boolean showNotif,String notifTitle,String notifMsg);
    public void updateVpnProtocol(String vpnProtocol,PolarCallback polarCallBack);
    public void addCallbackListner(AuthenticateUserCallback callback);
    public void addStatusCallbackListner(VPNStatusListner vpnCallback);
    public void removeStatusCallbackListner(VPNStatusListner vpnCallback);
    /**
     * The list holds the library's VpnStatusListener type. This is a different type from the
     * VPNStatusListner taken by addStatusCallbackListner and removeStatusCallbackListner, so
     * objects added there are not of this element type.
     */
    public List<VpnStatusListener> getStatusListeners();
    public void updatePackagesAndRetryLastConnection(Set<String> packagesToCheck);
    public void retryLastConnection(AuthenticateUserCallback callback);
    public boolean isAuthenticated();
    public String getSelectedCountry();
    public VPNStatusListner.ConnectionStatus getCurrentConnectionStatus();
    public boolean isVPNConnectionInProgress();
    public void clearAuthentication();
    public void getCountryList(AuthenticateUserCallback authenticateUserCallback);
    public void getDataUsage(AuthenticateUserCallback authenticateUserCallback);
    public void getUserDetails(AuthenticateUserCallback authenticateUserCallback);
    public void requestPlanChange(AuthenticateUserCallback authenticateUserCallback);

}
