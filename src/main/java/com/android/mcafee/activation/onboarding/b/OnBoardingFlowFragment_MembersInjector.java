/*
 * Injects four dependencies into an OnBoardingFlowFragment: a ViewModelProvider.Factory, a
 * LedgerManager, an AppStateManager and a FeatureManager. Each arrives as a Provider held in a
 * final field from construction or create. injectMembers calls get on each provider in turn and
 * passes the value to a public static setter that assigns one field of the fragment. The setters
 * are listed alphabetically, but the runtime order is the one in injectMembers.
 */
package com.android.mcafee.activation.onboarding.b;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class OnBoardingFlowFragment_MembersInjector implements MembersInjector<OnBoardingFlowFragment> {
  /**
   * Each provider field is final and set once, so one injector uses the same four providers for
   * every fragment it fills.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Each parameter has a different type, so passing them in the wrong order fails to compile
   * rather than mixing up fields.
   */
  public OnBoardingFlowFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<OnBoardingFlowFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new OnBoardingFlowFragment_MembersInjector(viewModelFactoryProvider, ledgerManagerProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(OnBoardingFlowFragment instance) {
    // The order is factory, ledger, state manager, feature manager. A throw from any get leaves
    // the earlier fields assigned and the rest untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMLedgerManager(instance, ledgerManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingFlowFragment.featureManager")
  public static void injectFeatureManager(OnBoardingFlowFragment instance,
      FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingFlowFragment.mAppStateManager")
  public static void injectMAppStateManager(OnBoardingFlowFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingFlowFragment.mLedgerManager")
  public static void injectMLedgerManager(OnBoardingFlowFragment instance,
      LedgerManager mLedgerManager) {
    instance.mLedgerManager = mLedgerManager;
  }

  /**
   * Like the other setters, this one assigns directly, so viewModelFactory must not be private in
   * OnBoardingFlowFragment.
   */
  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.b.OnBoardingFlowFragment.viewModelFactory")
  public static void injectViewModelFactory(OnBoardingFlowFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
