/*
 * Callback-driven counterpart of VPNManager. Calls that may take time, such as init,
 * updatePackages, startVpn, authenticateUser2 and updatePackagesAndRetryLastConnection, take an
 * AuthenticateUserCallback parameter, so each call can carry its own result receiver. Quick state
 * checks such as isAuthenticated, isVpnConnected and isInitialized still return their answer
 * directly. Status observers use the same VPNStatusListner type as the blocking interface.
 */
package com.zenrivio.vpn_sdk.interfaces;

import com.zenrivio.vpn_sdk.listners.AuthenticateUserCallback;
import com.zenrivio.vpn_sdk.listners.VPNStatusListner;
import com.lanrinor.sdk.listener.VpnStatusListener;
import com.lanrinor.sdk.view.PolarCallback;

import java.io.InputStream;
import java.util.List;
import java.util.Set;

public interface VPNManagerAsync {
  /**
   * The callback comes before the stream, which is the reverse of how VPNManager.init is called.
   * The result can come back through this callback's onInitialized.
   */
  public void init(AuthenticateUserCallback callback,InputStream stream);
  public void updatePackages(AuthenticateUserCallback callback1,Set<String> packagesToCheck);
  public void startVpn(String country,AuthenticateUserCallback callback1,Set<String> packagesToCheck);
  /**
   * Takes the same inputs as VPNManager.authenticateUser, with a per-call callback added after the
   * service Class argument.
   */
  public void authenticateUser2(String emailAddress, Class lanriNorServicesClazz,AuthenticateUserCallback callback1,boolean showNotif,String notifTitle,String notifMsg);
  public void updateVpnProtocol(String vpnProtocol,PolarCallback polarCallBack);
  public void addCallbackListner(AuthenticateUserCallback callback);
  public void addStatusCallbackListner(VPNStatusListner vpnCallback);
  void removeStatusCallbackListner(VPNStatusListner vpnCallback);
  List<VpnStatusListener> getStatusListeners();
  /**
   * The package set and a reconnect request travel in one call, and callback1 is the receiver for
   * this call's result.
   */
  public void updatePackagesAndRetryLastConnection(AuthenticateUserCallback callback1,Set<String> packagesToCheck);
  public void retryLastConnection(AuthenticateUserCallback callback);
  boolean isAuthenticated();
  VPNStatusListner.ConnectionStatus getCurrentConnectionStatus();
  boolean isVPNConnectionInProgress();
  public void clearAuthentication();
  public void toggleKillSwitch(Boolean isEnbaled);
  public boolean isVpnConnected();
  public void stopVpn();
  boolean isVPNPermissionGranted();
  boolean isInitialized();
  public void getCountryList(AuthenticateUserCallback authenticateUserCallback);
  public void getDataUsage(AuthenticateUserCallback authenticateUserCallback);
  public void getUserDetails(AuthenticateUserCallback authenticateUserCallback);
  public void requestPlanChange(AuthenticateUserCallback authenticateUserCallback);
}
