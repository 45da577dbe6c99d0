/*
 * Sets three injected fields of VerificationFailureFragment on an existing instance: its view
 * model factory, FeatureManager and AppStateManager. The three providers are kept from
 * construction. injectMembers calls get() on each in turn and passes the result to a matching
 * static setter, and other code may also call a setter directly to set a single field.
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

@DaggerGenerated
@QualifierMetadata
public final class VerificationFailureFragment_MembersInjector implements MembersInjector<VerificationFailureFragment> {
  /**
   * Each of the three providers is queried on every injectMembers call, not once here at
   * construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VerificationFailureFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VerificationFailureFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Does the same as the constructor. Argument order must match it, but since the three provider
    // types differ, a swap will not compile.
    return new VerificationFailureFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VerificationFailureFragment instance) {
    // Order matters only on failure: if the FeatureManager or AppStateManager provider throws, the
    // fields set before it stay in place and the later ones are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment.viewModelFactory")
  public static void injectViewModelFactory(VerificationFailureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment.mFeatureManager")
  public static void injectMFeatureManager(VerificationFailureFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * The annotation string has to match the field assigned below, which must be visible to this
   * class from the same package.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationFailureFragment.mAppStateManager")
  public static void injectMAppStateManager(VerificationFailureFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
