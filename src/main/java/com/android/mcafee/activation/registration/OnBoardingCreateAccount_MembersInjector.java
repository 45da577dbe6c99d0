/*
 * Injects five fields into an OnBoardingCreateAccount instance after it has been created
 * elsewhere: a ViewModelProvider.Factory, an AuthOManager, an AppStateManager, a LedgerManager and
 * a ProductSettings. injectMembers resolves each provider and routes the value through the static
 * setter for that field. The static setters assign the fields directly and can also be called on
 * their own to inject one field at a time.
 */
package com.android.mcafee.activation.registration;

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
public final class OnBoardingCreateAccount_MembersInjector implements MembersInjector<OnBoardingCreateAccount> {
  /**
   * Providers are stored rather than values, so each injectMembers call resolves the dependencies
   * again for the instance passed in.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AuthOManager> auth0ManagerProvider;

  private final Provider<AppStateManager> mStateManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public OnBoardingCreateAccount_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthOManager> auth0ManagerProvider,
      Provider<AppStateManager> mStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.auth0ManagerProvider = auth0ManagerProvider;
    this.mStateManagerProvider = mStateManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  public static MembersInjector<OnBoardingCreateAccount> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AuthOManager> auth0ManagerProvider, Provider<AppStateManager> mStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new OnBoardingCreateAccount_MembersInjector(viewModelFactoryProvider, auth0ManagerProvider, mStateManagerProvider, mLedgerManagerProvider, productSettingsProvider);
  }

  @Override
  public void injectMembers(OnBoardingCreateAccount instance) {
    // The assignments follow a fixed order, but none depends on another. Any read of these five
    // fields before this method returns sees them unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAuth0Manager(instance, auth0ManagerProvider.get());
    injectMStateManager(instance, mStateManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
    injectProductSettings(instance, productSettingsProvider.get());
  }

  /**
   * InjectedFieldSignature names the target field. That field must stay non-private and keep this
   * name, because the setter writes it directly.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccount.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingCreateAccount instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Each setter overwrites any value already in its field, so calling injectMembers again replaces
   * all five.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccount.auth0Manager")
  public static void injectAuth0Manager(OnBoardingCreateAccount instance,
      AuthOManager auth0Manager) {
    instance.auth0Manager = auth0Manager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccount.mStateManager")
  public static void injectMStateManager(OnBoardingCreateAccount instance,
      AppStateManager mStateManager) {
    instance.mStateManager = mStateManager;
  }

  /**
   * No null check is made; whatever the provider returned, including null, is stored.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccount.mLedgerManager")
  public static void injectMLedgerManager(OnBoardingCreateAccount instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * This is the last of the five assignments, so ProductSettings is the final field set when
   * injectMembers completes.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.registration.OnBoardingCreateAccount.productSettings")
  public static void injectProductSettings(OnBoardingCreateAccount instance,
      ProductSettings productSettings) {
    instance.productSettings = productSettings;
  }
}
