/*
 * Supplies a HandlingThreatInfoFragment with its AppStateManager. The stored provider is queried
 * on every injectMembers call, and the static setter assigns the result to mAppStateManager.
 */
package com.zenrivio.onboarding.scan.ui.fragment;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HandlingThreatInfoFragment_MembersInjector implements MembersInjector<HandlingThreatInfoFragment> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public HandlingThreatInfoFragment_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    // No null check is made here. A null provider fails only later, with a NullPointerException
    // when injectMembers calls get().
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<HandlingThreatInfoFragment> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new HandlingThreatInfoFragment_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(HandlingThreatInfoFragment instance) {
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.onboarding.scan.ui.fragment.HandlingThreatInfoFragment.mAppStateManager")
  public static void injectMAppStateManager(HandlingThreatInfoFragment instance,
      AppStateManager mAppStateManager) {
    // Public and static, so a caller that already holds an AppStateManager can set the field
    // without going through a provider.
    instance.mAppStateManager = mAppStateManager;
  }
}
