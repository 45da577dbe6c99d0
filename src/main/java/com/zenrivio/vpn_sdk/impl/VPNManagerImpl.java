/*
 * Wraps a VPNManagerAsync backend obtained from VpnServiceFactory and exposes it as a VPNManager,
 * mostly by forwarding each call. Backend results for initialization, authentication and
 * connection requests come back through the internal mAuthCallbackListner, which turns them into
 * ConnectionStatus values on mStatusListner and records the selected country. getCountryList,
 * retryLastConnection and startVpn check isAuthenticated first and report
 * AUTHENTICATIONNOTCOMPLETED instead of calling the backend. One shared instance is kept in
 * mVpnServiceImpl, and setVPNServiceAPI swaps the backend, callback and status listener together.
 */
package com.zenrivio.vpn_sdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.vpn_sdk.interfaces.VPNManager;
import com.zenrivio.vpn_sdk.interfaces.VPNManagerAsync;
import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;
import com.lanrinor.sdk.listener.VpnStatusListener;
import com.lanrinor.sdk.model.DataUsageResponse;
import com.lanrinor.sdk.model.UserInfo;
import com.lanrinor.sdk.view.PolarCallback;

import java.io.InputStream;
import java.util.List;
import java.util.Set;

@Keep
public class VPNManagerImpl extends GenericDelegable implements VPNManager {
    public static final String VPN_SERVICE_NAME = "LanriNorVPNService";
    private static final String TAG = "VPNManagerImpl";

    /**
     * Backend that does the VPN work; only addCallbackListner, addStatusCallbackListner,
     * authenticateUser, isAuthenticated and removeStatusCallbackListner check it for null before
     * use.
     */
    private VPNManagerAsync vpnServiceAPI;
    VPNStatusListner mStatusListner = null;
    /**
     * Written by onCountrySelected and read only through getSelectedCountry.
     */
    private String mSelectedCountry = null;
    /**
     * Shared instance created lazily by getInstance; VPNTimeOutWorker gets its manager through it.
     */
    static VPNManagerImpl mVpnServiceImpl;

    /**
     * Field initializers, including mAuthCallbackListner, run after super(context) and before
     * these two assignments, so the callback exists before the backend is created.
     */
    public VPNManagerImpl(Context context) {
        super(context);
        vpnServiceAPI = VpnServiceFactory.createVpnManager(context, VPN_SERVICE_NAME);
        mStatusListner = VPNStatusListner.getInstance();
    }

    /**
     * Only the first call's context builds the instance; later calls return it and ignore their
     * context argument.
     */
    public static VPNManagerImpl getInstance(Context context) {
        if (mVpnServiceImpl == null)
            mVpnServiceImpl = new VPNManagerImpl(context);
        return mVpnServiceImpl;
    }

    /**
     * Replaces backend, internal callback and status listener at once, so later init,
     * authenticateUser or startVpn calls hand the new callback to the new backend.
     */
    public void setVPNServiceAPI(VPNManagerAsync vpnServiceAPI, AuthenticateUserCallback mAuthCallbackListner, VPNStatusListner mStatusListner) {
        this.mAuthCallbackListner = mAuthCallbackListner;
        this.vpnServiceAPI = vpnServiceAPI;
        this.mStatusListner = mStatusListner;
    }

