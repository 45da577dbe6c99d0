/*
 * Fills five fields of NorthStarOnBoardingCreateAccount: the ViewModel factory, AuthOManager,
 * AppStateManager, LedgerManager and ProductSettings. The constructor or create() stores one
 * provider per field. injectMembers then pulls a value from each and passes it to the matching
 * static inject method, which assigns the field directly. Nothing here ties the fields together,
 * so any setter may be used alone, but injectMembers must run before the target reads any of them,
 * or it sees unset fields.
 */
package com.android.mcafee.activation.registration.north_star.ui;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.oauth.auth0.AuthOManager;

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
public final class NorthStarOnBoardingCreateAccount_MembersInjector implements MembersInjector<NorthStarOnBoardingCreateAccount> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Supplies the value for the target's auth0Manager field.
  private final Provider<AuthOManager> auth0ManagerProvider;

  private final Provider<AppStateManager> mStateManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public NorthStarOnBoardingCreateAccount_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthOManager> auth0ManagerProvider, Provider<AppStateManager> mStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.auth0ManagerProvider = auth0ManagerProvider;
    this.mStateManagerProvider = mStateManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  // Takes the providers in the same order as the constructor and returns the injector typed only
  // as MembersInjector.
  public static MembersInjector<NorthStarOnBoardingCreateAccount> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthOManager> auth0ManagerProvider, Provider<AppStateManager> mStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new NorthStarOnBoardingCreateAccount_MembersInjector(viewModelFactoryProvider, auth0ManagerProvider, mStateManagerProvider, mLedgerManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(NorthStarOnBoardingCreateAccount instance) {
    // The five provider calls happen in this fixed order. A provider that throws leaves every
    // later field unset; for example, productSettings stays unset if mLedgerManagerProvider fails.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuth0Manager(instance, auth0ManagerProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount.viewModelFactory")
  public static void injectViewModelFactory(NorthStarOnBoardingCreateAccount instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount.auth0Manager")
  public static void injectAuth0Manager(NorthStarOnBoardingCreateAccount instance,
      AuthOManager auth0Manager) {
    // Direct assignment with no null check; a null from the provider is stored as it is.
    instance.auth0Manager = auth0Manager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount.mStateManager")
  public static void injectMStateManager(NorthStarOnBoardingCreateAccount instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount.mLedgerManager")
  public static void injectMLedgerManager(NorthStarOnBoardingCreateAccount instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.north_star.ui.NorthStarOnBoardingCreateAccount.productSettings")
  public static void injectProductSettings(NorthStarOnBoardingCreateAccount instance,
      ProductSettings productSettings) {
    // Last field written by injectMembers; calling this method alone changes only productSettings.
    instance.productSettings = productSettings;
  }
}
