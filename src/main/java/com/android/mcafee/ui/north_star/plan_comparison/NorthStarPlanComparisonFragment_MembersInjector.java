/*
 * Fills four dependency fields of NorthStarPlanComparisonFragment from javax.inject providers,
 * implementing Dagger's MembersInjector. The providers are stored when the injector is built,
 * either directly or through create, and are read only when injectMembers runs. injectMembers
 * calls get once on each provider and passes the result to a matching static setter. The setters
 * write the fragment fields directly, so those fields cannot be private.
 */
package com.android.mcafee.ui.north_star.plan_comparison;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.ConfigManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class NorthStarPlanComparisonFragment_MembersInjector implements MembersInjector<NorthStarPlanComparisonFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Stores the providers without null checks. A null provider fails with a NullPointerException
   * only later, when injectMembers calls get on it.
   */
  public NorthStarPlanComparisonFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as the MembersInjector interface. It
   * does not call any provider.
   */
  public static MembersInjector<NorthStarPlanComparisonFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new NorthStarPlanComparisonFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, ledgerManagerProvider, configManagerProvider);
  }

  /**
   * Injects in a fixed order: view model factory, app state manager, ledger manager, then config
   * manager. Each value is taken from its provider at the moment of the call, so whether the
   * fragment gets a shared object or a new one depends on how that provider is bound.
   */
  @Override
  public void injectMembers(NorthStarPlanComparisonFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * Assigns the given value and overwrites anything already in the field. The annotation records
   * the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarPlanComparisonFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment.appStateManager")
  public static void injectAppStateManager(NorthStarPlanComparisonFragment instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarPlanComparisonFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.plan_comparison.NorthStarPlanComparisonFragment.mConfigManager")
  public static void injectMConfigManager(NorthStarPlanComparisonFragment instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
