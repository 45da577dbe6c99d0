/*
 * Sets the single injected field of a NewHomeProtectionBottomSheet, its AppStateManager, from a
 * Dagger Provider. injectMembers calls get on the stored provider once and passes the result to
 * the static setter, which assigns mAppStateManager directly; that direct assignment requires the
 * field to be reachable from this package.
 */
package com.zenrivio.homeprotection.fragment;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NewHomeProtectionBottomSheet_MembersInjector implements MembersInjector<NewHomeProtectionBottomSheet> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public NewHomeProtectionBottomSheet_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NewHomeProtectionBottomSheet> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new NewHomeProtectionBottomSheet_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(NewHomeProtectionBottomSheet instance) {
    // Calling injectMembers again replaces the field with a new value from the provider.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.fragment.NewHomeProtectionBottomSheet.mAppStateManager")
  public static void injectMAppStateManager(NewHomeProtectionBottomSheet instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
