/*
 * Injects the same four collaborator types as the plain move-to-next-screen action into its Ex1
 * variant: a BackgroundInitializer, an AppStateManager, ProductSettings and a LedgerManager. One
 * provider per type is captured at construction. injectMembers resolves each provider once per
 * call and routes the value through a public static setter that assigns the field directly. Here
 * the app-state provider comes before product settings, unlike the sibling action's injector.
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
public final class OnBoardingMoveToNextScreenEx1Action_MembersInjector implements MembersInjector<OnBoardingMoveToNextScreenEx1Action> {
  /**
   * These provider fields are final and set only by the constructor. They are read once per
   * injectMembers call.
   */
  private final Provider<BackgroundInitializer> mBackgroundInitializerProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<ProductSettings> mProductSettingsProvider;

  private final Provider<LedgerManager> mLedgerManagerProvider;

  /**
   * The parameter order here is background initializer, app state, product settings, ledger.
   * Because the types differ, passing them in the sibling injector's order would not compile.
   */
  public OnBoardingMoveToNextScreenEx1Action_MembersInjector(
      Provider<BackgroundInitializer> mBackgroundInitializerProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<LedgerManager> mLedgerManagerProvider) {
    this.mBackgroundInitializerProvider = mBackgroundInitializerProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mProductSettingsProvider = mProductSettingsProvider;
    this.mLedgerManagerProvider = mLedgerManagerProvider;
  }

  public static MembersInjector<OnBoardingMoveToNextScreenEx1Action> create(
      Provider<BackgroundInitializer> mBackgroundInitializerProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<ProductSettings> mProductSettingsProvider,
      Provider<LedgerManager> mLedgerManagerProvider) {
    // create forwards the providers to the constructor unchanged and in the same positional order.
    return new OnBoardingMoveToNextScreenEx1Action_MembersInjector(mBackgroundInitializerProvider, mAppStateManagerProvider, mProductSettingsProvider, mLedgerManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingMoveToNextScreenEx1Action instance) {
    // Fields are filled in the order background initializer, app state, product settings, then
    // ledger. A throwing provider stops the sequence, leaving the remaining fields unset.
    injectMBackgroundInitializer(instance, mBackgroundInitializerProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMProductSettings(instance, mProductSettingsProvider.get());
    injectMLedgerManager(instance, mLedgerManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenEx1Action.mBackgroundInitializer")
  public static void injectMBackgroundInitializer(OnBoardingMoveToNextScreenEx1Action instance,
      BackgroundInitializer mBackgroundInitializer) {
    // This is a direct assignment to a non-private field of the action, reachable from this
    // package.
    instance.mBackgroundInitializer = mBackgroundInitializer;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenEx1Action.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingMoveToNextScreenEx1Action instance,
      AppStateManager mAppStateManager) {
    // The value is stored as given, with no null check, so the action sees exactly what the
    // provider returned.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenEx1Action.mProductSettings")
  public static void injectMProductSettings(OnBoardingMoveToNextScreenEx1Action instance,
      ProductSettings mProductSettings) {
    // This follows the same single-assignment pattern as the other setters, and a component may
    // call it on its own.
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.onboarding.navigation.action.OnBoardingMoveToNextScreenEx1Action.mLedgerManager")
  public static void injectMLedgerManager(OnBoardingMoveToNextScreenEx1Action instance,
      LedgerManager mLedgerManager) {
    // This is the final write, after which all four injected fields of the Ex1 action have been
    // set for this call.
    instance.mLedgerManager = mLedgerManager;
  }
}
