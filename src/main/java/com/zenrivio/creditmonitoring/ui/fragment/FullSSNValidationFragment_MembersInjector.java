/*
 * Supplies the full SSN validation fragment with a view-model factory, an app state manager and a
 * feature manager. The constructor stores three providers. Each injectMembers call resolves every
 * provider and passes the value to a public static setter that assigns the matching fragment
 * field. Because the setters are public, one field can also be set without the others. The
 * fragment must be injected before any of these fields is read.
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
public final class FullSSNValidationFragment_MembersInjector implements MembersInjector<FullSSNValidationFragment> {
  /**
   * Held unresolved; get() is invoked on each injectMembers call rather than once here.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public FullSSNValidationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<FullSSNValidationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Equivalent to calling the constructor; argument order matches the fields.
    return new FullSSNValidationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(FullSSNValidationFragment instance) {
    // Order is factory, app state, feature manager; if a get() call throws, the assignments after
    // it do not happen.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FullSSNValidationFragment.viewModelFactory")
  public static void injectViewModelFactory(FullSSNValidationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns without a null check, so a null factory is stored as is; the field must be
    // package-visible for this write.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FullSSNValidationFragment.mAppStateManager")
  public static void injectMAppStateManager(FullSSNValidationFragment instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.FullSSNValidationFragment.mFeatureManager")
  public static void injectMFeatureManager(FullSSNValidationFragment instance,
      FeatureManager mFeatureManager) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.mFeatureManager = mFeatureManager;
  }
}
