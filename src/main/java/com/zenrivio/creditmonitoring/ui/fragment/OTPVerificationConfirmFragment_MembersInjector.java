/*
 * Fills the view-model factory, feature manager and app state manager fields of the OTP
 * verification confirm fragment. The constructor keeps three providers. Each injectMembers call
 * resolves them in a fixed order and writes each value through a static setter into the fragment.
 * The setters are public, so one field can also be set without the others. Injection must finish
 * before the fragment reads these fields.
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
public final class OTPVerificationConfirmFragment_MembersInjector implements MembersInjector<OTPVerificationConfirmFragment> {
  /**
   * A Provider, so a value is fetched each time injectMembers runs rather than once at
   * construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public OTPVerificationConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<OTPVerificationConfirmFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Forwards to the constructor; argument order matches the order of the fields.
    return new OTPVerificationConfirmFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(OTPVerificationConfirmFragment instance) {
    // The factory, the feature manager and the app state manager are set in that order; a throwing
    // get() leaves the later fields with their previous values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OTPVerificationConfirmFragment.viewModelFactory")
  public static void injectViewModelFactory(OTPVerificationConfirmFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the package-visible field with no null check.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OTPVerificationConfirmFragment.mFeatureManager")
  public static void injectMFeatureManager(OTPVerificationConfirmFragment instance,
      FeatureManager mFeatureManager) {
    // Stores the feature manager unchanged, null included.
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.OTPVerificationConfirmFragment.mAppStateManager")
  public static void injectMAppStateManager(OTPVerificationConfirmFragment instance,
      AppStateManager mAppStateManager) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.mAppStateManager = mAppStateManager;
  }
}
