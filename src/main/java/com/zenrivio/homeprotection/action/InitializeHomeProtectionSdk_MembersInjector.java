/*
 * Fills the two injectable fields of an InitializeHomeProtectionSdk instance from Dagger
 * providers. The injector keeps one provider per field. Each injectMembers call asks both
 * providers for a value and passes each to a static setter that writes the field directly. The
 * static setters can also be called alone to set just one field.
 */
package com.zenrivio.homeprotection.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.homeprotection.ShpManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InitializeHomeProtectionSdk_MembersInjector implements MembersInjector<InitializeHomeProtectionSdk> {
  private final Provider<ShpManager> shpManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public InitializeHomeProtectionSdk_MembersInjector(Provider<ShpManager> shpManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.shpManagerProvider = shpManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<InitializeHomeProtectionSdk> create(
      Provider<ShpManager> shpManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
      return new InitializeHomeProtectionSdk_MembersInjector(shpManagerProvider, appStateManagerProvider);
  }

  /**
   * Sets shpManager first, then mAppStateManager, calling get() on each provider every time.
   * Whether two instances receive the same objects depends on how each binding is scoped, not on
   * this class.
   */
  @Override
  public void injectMembers(InitializeHomeProtectionSdk instance) {
    injectShpManager(instance, shpManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.action.InitializeHomeProtectionSdk.shpManager")
  public static void injectShpManager(InitializeHomeProtectionSdk instance, ShpManager shpManager) {
      // Assigns the field directly with no null check, so the field must not be private.
      instance.shpManager = shpManager;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.action.InitializeHomeProtectionSdk.mAppStateManager")
  public static void injectMAppStateManager(InitializeHomeProtectionSdk instance, AppStateManager mAppStateManager) {
      instance.mAppStateManager = mAppStateManager;
  }
}
