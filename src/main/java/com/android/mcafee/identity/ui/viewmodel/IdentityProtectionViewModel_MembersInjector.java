/*
 * Sets the two field-injected dependencies, mStateManager and mProductSettings, of an
 * IdentityProtectionViewModel that has already been built. injectMembers reads both held providers
 * and calls the static setters. The view model's factory also calls these setters directly after
 * construction.
 */
package com.android.mcafee.identity.ui.viewmodel;

import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityProtectionViewModel_MembersInjector implements MembersInjector<IdentityProtectionViewModel> {
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public IdentityProtectionViewModel_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<IdentityProtectionViewModel> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new IdentityProtectionViewModel_MembersInjector(appStateManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(IdentityProtectionViewModel instance) {
    // The app state manager goes first, then product settings. Each call reads the providers again
    // and overwrites both fields.
    injectMStateManager(instance, appStateManagerProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * Direct assignment, so mStateManager must stay non-private and reachable from this package. The
   * annotation names the field being written.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityProtectionViewModel.mStateManager")
  public static void injectMStateManager(IdentityProtectionViewModel instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  /**
   * Same rule for mProductSettings: the field is written directly and must stay visible here.
   */
  @InjectedFieldSignature("com.android.mcafee.identity.ui.viewmodel.IdentityProtectionViewModel.mProductSettings")
  public static void injectMProductSettings(IdentityProtectionViewModel instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }
}
