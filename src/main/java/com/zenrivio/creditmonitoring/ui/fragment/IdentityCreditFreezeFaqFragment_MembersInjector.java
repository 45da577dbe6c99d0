/*
 * Fills the view-model factory and feature manager fields of the FAQ fragment about identity and
 * credit freezes. Both providers are stored at construction. Each injectMembers call asks both for
 * a value and writes the values into the fragment. The fragment must be injected before it reads
 * either field.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IdentityCreditFreezeFaqFragment_MembersInjector implements MembersInjector<IdentityCreditFreezeFaqFragment> {
  /**
   * A Provider, so the factory is looked up on each injection instead of being fixed at
   * construction.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public IdentityCreditFreezeFaqFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<IdentityCreditFreezeFaqFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Static wrapper that only forwards to the constructor.
    return new IdentityCreditFreezeFaqFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(IdentityCreditFreezeFaqFragment instance) {
    // The factory is assigned before the feature manager; a throwing get() here leaves the feature
    // manager unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.IdentityCreditFreezeFaqFragment.viewModelFactory")
  public static void injectViewModelFactory(IdentityCreditFreezeFaqFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field write with no null check; the field cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.IdentityCreditFreezeFaqFragment.mFeatureManager")
  public static void injectMFeatureManager(IdentityCreditFreezeFaqFragment instance,
      FeatureManager mFeatureManager) {
    // A null instance makes this line throw a NullPointerException.
    instance.mFeatureManager = mFeatureManager;
  }
}
