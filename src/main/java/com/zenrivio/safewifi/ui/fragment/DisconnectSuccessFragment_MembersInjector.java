/*
 * Gives DisconnectSuccessFragment its AppStateManager through Dagger's MembersInjector contract.
 * The provider is kept from construction and is asked for a value each time injectMembers runs.
 */
package com.zenrivio.safewifi.ui.fragment;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DisconnectSuccessFragment_MembersInjector implements MembersInjector<DisconnectSuccessFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public DisconnectSuccessFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<DisconnectSuccessFragment> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new DisconnectSuccessFragment_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(DisconnectSuccessFragment instance) {
    // The value is fetched at injection time, not when this object is built, so the provider can
    // change what it returns between calls.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.safewifi.ui.fragment.DisconnectSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(DisconnectSuccessFragment instance,
      AppStateManager mAppStateManager) {
    // Direct assignment, which needs mAppStateManager to be visible from this package.
    instance.mAppStateManager = mAppStateManager;
  }
}
