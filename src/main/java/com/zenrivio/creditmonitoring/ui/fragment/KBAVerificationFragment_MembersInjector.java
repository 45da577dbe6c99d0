/*
 * Supplies the KBA verification fragment with its view-model factory, feature manager and app
 * state manager. The three providers are kept from construction. On every injectMembers call each
 * provider is resolved in turn, and its value goes to a static setter that writes the fragment
 * field. The setters can also be called one at a time. All three fields must be set before the
 * fragment uses them.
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
public final class KBAVerificationFragment_MembersInjector implements MembersInjector<KBAVerificationFragment> {
  /**
   * Not resolved here; get() is called on every injection, and its result depends on the binding
   * that supplies it.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public KBAVerificationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<KBAVerificationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Creates the injector exactly as the constructor would, with the same argument order.
    return new KBAVerificationFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(KBAVerificationFragment instance) {
    // Assignments run in the order written; if a provider throws, the fields below it keep their
    // earlier values.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.KBAVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(KBAVerificationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the package-visible field directly and stores null without complaint.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.KBAVerificationFragment.mFeatureManager")
  public static void injectMFeatureManager(KBAVerificationFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.KBAVerificationFragment.mAppStateManager")
  public static void injectMAppStateManager(KBAVerificationFragment instance,
      AppStateManager mAppStateManager) {
    // A null instance fails at this assignment with a NullPointerException.
    instance.mAppStateManager = mAppStateManager;
  }
}
