/*
 * Sets the mStateManager field of an already built VpnDataManagerImpl to an AppStateManager.
 * injectMembers fetches that value from the stored provider on each call. The static
 * injectMStateManager takes the value directly, which lets VpnDataManagerImpl_Factory.get() use it
 * right after construction.
 */
package com.zenrivio.vpn.data;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class VpnDataManagerImpl_MembersInjector implements MembersInjector<VpnDataManagerImpl> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public VpnDataManagerImpl_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VpnDataManagerImpl> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new VpnDataManagerImpl_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(VpnDataManagerImpl instance) {
    injectMStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vpn.data.VpnDataManagerImpl.mStateManager")
  public static void injectMStateManager(VpnDataManagerImpl instance,
      AppStateManager mStateManager) {
    // Plain field write with no null check, so a null from the provider is stored as it is.
    instance.mStateManager = mStateManager;
  }
}
