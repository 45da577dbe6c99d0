/*
 * Supplies a PublicRecordsDetailFragment with its view model factory and FeatureManager. The two
 * Providers are kept as given by the constructor or create and are queried only inside
 * injectMembers, once each per call. The results go to the static inject methods, which assign the
 * fields directly.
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
public final class PublicRecordsDetailFragment_MembersInjector implements MembersInjector<PublicRecordsDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Like viewModelFactoryProvider, this is never checked for null here; a null Provider fails only
   * when injectMembers calls get.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  public PublicRecordsDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<PublicRecordsDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PublicRecordsDetailFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(PublicRecordsDetailFragment instance) {
    // The factory is fetched and assigned before the FeatureManager. An exception from the first
    // get leaves both fields unset, and one from the second leaves only mFeatureManager unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.PublicRecordsDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(PublicRecordsDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.PublicRecordsDetailFragment.mFeatureManager")
  public static void injectMFeatureManager(PublicRecordsDetailFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