    /**
     * Callback handed to the backend by init, authenticateUser, startVpn and
     * updatePackagesAndRetryLastConnection; only the authentication, initialization and
     * country-selection events change state here, the rest are empty or just log.
     */
    public AuthenticateUserCallback mAuthCallbackListner = new AuthenticateUserCallback() {

        @Override
        public void onPlanChangeRequested() {

        }

        @Override
        public void onAuthFaliure(Throwable error) {
            // Matched as a substring, so a message such as "HTTP 451 Unavailable" gives
            // POLAR_API_GEO_LOC_ERROR, while "timeout" or a null message gives ERROR.
            String message = error.getMessage();
            // HTTP 451 signals that the service is unavailable at the user's location
            if (message != null && message.contains("451")) {
                mStatusListner.notify(VPNStatusListner.ConnectionStatus.POLAR_API_GEO_LOC_ERROR);
            } else {
                mStatusListner.notify(VPNStatusListner.ConnectionStatus.ERROR);
            }
        }

        @Override
        public void onAuthSuccess() {
            mStatusListner.notify(VPNStatusListner.ConnectionStatus.AUTHENTICATIONSUCCESS);
        }

        @Override
        public void onCountryListResponse(List<CountryStructure> response) {
        }

        @Override
        public void onCountrySelected(String country) {
            // Stored even while disconnected, but getSelectedCountry hides it until isVpnConnected
            // returns true.
            mSelectedCountry = country;
        }

        @Override
        public void onDataUsageResponse(DataUsageResponse response) {
        }

        @Override
        public void onInitialized(boolean result) {
            Tracer.d(TAG, "TbSdk, onInitialized" + result);
            if (result == true)
                mStatusListner.notify(VPNStatusListner.ConnectionStatus.INITIALIZED);
            else
                mStatusListner.notify(VPNStatusListner.ConnectionStatus.INITIALIZATIONFAILED);
        }

        @Override
        public void onNeedPermission() {
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.i(TAG, "onNeedPermission");
            }
        }

        @Override
        public void onNetworkError(Throwable error) {

        }

