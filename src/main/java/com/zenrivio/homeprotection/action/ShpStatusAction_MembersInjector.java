/*
 * Populates the appStateManager and shpManager fields of a ShpStatusAction from two providers held
 * since construction. injectMembers resolves both providers on every call and routes each value
 * through a static setter that assigns the field directly. Those setters are public, so either
 * field can also be set on its own.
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
public final class ShpStatusAction_MembersInjector implements MembersInjector<ShpStatusAction> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ShpManager> shpManagerProvider;

  public ShpStatusAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<ShpManager> shpManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.shpManagerProvider = shpManagerProvider;
  }

  public static MembersInjector<ShpStatusAction> create(
      Provider<AppStateManager> appStateManagerProvider, Provider<ShpManager> shpManagerProvider) {
    return new ShpStatusAction_MembersInjector(appStateManagerProvider, shpManagerProvider);
  }

  /**
   * Sets appStateManager before shpManager, which is the reverse of the order used for
   * InitializeHomeProtectionSdk. Neither setter depends on the other.
   */
  @Override
  public void injectMembers(ShpStatusAction instance) {
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectShpManager(instance, shpManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.action.ShpStatusAction.appStateManager")
  public static void injectAppStateManager(
      ShpStatusAction instance, AppStateManager appStateManager) {
    // Plain field write. Whatever the provider returned, including null, is stored unchanged.
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.homeprotection.action.ShpStatusAction.shpManager")
  public static void injectShpManager(
      ShpStatusAction instance, ShpManager shpManager) {
    instance.shpManager = shpManager;
  }
}
