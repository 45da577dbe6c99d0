/*
 * Process-wide hub that sends VPN connection states to observers. A lazily created singleton owns
 * the observer list. Callers register a VPNStateObserver, then either call dispatchStatus to
 * deliver a ConnectionStatus on the current thread, or call notify to post that delivery through
 * UIThreadHandler. A MutableLiveData of ConnectionStatus is also exposed, and the nested enum
 * gives each state a fixed numeric code.
 */
package com.zenrivio.vpn_sdk.listners;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.Tracer;

@Keep
public  class VPNStatusListner {

    /**
     * Created on the first getInstance call and then reused; the private constructor means only
     * getInstance can create it.
     */
    private static VPNStatusListner sInstance;

    /**
     * List of VPN Status Observers
     */
    private final SnapshotArrayList<VPNStateObserver> mVPNStatusObservers = new SnapshotArrayList<>(1);
    private final MutableLiveData<ConnectionStatus> mVPNMonitorObservers = new MutableLiveData<>();

    private VPNStatusListner() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each create their own instance
     * and end up with different observer lists.
     */
    public static synchronized VPNStatusListner getInstance() {
        if (sInstance == null) {
            sInstance = new VPNStatusListner();
        }
        return sInstance;
    }

    public void dispatchStatus(final ConnectionStatus status) {


        Tracer.i("TbSdk", "dispatchStatus" + status);
        // Loops over what getSnapshot returns rather than the list itself. Nothing here catches
        // exceptions, so an observer that throws stops delivery to any observer after it in the
        // loop.
        for (final VPNStateObserver observer : mVPNStatusObservers.getSnapshot()) {
                    observer.onVPNStatus(status);
        }
    }

    public MutableLiveData<ConnectionStatus> getLiveConnectionStatus() {
        return mVPNMonitorObservers;
    }

    /**
     * Wraps dispatchStatus in a Runnable and passes it to UIThreadHandler.post, so observers run
     * from that handler rather than on the caller's stack. status is final so the anonymous class
     * can capture it.
     */
    public void notify(final ConnectionStatus status) {
        UIThreadHandler.post(new Runnable() {
            @Override
            public void run() {

                dispatchStatus(status);
            }
        });
    }

    /**
     * A null observer is silently ignored. mVPNMonitorObservers is a final field set when the
     * object is built, so that half of the condition is true for every call.
     */
    public void registerObservers(VPNStateObserver observer) {
        if (mVPNMonitorObservers != null && observer != null) {
            Tracer.i("TbSdkLogs", "addingRegisters!!!!" + observer);
            mVPNStatusObservers.add(observer);
        }
    }

    /**
     * Applies the same null guard as registration; only a non-null observer reaches remove.
     */
    public void unRegisterObservers(VPNStateObserver observer) {
        if (mVPNMonitorObservers != null && observer != null) {
            Tracer.i("TbSdkLogs", "RemovingRegister!!!!!");
            mVPNStatusObservers.remove(observer);
        }
    }



    /**
     * Codes are given explicitly and are not the ordinal. Code 13 is skipped and the last constant
     * jumps to 451, so VPN_PERMISSION_NEEDED has ordinal 13 but code 14, and
     * POLAR_API_GEO_LOC_ERROR has ordinal 24 but code 451. Store and compare getCode(), never
     * ordinal().
     */
    @Keep
    public enum ConnectionStatus
    {

            INITIALIZING(0),
            INITIALIZED(1),
            CONNECTING(2),
            DISCONNECTING(3),
            CONNECTED(4),
            ERROR(5),
            DISCONNECTED(6),
            INITIALIZATIONFAILED(7),
            PERMISSIONGIVEN(8),
            PERMISSIONDECLINED(9),
            AUTHENTICATIONFAILURE(10),
            AUTHENTICATIONSUCCESS(11),

            AUTHENTICATIONNOTCOMPLETED(12),

            VPN_PERMISSION_NEEDED(14),
            PRE_CONNECTING(15),
            AUTHETNCATION_FAIL_ERROR(16),

            ACCOUNT_DISABLED_ERROR(17),
            ACCOUNT_LIMIT_REACHED_ERROR(18),
        SOCKET_TIME_OUT_EXCEPTION(19),
        UNKNOWN_HOST_EXCEPTION(20),
        SSL_PIER_UNVERIFIED_EXCEPTION(21),
        SDK_API_ERROR(22),
        SSL_HANDSHAKE_ERROR(23),
        POLAR_API_ERROR(24),
        POLAR_API_GEO_LOC_ERROR(451)
        ;

        private final int code;

            ConnectionStatus(int code) {

                this.code = code;
            }
            /**
             * Returns the code fixed in the constant's declaration. No reverse lookup from code to
             * constant exists here, so turning an int back into a status means searching values().
             */
            public int getCode() {
        return code;
    }
    }

    /**
     * Has a single abstract method, so it can be given as a lambda. It is called with each status
     * passed to dispatchStatus while it is registered.
     */
    @Keep
    public interface VPNStateObserver {
        public void onVPNStatus(ConnectionStatus status);
    }

}
