/*
 * Fills the view-model factory, app state manager and feature manager fields of the flow decision
 * fragment. The three providers are kept from construction. Each injectMembers call pulls one
 * value from each and writes it into the fragment through a static setter. The setters are public,
 * so other code can set a single field without the rest. Injection has to happen before the
 * fragment first uses these fields.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlowDecisionFragment_MembersInjector implements MembersInjector<FlowDecisionFragment> {
  /**
   * Stored unresolved; each injectMembers call invokes get() again, so what it returns depends on
   * the binding behind it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public FlowDecisionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<FlowDecisionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Same as calling the constructor directly, with the providers in the same order.
    return new FlowDecisionFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(FlowDecisionFragment instance) {
    // The app state manager is set before the feature manager here, the reverse of the credit
    // score overview injector; a provider that throws leaves the later fields untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FlowDecisionFragment.viewModelFactory")
  public static void injectViewModelFactory(FlowDecisionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly with no null check, which requires the field to be visible within
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FlowDecisionFragment.mAppStateManager")
  public static void injectMAppStateManager(FlowDecisionFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FlowDecisionFragment.mFeatureManager")
  public static void injectMFeatureManager(FlowDecisionFragment instance,
      FeatureManager mFeatureManager) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.mFeatureManager = mFeatureManager;
  }
}
