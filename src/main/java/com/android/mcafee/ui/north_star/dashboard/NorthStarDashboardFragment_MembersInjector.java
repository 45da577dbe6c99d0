/*
 * Sets five dependency fields on NorthStarDashboardFragment: the view model factory, flow state
 * manager, app state manager, ledger manager and phone utils. Dagger builds this injector once
 * through create, keeping one provider for each dependency. It then calls injectMembers for each
 * fragment instance. That call reads every provider in a fixed order and hands each value to a
 * static setter that writes one field. Since the values arrive by field writes after construction,
 * the fragment cannot use them in its constructor or field initialisers.
 */
package com.android.mcafee.ui.north_star.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.flow.FlowStateManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NorthStarDashboardFragment_MembersInjector implements MembersInjector<NorthStarDashboardFragment> {
  /**
   * Like the other four providers, this is read only inside injectMembers, so each fragment gets
   * the provider's value at injection time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FlowStateManager> flowStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  /**
   * The parameter order here must match the order used by create and the component that calls it,
   * because all five parameters are plain Providers of distinct types.
   */
  public NorthStarDashboardFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.flowStateManagerProvider = flowStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  public static MembersInjector<NorthStarDashboardFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FlowStateManager> flowStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new NorthStarDashboardFragment_MembersInjector(viewModelFactoryProvider, flowStateManagerProvider, appStateManagerProvider, ledgerManagerProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(NorthStarDashboardFragment instance) {
    // The fields are written in this order: view model factory, flow state manager, app state
    // manager, ledger manager, phone utils. If a provider's get throws partway through, the
    // earlier fields are set and the later ones stay unset.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFlowStateManager(instance, flowStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment.mViewModelFactory")
  public static void injectMViewModelFactory(NorthStarDashboardFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Each setter writes the field directly from another class in the same package, so none of
    // these target fields may be private.
    instance.mViewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment.mFlowStateManager")
  public static void injectMFlowStateManager(NorthStarDashboardFragment instance,
      FlowStateManager mFlowStateManager) {
    instance.mFlowStateManager = mFlowStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarDashboardFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment.mLedgerManager")
  public static void injectMLedgerManager(NorthStarDashboardFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(NorthStarDashboardFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }
}
