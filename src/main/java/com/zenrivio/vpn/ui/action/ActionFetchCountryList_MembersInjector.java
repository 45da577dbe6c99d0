/*
 * Fills two fields of an ActionFetchCountryList after construction: mVpnDataManager gets a
 * VpnDataManager and mStateManager gets an AppStateManager. The constructor and create only store
 * the two providers. Each injectMembers call asks both providers again and passes the results to
 * the static setters, which write the fields directly with no checks. The setters are public and
 * static, so other code can set a single field with a value it already holds.
 */
package com.zenrivio.vpn.ui.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.vpn.data.VpnDataManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionFetchCountryList_MembersInjector implements MembersInjector<ActionFetchCountryList> {
  private final Provider<VpnDataManager> vpnDataManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionFetchCountryList_MembersInjector(Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.vpnDataManagerProvider = vpnDataManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionFetchCountryList> create(
      Provider<VpnDataManager> vpnDataManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionFetchCountryList_MembersInjector(vpnDataManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionFetchCountryList instance) {
    // The data manager is set before the state manager. Neither setter reads the other field, so
    // the order does not change the result.
    injectMVpnDataManager(instance, vpnDataManagerProvider.get());
    injectMStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.action.ActionFetchCountryList.mVpnDataManager")
  public static void injectMVpnDataManager(ActionFetchCountryList instance,
      VpnDataManager mVpnDataManager) {
    instance.mVpnDataManager = mVpnDataManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.ui.action.ActionFetchCountryList.mStateManager")
  public static void injectMStateManager(ActionFetchCountryList instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }
}