        @Override
        public void onUserInfo(UserInfo response) {
        }

    };

    /**
     * Both add methods register the listener directly on the backend and do nothing when no
     * backend is set.
     */
    public void addCallbackListner(AuthenticateUserCallback listener) {
        if (vpnServiceAPI != null)
            vpnServiceAPI.addCallbackListner(listener);
    }

    public void addStatusCallbackListner(VPNStatusListner listener) {
        if (vpnServiceAPI != null)
            vpnServiceAPI.addStatusCallbackListner(listener);
    }

    /**
     * A null activity name or missing backend is reported as INITIALIZATIONFAILED; otherwise the
     * outcome arrives later on mAuthCallbackListner, never on a caller-supplied callback.
     */
    public void authenticateUser(String callingActivityName, Class startActivityCls, boolean isUserRegistered, String emailId, String passWord) {
        if (callingActivityName != null && vpnServiceAPI != null) {
            vpnServiceAPI.authenticateUser2(callingActivityName, startActivityCls, mAuthCallbackListner, isUserRegistered, emailId, passWord);
        } else {
            mStatusListner.notify(VPNStatusListner.ConnectionStatus.INITIALIZATIONFAILED);
        }
    }

    public void clearAuthentication() {
        vpnServiceAPI.clearAuthentication();
    }

    /**
     * When authenticated, a null listener makes this a silent no-op; when not authenticated,
     * AUTHENTICATIONNOTCOMPLETED is emitted whatever the listener is. retryLastConnection follows
     * the same pattern.
     */
    public void getCountryList(AuthenticateUserCallback listner) {
        if (isAuthenticated()) {
            if (listner != null)
                vpnServiceAPI.getCountryList(listner);
        } else {
            mStatusListner.notify(VPNStatusListner.ConnectionStatus.AUTHENTICATIONNOTCOMPLETED);
        }
    }

    public VPNStatusListner.ConnectionStatus getCurrentConnectionStatus() {
        return vpnServiceAPI.getCurrentConnectionStatus();
    }

    /**
     * No authentication check here; a null listener just skips the backend call, as in
     * getUserDetails.
     */
    public void getDataUsage(AuthenticateUserCallback listner) {
        if (listner != null)
            vpnServiceAPI.getDataUsage(listner);
    }

    /**
     * Same name VPNMgrDelegate passes to Sdk getService.
     */
    public String getName() {
        return "mfe.vpn";
    }

    /**
     * Returns null whenever the VPN is not connected, even if a country was selected earlier.
     */
    public String getSelectedCountry() {
        if (isVpnConnected())
            return mSelectedCountry;
        return null;
    }


    public List<VpnStatusListener> getStatusListeners() {
        return vpnServiceAPI.getStatusListeners();
    }

    public void getUserDetails(AuthenticateUserCallback listner) {
        if (listner != null)
            vpnServiceAPI.getUserDetails(listner);
    }

    /**
     * The initialization result is delivered to onInitialized, which emits INITIALIZED or
     * INITIALIZATIONFAILED.
     */
    public void init(InputStream resId) {
        vpnServiceAPI.init(mAuthCallbackListner, resId);
    }

    /**
     * Returns false instead of failing when no backend is set, so the guarded methods then report
     * AUTHENTICATIONNOTCOMPLETED.
     */
    public boolean isAuthenticated() {
        if (vpnServiceAPI != null)
            return vpnServiceAPI.isAuthenticated();
        return false;
    }

    public boolean isInitialized() {
        return vpnServiceAPI.isInitialized();
    }

    public boolean isVPNConnectionInProgress() {
        return vpnServiceAPI.isVPNConnectionInProgress();
    }

    /**
     * The logged value comes from a separate backend query made only when INFO logging is enabled.
     */
    public boolean isVPNPermissionGranted() {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "VPNPermissionGranted status " + vpnServiceAPI.isVPNPermissionGranted());
        }
        return vpnServiceAPI.isVPNPermissionGranted();
    }

    public boolean isVpnConnected() {
        return vpnServiceAPI.isVpnConnected();
    }

    public void removeStatusCallbackListner(VPNStatusListner listener) {
        if (vpnServiceAPI != null)
            vpnServiceAPI.removeStatusCallbackListner(listener);
    }

    public void requestPlanChange(AuthenticateUserCallback listner) {
        vpnServiceAPI.requestPlanChange(listner);
    }

    public void retryLastConnection(AuthenticateUserCallback listner) {
        if (isAuthenticated()) {
            if (listner != null)
                vpnServiceAPI.retryLastConnection(listner);
        } else {
            mStatusListner.notify(VPNStatusListner.ConnectionStatus.AUTHENTICATIONNOTCOMPLETED);
        }
    }

    /**
     * A null country reconnects through the backend's updatePackagesAndRetryLastConnection with
     * the new package set; any other value starts a connection to that country, and both report
     * through mAuthCallbackListner.
     */
    public void startVpn(String country, Set<String> packageSettings) {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "startVpnAPI for country in VPNMAnager Impk " + isAuthenticated());
        }
        if (isAuthenticated()) {
            if (country == null) {
                vpnServiceAPI.updatePackagesAndRetryLastConnection(mAuthCallbackListner, packageSettings);
            } else {
                vpnServiceAPI.startVpn(country, mAuthCallbackListner, packageSettings);
            }
        } else {
            mStatusListner.notify(VPNStatusListner.ConnectionStatus.AUTHENTICATIONNOTCOMPLETED);
        }
    }

    public void stopVpn() {
        vpnServiceAPI.stopVpn();
    }

    public void toggleKillSwitch(Boolean enabled) {
        vpnServiceAPI.toggleKillSwitch(enabled);
    }

    /**
     * Forwards to the backend's updatePackages with the internal callback and, unlike startVpn
     * with a null country, makes no authentication check.
     */
    public void updatePackagesAndRetryLastConnection(Set<String> packageSettings) {
        vpnServiceAPI.updatePackages(mAuthCallbackListner, packageSettings);
    }

    /**
     * Results go to the caller's PolarCallback, not to mAuthCallbackListner.
     */
    public void updateVpnProtocol(String protocol, PolarCallback listener) {
        vpnServiceAPI.updateVpnProtocol(protocol, listener);
    }
}
