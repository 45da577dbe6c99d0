/*
 * Fills nine dependency fields of NorthStartSettingsFragment, implementing Dagger's
 * MembersInjector. The fields run from the view model factory and permission utilities, through
 * subscription and product settings, to the ledger and config managers. The nine providers are
 * stored when the injector is built and are read only when injectMembers runs. injectMembers gets
 * one value from each provider and passes it to a static setter that writes the matching fragment
 * field directly, so those fields cannot be private. Because the setters are public and static, a
 * single field can also be set without building the injector.
 */
package com.android.mcafee.ui.north_star.settings;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.productsettings.ProductSettings;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;
import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStartSettingsFragment_MembersInjector implements MembersInjector<NorthStartSettingsFragment> {
  /**
   * Each provider field is final and set once in the constructor. Each one is paired with exactly
   * one fragment field in the setters below.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * All nine parameter types differ, so passing providers in the wrong order fails to compile
   * instead of wiring the wrong dependency. No provider is checked for null here. A null one fails
   * with a NullPointerException only when injectMembers calls get on it.
   */
  public NorthStartSettingsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.productSettingsProvider = productSettingsProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as the MembersInjector interface. It
   * does not call any provider.
   */
  public static MembersInjector<NorthStartSettingsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<ProductSettings> productSettingsProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NorthStartSettingsFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, flowStateManagerProvider, appStateManagerProvider, featureManagerProvider, subscriptionProvider, productSettingsProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Injects in declaration order, view model factory first and config manager last. If a
   * provider's get throws, the fields before it have already been written and the fields after it
   * keep their old values. Each call reads every provider again, so a repeated injection may
   * replace fields with new objects, depending on how the providers are bound.
   */
  @Override
  public void injectMembers(NorthStartSettingsFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMSubscription(instance, subscriptionProvider.get());
    injectMProductSettings(instance, productSettingsProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Writes the given value into the field and replaces any previous value. The annotation records
   * the fully qualified name of the field this setter targets.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mViewModelFactory")
  public static void injectMViewModelFactory(NorthStartSettingsFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * The remaining setters follow the same pattern, one per field. Each writes its own field and
   * does not depend on the others, so they can be called in any order.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mPermissionUtils")
  public static void injectMPermissionUtils(NorthStartSettingsFragment instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mFlowStateManager")
  public static void injectMFlowStateManager(NorthStartSettingsFragment instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStartSettingsFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mFeatureManager")
  public static void injectMFeatureManager(NorthStartSettingsFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mSubscription")
  public static void injectMSubscription(NorthStartSettingsFragment instance,
      Subscription mSubscription) {
    instance.mSubscription = mSubscription;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mProductSettings")
  public static void injectMProductSettings(NorthStartSettingsFragment instance,
      ProductSettings mProductSettings) {
    instance.mProductSettings = mProductSettings;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStartSettingsFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * This is the last setter injectMembers calls. By the time it runs, the other eight fields have
   * already been set.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.north_star.settings.NorthStartSettingsFragment.mConfigManager")
  public static void injectMConfigManager(NorthStartSettingsFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
