/*
 * Sets the view model factory, FeatureManager and AppStateManager fields of
 * VerificationSuccessFragment after the fragment has been created. injectMembers takes a value
 * from each of the three stored providers and writes it through one static setter per field.
 * Nothing here reads the fragment, so the setters only assign.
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
public final class VerificationSuccessFragment_MembersInjector implements MembersInjector<VerificationSuccessFragment> {
  /**
   * These are providers, not values, so get() runs on every injection and can hand back different
   * objects each time if the bindings are unscoped.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public VerificationSuccessFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<VerificationSuccessFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Equivalent to calling the constructor with the same three providers.
    return new VerificationSuccessFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(VerificationSuccessFragment instance) {
    // The three get() calls run top to bottom. If one throws, the fields from earlier lines are
    // already written and the rest keep their prior values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(VerificationSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationSuccessFragment.mFeatureManager")
  public static void injectMFeatureManager(VerificationSuccessFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  /**
   * Assigns mAppStateManager directly, so the field must not be private and its name must match
   * the annotation string.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.VerificationSuccessFragment.mAppStateManager")
  public static void injectMAppStateManager(VerificationSuccessFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
