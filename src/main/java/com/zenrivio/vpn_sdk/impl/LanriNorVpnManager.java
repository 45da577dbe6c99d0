/*
 * Wraps a LanriNor VpnClient behind the VPNManagerAsync interface and turns client results and
 * status changes into calls on the app's AuthenticateUserCallback and VPNStatusListner. init
 * parses the license first. authenticateUser2 then builds the client from the license's host name,
 * SPKI values and partner name, registers the status listener and authenticates. Later calls
 * forward to that client, and each passes the one shared PolarCallbackHandler. Each forwarding
 * call stores its callback in authCallback, so the handler answers whichever callback was stored
 * last. Connect calls also queue a delayed timeout worker, which the status listener cancels once
 * the client reports CONNECTED.
 */
package com.zenrivio.vpn_sdk.impl;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.vpn_sdk.config.PartnerHostInfo;
import com.zenrivio.vpn_sdk.config.parser.LicenseFileParser;
import com.zenrivio.vpn_sdk.interfaces.VPNManagerAsync;
import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;
import com.lanrinor.pub.aidl.VpnConnectionStatus;
import com.lanrinor.sdk.client.VpnClient;
import com.lanrinor.sdk.client.VpnClientBuilder;
import com.lanrinor.sdk.error.AccountStatusError;
import com.lanrinor.sdk.error.PolarbearApiError;
import com.lanrinor.sdk.listener.VpnStatusListener;
import com.lanrinor.sdk.model.AnalyticEvent;
import com.lanrinor.sdk.model.Country;
import com.lanrinor.sdk.model.DataUsageResponse;
import com.lanrinor.sdk.model.UserInfo;
import com.lanrinor.sdk.model.VpnProtocol;
import com.lanrinor.sdk.view.PolarCallback;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter from the VPNManagerAsync interface onto the LanriNor VpnClient. The client exists only
 * after authenticateUser2 builds it, so most methods do nothing until then.
 */
public class LanriNorVpnManager implements VPNManagerAsync {

    /**
     * Used by the license parser and for the WorkManager lookups in scheduleWorker and the status
     * listener.
     */
    private Context context;
    /**
     * Created in the constructor; authenticateUser2 configures it and builds the client from it.
     */
    public VpnClientBuilder clientBuilder;
    /**
     * Null until authenticateUser2 builds it; every other method that touches it checks for null
     * first and otherwise does nothing or returns a default.
     */
    private VpnClient vpnClient;
    /**
     * Set by init; null when parsing failed, which isInitialized reports as not initialized.
     */
    private PartnerHostInfo license;
    /**
     * One handler instance is passed to every client request, and it routes each answer to the
     * current authCallback.
     */
    private PolarCallbackHandler polarCallback;
    /**
     * Refilled on each country list response and then handed to authCallback; its entries carry
     * lower-cased ISO codes.
     */
    private ArrayList<CountryStructure> countryList = new ArrayList<>();
    private final static String TAG = "TbSdkLogs";
    /**
     * Minutes before VPNTimeOutWorker runs, unless a CONNECTED status cancels it first.
     */
    private int workDelayMinutes = 4;
    /**
     * Starts as VPNStatusListner.getInstance() and is replaced by addStatusCallbackListner and
     * removeStatusCallbackListner; the status listener and the error handlers notify it.
     */
    private VPNStatusListner statusCallback;
    /**
     * Overwritten by almost every request method, so a response reaches the most recently stored
     * callback, not necessarily the one passed with the request.
     */
    public AuthenticateUserCallback authCallback;
    /**
     * Static table from client statuses to app statuses. Several client states collapse:
     * PRE_CONNECTING and CONNECTING both become CONNECTING, and ERROR becomes SDK_API_ERROR.
     */
    private static HashMap<VpnConnectionStatus, VPNStatusListner.ConnectionStatus> connectionStatusMap = new HashMap<>();
    /**
     * Static, so it is shared by all instances; filled from country list responses, keyed by
     * lower-cased connectable ISO, and read by startVpn.
     */
    private static HashMap<String, Country> countryByIso = new HashMap<>();

