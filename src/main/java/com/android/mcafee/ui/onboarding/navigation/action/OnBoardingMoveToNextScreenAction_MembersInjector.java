/*
 * Injects four collaborators into the onboarding move-to-next-screen action: a
 * BackgroundInitializer, ProductSettings, an AppStateManager and a LedgerManager. The constructor
 * or create records one provider per collaborator. injectMembers resolves each provider once, in
 * declaration order, and writes the value into the action through the matching static setter. The
 * setters are public and static, so a component can assign any single field with a value it
 * already has.
 */
package com.android.mcafee.ui.onboarding.navigation.action;

import com.android.mcafee.init.BackgroundInitializer;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OnBoardingMoveToNextScreenAction_MembersInjector implements MembersInjector<OnBoardingMoveToNextScreenAction> {
  /**
   * The providers are final and stored once, so the same injector can populate any number of
   * action instances.
   */
  private final Provider<BackgroundInitializer> mBackgroundInitializerProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  public OnBoardingMoveToNextScreenAction_MembersInjector(
      Provider<BackgroundInitializer> mBackgroundInitializerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider) {
    this.mBackgroundInitializerProvider = mBackgroundInitializerProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
  }

  public static MembersInjector<OnBoardingMoveToNextScreenAction> create(
      Provider<BackgroundInitializer> mBackgroundInitializerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<LedgerManager> mLedgerManagerProvider) {
    // create is a thin wrapper over the constructor. The providers are positional, in the order
    // background initializer, product settings, app state, ledger.
    return new OnBoardingMoveToNextScreenAction_MembersInjector(mBackgroundInitializerProvider, mProductSettingsProvider, mAppStateManagerProvider, mLedgerManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingMoveToNextScreenAction instance) {
    // Resolution order is background initializer, product settings, app state, then ledger. If one
    // provider throws, the later fields are never assigned for this instance.
    injectMBackgroundInitializer(instance, mBackgroundInitializerProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(OnBoardingMoveToNextScreenAction instance,
      BackgroundInitializer mBackgroundInitializer) {
    // This is a plain field write. The action's field must be accessible from this package for it
    // to compile.
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction.mProductSettings")
  public static void injectMProductSettings(OnBoardingMoveToNextScreenAction instance,
      ProductSettings mProductSettings) {
    // Whatever the provider produced, null included, is stored without checks.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingMoveToNextScreenAction instance,
      AppStateManager mAppStateManager) {
    // This follows the same pattern as the other setters, with one field and one assignment.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenAction.mLedgerManager")
  public static void injectMLedgerManager(OnBoardingMoveToNextScreenAction instance,
      LedgerManager mLedgerManager) {
    // This is the last assignment made by injectMembers for this action.
    instance.mLedgerManager = mLedgerManager;
  }
}
