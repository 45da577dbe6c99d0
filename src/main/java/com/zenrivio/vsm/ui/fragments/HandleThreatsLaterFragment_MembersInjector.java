/*
 * Fills seven dependency fields of a HandleThreatsLaterFragment that has already been constructed.
 * The constructor or create stores one Provider per dependency without calling any of them. Later,
 * injectMembers asks each Provider for a value and passes it to a matching public static setter,
 * which writes the fragment's field directly. The static setters can also set a single field
 * without an injector. Nothing is cached here, so every injectMembers call makes seven fresh get
 * calls; whether they return shared or new objects depends on the bindings' scopes.
 */
package com.zenrivio.vsm.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Its only state is the seven final Provider references, so one injector can be reused for any
 * number of fragment instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class HandleThreatsLaterFragment_MembersInjector implements MembersInjector<HandleThreatsLaterFragment> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them out of order fails to compile
   * rather than wiring the wrong object.
   */
  public HandleThreatsLaterFragment_MembersInjector(Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Does the same as the constructor, but is typed as the MembersInjector interface so callers
   * depend only on that contract.
   */
  public static MembersInjector<HandleThreatsLaterFragment> create(
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new HandleThreatsLaterFragment_MembersInjector(featureManagerProvider, appStateManagerProvider, subscriptionProvider, productSettingsProvider, viewModelFactoryProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Writes fields in the listed order, FeatureManager first and ConfigManager last. For a null
   * instance, featureManagerProvider.get() still runs and the NullPointerException comes from the
   * first field write, so no later Provider is called. Calling this twice on one fragment
   * overwrites all seven fields with the second round of get results.
   */
  @Override
  public void injectMembers(HandleThreatsLaterFragment instance) {
    // Provider results go to the setters without a null check, so whatever a binding returns is
    // stored as is.
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The annotation records which field this setter targets. The direct assignment compiles only
   * while mFeatureManager stays visible from this package, so making it private in
   * HandleThreatsLaterFragment breaks this class.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mFeatureManager")
  public static void injectMFeatureManager(HandleThreatsLaterFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mAppStateManager")
  public static void injectMAppStateManager(HandleThreatsLaterFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mSubscription")
  public static void injectMSubscription(HandleThreatsLaterFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mProductSettings")
  public static void injectMProductSettings(HandleThreatsLaterFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mViewModelFactory")
  public static void injectMViewModelFactory(HandleThreatsLaterFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mLedgerManager")
  public static void injectMLedgerManager(HandleThreatsLaterFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * Any setter can be called alone, for example to swap just the ConfigManager in a test, leaving
   * the other six fields untouched.
   */
  @InjectedFieldSignature("com.zenrivio.vsm.ui.fragments.HandleThreatsLaterFragment.mConfigManager")
  public static void injectMConfigManager(HandleThreatsLaterFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