    static {
        // A client status not listed here makes get return null, which the listener drops and the
        // status checks treat as no match.
        connectionStatusMap.put(VpnConnectionStatus.INITIALIZING, VPNStatusListner.ConnectionStatus.INITIALIZING);
        connectionStatusMap.put(VpnConnectionStatus.CONNECTING, VPNStatusListner.ConnectionStatus.CONNECTING);
        connectionStatusMap.put(VpnConnectionStatus.CONNECTED, VPNStatusListner.ConnectionStatus.CONNECTED);
        connectionStatusMap.put(VpnConnectionStatus.DISCONNECTED, VPNStatusListner.ConnectionStatus.DISCONNECTED);
        connectionStatusMap.put(VpnConnectionStatus.ERROR, VPNStatusListner.ConnectionStatus.SDK_API_ERROR);
        connectionStatusMap.put(VpnConnectionStatus.PRE_CONNECTING, VPNStatusListner.ConnectionStatus.CONNECTING);
        connectionStatusMap.put(VpnConnectionStatus.NEEDS_VPN_PERMISSION, VPNStatusListner.ConnectionStatus.VPN_PERMISSION_NEEDED);
        connectionStatusMap.put(VpnConnectionStatus.PERMISSION_REVOKED, VPNStatusListner.ConnectionStatus.PERMISSIONDECLINED);
    }

    @Override
    public void init(AuthenticateUserCallback initCallback, InputStream licenceJsonFile) {

        // Success is judged only by a non-null result; the callback is told true or false
        // accordingly.
        license = LicenseFileParser.parsePartnerHostInfo(context, licenceJsonFile);
        Tracer.d(TAG, "initLicense"+license);
        if (license != null) {
            initCallback.onInitialized(true);
        } else {
            initCallback.onInitialized(false);
        }
    }

