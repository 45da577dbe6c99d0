/*
 * Supplies a CheckForceLogoutAction with three dependencies: product settings, a LedgerManager and
 * an AppStateManager. One injector holds a provider for each. injectMembers fetches a value from
 * every provider in turn and passes it to a static setter that writes the matching field on the
 * instance. The setters are public and static, so a single field can be set without going through
 * the providers.
 */
package com.zenrivio.oauth.action;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CheckForceLogoutAction_MembersInjector implements MembersInjector<CheckForceLogoutAction> {
  /**
   * The provider fields are final and set once in the constructor, so every injectMembers call
   * draws from the same three providers.
   */
  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CheckForceLogoutAction_MembersInjector(Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<CheckForceLogoutAction> create(
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CheckForceLogoutAction_MembersInjector(productSettingsProvider, ledgerManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(CheckForceLogoutAction instance) {
        // Fields are filled in the order product settings, ledger, then app state, with each
        // provider's get called just before its setter.
        injectProductSettings(instance, productSettingsProvider.get());
        injectLegderManager(instance, ledgerManagerProvider.get());
        injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.CheckForceLogoutAction.productSettings")
        public static void injectProductSettings(CheckForceLogoutAction instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }

  /**
   * The InjectedFieldSignature string has to match the target field's full name exactly, here the
   * legderManager field.
   */
  @InjectedFieldSignature("com.zenrivio.oauth.action.CheckForceLogoutAction.legderManager")
        public static void injectLegderManager(CheckForceLogoutAction instance,
      LedgerManager legderManager) {
    instance.legderManager = legderManager;
  }

  @InjectedFieldSignature("com.zenrivio.oauth.action.CheckForceLogoutAction.appStateManager")
        public static void injectAppStateManager(CheckForceLogoutAction instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