    @Override
    public void updatePackagesAndRetryLastConnection(AuthenticateUserCallback callback, Set<String> whiteListPackage) {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "startVpnAPI for closest Client value "+vpnClient);
        }
        // Connects to the closest server rather than retrying the last connection: it queues the
        // timeout worker, applies the package list if one is given, then calls connectClosest.
        if (vpnClient != null) {
            scheduleWorker();
            if (whiteListPackage != null) {
                vpnClient.updateWhiteListPackages(whiteListPackage);
            }
            vpnClient.connectClosest(polarCallback);
            authCallback = callback;
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.d(TAG, "startVpnAPI");
            }
        }

    }

    @Override
    public void updatePackages (AuthenticateUserCallback callback, Set<String> whiteListPackage) {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "updateWhiteListPackages"+vpnClient);
        }
        // Updates the package list if given and retries the last connection; unlike the connect
        // calls, it queues no timeout worker.
        if (vpnClient != null) {
            if (whiteListPackage != null) {
                vpnClient.updateWhiteListPackages(whiteListPackage);
            }
            vpnClient.retryLastConnection(polarCallback);
            authCallback = callback;
        }
    }

    @Override
    public void authenticateUser2(String emailOrToken, Class vpnConfigurationActivity, AuthenticateUserCallback callback, boolean customLogViewEnabled, String partnerName, String selectedVpnProtocol) {
        // An empty, blank or literal "null" partner name falls back to the license's partner name,
        // e.g. "  " or "NULL" both use license.getPartnerName().
        if (partnerName == null || partnerName.trim().equalsIgnoreCase("") || "null".equalsIgnoreCase(partnerName))
            partnerName = license.getPartnerName();

        if (Tracer.isLoggable(TAG, Log.DEBUG)) {
            // The try block guards only the debug message; any exception while building it is
            // logged, not thrown.
            try {
                Tracer.d(TAG, "TB, VPN License is :" + license +" \nLicense Details \nHost Name: "+license.getHostName()
                        +" SHA SPKI: " +  Arrays.toString(LicenseFileParser.splitPipeValues(license.getSpki())) + " Partner Name: "+partnerName
                +", selectedVpnProtocol : " +selectedVpnProtocol);
            } catch (Exception e) {
                Tracer.d(TAG, e.getMessage());
            }
        }
        // OpenVPN is the default; WireGuard is chosen when the argument contains the lower-cased
        // text of VpnProtocol.WIREGUARD. The match is case-sensitive, so an upper-case argument
        // stays on OpenVPN.
        VpnProtocol vpnProtocol = VpnProtocol.OPENVPN;
        if(selectedVpnProtocol.contains(VpnProtocol.WIREGUARD.toString().toLowerCase()))
            vpnProtocol = VpnProtocol.WIREGUARD;
        Tracer.d(TAG,"authenticateUser() vpnProtocol : "+vpnProtocol);
        // Builds a new client on every call and replaces any earlier one. The host is pinned to
        // the SPKI values split from the license, with a 30-second inactivity timeout, at most 3
        // connection attempts and the fallback API on.
        vpnClient = clientBuilder
                .setHostname(license.getHostName(), (LicenseFileParser.splitPipeValues(license.getSpki())))
                .setPartnerName(partnerName)
                .setConfigActivity(vpnConfigurationActivity)
                .setLoggingEnabled(customLogViewEnabled)
                .alwaysShowDefaultNotification()
                .setNetworkInactivityTimeout(30, TimeUnit.SECONDS)
                .withNotificationAction(null)
                .useFallbackApi(true)
                .setVpnProtocol(vpnProtocol)
                .setMaximumConnectionAttempts(3)
                .build();

        if (vpnClient != null) {
            // The listener is registered before authenticating, so status changes from this client
            // reach statusCallback from the start.
            vpnClient.addVpnStatusListener(vpnStatusListener);
            // The outcome arrives through polarCallback, e.g. onAuthSuccess on success.
            vpnClient.authenticate(emailOrToken, polarCallback);
            authCallback = callback;
            if (Tracer.isLoggable(TAG, Log.DEBUG))
                Tracer.d(TAG, "authenticateAPI");
        }

    }

    @Override
    public void startVpn(String countryIso, AuthenticateUserCallback callback, Set<String> whiteListPackage) {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "startVpnAPI for country "+countryIso);
        }
        if (vpnClient != null) {

            // countryByIso is filled only by an earlier country list response and has lower-case
            // keys, so an upper-case code or an unknown code is sent as given. When the code is
            // found, it is replaced by the Country's connectable ISO as the client returned it,
            // not lower-cased.
            Country country = countryByIso.get(countryIso);
            if (country != null) {
                countryIso = country.getConnectableIso();
            }
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.d(TAG, "startVpnAPI for country From Hashmap"+country+" , connectableIso : "+countryIso);
            }
            // The REPLACE policy restarts the timeout delay on every connect, so only the latest
            // attempt's worker is pending.
            scheduleWorker();
            if (whiteListPackage != null) {
                vpnClient.updateWhiteListPackages(whiteListPackage);
            }
            vpnClient.connectCountry(countryIso, polarCallback);
            authCallback = callback;
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.d(TAG, "startVpnAPI");
            }
        }

    }

    public LanriNorVpnManager(Context context) {
        this.context = context;
        clientBuilder = new VpnClientBuilder(context);
        polarCallback = new PolarCallbackHandler();
        statusCallback = VPNStatusListner.getInstance();
    }


    private void scheduleWorker() {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "initWorker");
        }
        // The worker runs after workDelayMinutes, 4 by default, unless the listener cancels it
        // first.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(VPNTimeOutWorker.class)
                .setInitialDelay(workDelayMinutes, TimeUnit.MINUTES)
                .build();
        // Uses TAG as the unique work name. The listener cancels this work by that unique name
        // when CONNECTED is reached.
        WorkManager.getInstance(context)
                .beginUniqueWork(TAG, ExistingWorkPolicy.REPLACE, workRequest)
                .enqueue();

    }


    @Override
    public void addCallbackListner(AuthenticateUserCallback callback) {
        // Only swaps the callback; no request is made.
        authCallback = callback;
    }

    @Override
    public void addStatusCallbackListner(VPNStatusListner callback) {
        // Before a client exists, nothing changes, including statusCallback.
        if (vpnClient != null) {
            // The contains check avoids adding the same listener to the client a second time.
            if (!vpnClient.getStatusListeners().contains(vpnStatusListener)) {
                Tracer.d(TAG, "addStatusCallbackListner");
                vpnClient.addVpnStatusListener(vpnStatusListener);
            }
            statusCallback = callback;
            // Replays the current status to the new callback at once, with wasPlanAlreadyPaid
            // false; if the status is already CONNECTED, this also cancels the timeout worker.
            VpnConnectionStatus currentConnectionStatus = vpnClient.getCurrentConnectionStatus();
            if (currentConnectionStatus != null) {
                vpnStatusListener.onStatusChanged(currentConnectionStatus, false);
            }
        }
    }


    @Override
    public void clearAuthentication() {
        if(vpnClient != null) {
            vpnClient.clearAuthentication();
        }
    }


    @Override
    public void getCountryList(AuthenticateUserCallback callback) {
        if (vpnClient != null) {
            authCallback = callback;
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "getCountryListAPI");
            // The response arrives in onCountryListResponse, which refills countryList and
            // countryByIso.
            vpnClient.getCountryList(polarCallback);
        }

    }

    @Override
    public VPNStatusListner.ConnectionStatus getCurrentConnectionStatus() {
        // Returns DISCONNECTED when there is no client or no status; a status missing from
        // connectionStatusMap returns null instead.
        if (vpnClient != null) {
            VpnConnectionStatus currentConnectionStatus = vpnClient.getCurrentConnectionStatus();
            if (currentConnectionStatus != null) {
                return connectionStatusMap.get(currentConnectionStatus);
            }
        }
        return VPNStatusListner.ConnectionStatus.DISCONNECTED;
    }

    @Override
    public void getDataUsage(AuthenticateUserCallback callback) {
        if (vpnClient != null) {
            vpnClient.getDataUsage(polarCallback);
            authCallback = callback;
        }

    }

    @Override
    public List<VpnStatusListener> getStatusListeners() {
        // Before authenticateUser2 has built a client, this returns an empty list.
        if (vpnClient == null) {
            return new ArrayList<>();
        }
        return vpnClient.getStatusListeners();
    }

    @Override
    public void getUserDetails(AuthenticateUserCallback callback) {
        if (vpnClient != null) {
            vpnClient.getUser(polarCallback);
            authCallback = callback;
        }

    }

    @Override
    public boolean isAuthenticated() {
        if (Tracer.isLoggable(TAG, Log.INFO)) {
            Tracer.d(TAG, "isAuthenticated");
        }
        if (vpnClient == null) {
            return false;
        } else {
            return vpnClient.isAuthenticated();
        }
    }

    @Override
    public boolean isInitialized() {
        if (license != null)
            return true;
        return false;
    }

    @Override
    public boolean isVPNConnectionInProgress() {
        if (vpnClient != null) {
            VpnConnectionStatus currentConnectionStatus = vpnClient.getCurrentConnectionStatus();
            // PRE_CONNECTING counts as in progress too, since it maps to CONNECTING.
            if ((currentConnectionStatus != null) && connectionStatusMap.get(currentConnectionStatus) == VPNStatusListner.ConnectionStatus.CONNECTING)
                return true;
        }
        return false;
    }

    @Override
    public boolean isVPNPermissionGranted() {
        if(vpnClient != null) {
            return vpnClient.isVpnPermissionGranted();
        }
        return false;
    }

    @Override
    public boolean isVpnConnected() {
        if(vpnClient != null) {
            VpnConnectionStatus currentConnectionStatus = vpnClient.getCurrentConnectionStatus();
            // Only a status that maps to CONNECTED counts; no client or a null status gives false.
            if((currentConnectionStatus != null) && connectionStatusMap.get(currentConnectionStatus) == VPNStatusListner.ConnectionStatus.CONNECTED)
                return true;
        }
        return false;
    }

    @Override
    public void removeStatusCallbackListner(VPNStatusListner callback) {
        if (vpnClient != null) {
            // Unregisters the shared listener from the client and stores the given callback in
            // statusCallback.
            vpnClient.removeVpnStatusListener(vpnStatusListener);
            statusCallback = callback;
        }
    }

    @Override
    public void requestPlanChange(AuthenticateUserCallback callback) {
        // Does nothing until authenticateUser2 has built the client, or when no callback is given.
        if (vpnClient != null && callback != null) {
            vpnClient.requestPlanChange(polarCallback);
            authCallback = callback;
        }
    }

    @Override
    public void retryLastConnection(AuthenticateUserCallback callback) {
        if (vpnClient != null) {
            // Retries through the client without queuing the timeout worker.
            vpnClient.retryLastConnection(polarCallback);
            authCallback = callback;
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.d(TAG, "retryLastConnectionAPI");
            }
        }
    }

    @Override
    public void stopVpn() {
        if (vpnClient != null) {
            // Disconnects without cancelling any queued timeout worker.
            vpnClient.disconnect();
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "stopVpnAPI");
        }

    }


    @Override
    public void toggleKillSwitch(Boolean status) {
        if (vpnClient != null) {
            vpnClient.toggleKillSwitch(status);
        }
    }

    @Override
    public void updateVpnProtocol(@NonNull String vpnProtocolName, PolarCallback callback) {
        VpnProtocol vpnProtocol = VpnProtocol.OPENVPN;
        // Exact, case-sensitive match on "wireguard"; anything else, including "WireGuard",
        // selects OpenVPN. The given callback goes straight to the client, not through
        // polarCallback.
        if (vpnProtocolName.contentEquals("wireguard"))
            vpnProtocol = VpnProtocol.WIREGUARD;
        if (Tracer.isLoggable(TAG, Log.INFO))
            Tracer.d(TAG, "vpnProtocol to be updated" + vpnProtocol);
        if (vpnClient != null) {
            vpnClient.updateVpnProtocol(vpnProtocol, callback);
        }
    }


    /**
     * Translates each client status through connectionStatusMap and forwards it to statusCallback,
     * dropping unmapped statuses. Reaching CONNECTED cancels the queued timeout worker by its
     * unique name.
     */
    public VpnStatusListener vpnStatusListener = new VpnStatusListener() {
        @Override
        public void onStatusChanged(@NotNull VpnConnectionStatus status, boolean wasPlanAlreadyPaid) {
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "VpnConnectionStatus" + status);
            VPNStatusListner.ConnectionStatus currentConnectionStatus = connectionStatusMap.get(status);
            if (currentConnectionStatus != null && currentConnectionStatus == VPNStatusListner.ConnectionStatus.CONNECTED) {
                WorkManager.getInstance(context).cancelUniqueWork(TAG);
                if (Tracer.isLoggable(TAG, Log.INFO))
                    Tracer.d(TAG, "StopVPNWOrker");
            }
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "VStatus Callback "+statusCallback);
            if (statusCallback != null && currentConnectionStatus != null) {
                statusCallback.notify(currentConnectionStatus);
            }
        }
    };

    /**
     * Receives every client response for this manager and forwards it to authCallback, or to
     * statusCallback for errors. Most forwarding handlers call authCallback directly, and only
     * onNetworkError checks it for null, so a callback must be stored before any request.
     */
    public class PolarCallbackHandler implements PolarCallback {

        @Override
        public void onAnalyticsSent(AnalyticEvent analyticEvent) {
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "onAnalyticsSent");
        }

        @Override
        public void onAuthSuccess() {
            authCallback.onAuthSuccess();
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "onAuthSuccess");
        }

        @Override
        public void onConnectableIp(@NonNull String ip) {
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "onConnectableIp : " + ip);
        }

        @Override
        public void onConnectableSelected(int index) {
            // Passes the selected index as a decimal string, e.g. 2 becomes "2".
            authCallback.onCountrySelected(index + "");
        }

        @Override
        public void onCountryListResponse(List<Country> list) {
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "onCountryListResponse!!!");
            // Clearing keeps only the latest response in the list; countryByIso is not cleared, so
            // entries from earlier responses stay.
            if (countryList != null) {
                countryList.clear();
            }
            for (Country country : list) {
                CountryStructure countryStr = new CountryStructure();
                // Lower-casing here gives both the list entry and the map key the form that
                // startVpn's lookup expects.
                String connectableIso = country.getConnectableIso().toLowerCase();
                countryStr.setName(country.getConnectableName());
                countryStr.setIso(connectableIso);
                countryStr.setId(country.getConnectableId());
                countryList.add(countryStr);
                countryByIso.put(connectableIso, country);
            }
            // The same list instance is handed over each time, and a later response clears and
            // refills it.
            authCallback.onCountryListResponse(countryList);
        }

        @Override
        public void onDataUsageResponse(DataUsageResponse dataUsageResponse) {
            authCallback.onDataUsageResponse(dataUsageResponse);
        }


        @Override
        public void onNeedsVpnPermission() {
            authCallback.onNeedPermission();
        }

        @Override
        public void onNetworkError(@NotNull Throwable throwable) {
            // authCallback hears of the error first. Then, if a status callback is set, timeouts,
            // unknown hosts, unverified peers and handshake failures each map to their own status;
            // other throwable types produce no status notification.
            if (authCallback != null) {
                authCallback.onNetworkError(throwable);
            }
            if(statusCallback != null) {
                if (Tracer.isLoggable(TAG, Log.INFO)) {
                    Tracer.d(TAG, "onNetworkError"+throwable.getMessage());
                }
                if(throwable instanceof SocketTimeoutException) {
                    statusCallback.notify(VPNStatusListner.ConnectionStatus.SOCKET_TIME_OUT_EXCEPTION);
                } else if(throwable instanceof UnknownHostException) {
                    statusCallback.notify(VPNStatusListner.ConnectionStatus.UNKNOWN_HOST_EXCEPTION);
                } else if(throwable instanceof SSLPeerUnverifiedException) {
                    statusCallback.notify(VPNStatusListner.ConnectionStatus.SSL_PIER_UNVERIFIED_EXCEPTION);
                } else if(throwable instanceof SSLHandshakeException){
                    statusCallback.notify(VPNStatusListner.ConnectionStatus.SSL_HANDSHAKE_ERROR);
                }
            }
        }

        @Override
        public void onObfuscationEnabled(boolean b) {
            if (Tracer.isLoggable(TAG, Log.INFO)) {
                Tracer.d(TAG, "onObfuscationEnabled : "+b);
            }
        }

        @Override
        public void onPlanChangeRequested() {
            authCallback.onPlanChangeRequested();
        }

        @Override
        public void onReachError(@NotNull Throwable throwable) {
            // The status starts as AUTHETNCATION_FAIL_ERROR. A PolarbearApiError becomes
            // POLAR_API_ERROR, or the geo error when its message contains "451" anywhere (e.g.
            // "HTTP 451"). An AccountStatusError notifies only for DISABLED or LIMIT_REACHED.
            if(statusCallback != null) {
                if (Tracer.isLoggable(TAG, Log.INFO)) {
                    Tracer.d(TAG, "onReachError"+throwable.getMessage());
                }
                VPNStatusListner.ConnectionStatus status = VPNStatusListner.ConnectionStatus.AUTHETNCATION_FAIL_ERROR;
                if(throwable instanceof PolarbearApiError) {
                    String message = throwable.getMessage();
                    status = VPNStatusListner.ConnectionStatus.POLAR_API_ERROR;
                    // HTTP 451: service unavailable for the user's location
                    if (message != null && message.contains("451")) {
                        status = VPNStatusListner.ConnectionStatus.POLAR_API_GEO_LOC_ERROR;
                    }
                    statusCallback.notify(status);
                } else if(throwable instanceof AccountStatusError) {
                    AccountStatusError error = ((AccountStatusError)throwable);
                    // Account statuses other than DISABLED and LIMIT_REACHED fall through the
                    // switch with no status notification.
                    switch (error.getAccountStatus()) {
                        case DISABLED:{
                            status = VPNStatusListner.ConnectionStatus.ACCOUNT_DISABLED_ERROR;
                            statusCallback.notify(status);
                            break;
                        }
                        case LIMIT_REACHED:{
                            status = VPNStatusListner.ConnectionStatus.ACCOUNT_LIMIT_REACHED_ERROR;
                            statusCallback.notify(status);
                            break;
                        }
                    }
                } else {
                    statusCallback.notify(VPNStatusListner.ConnectionStatus.AUTHETNCATION_FAIL_ERROR);
                }

            }
            // Reached whether or not a status callback is set, so authCallback always hears of the
            // failure.
            authCallback.onAuthFaliure(throwable);
        }

        @Override
        public void onTokenExpired() {
            // Token expiry is only logged; neither callback is notified.
            if (Tracer.isLoggable(TAG, Log.INFO))
                Tracer.d(TAG, "onTokenExpired");
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            authCallback.onUserInfo(userInfo);
        }
    }
}
