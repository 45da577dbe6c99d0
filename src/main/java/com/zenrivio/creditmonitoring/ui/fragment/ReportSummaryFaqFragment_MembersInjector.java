/*
 * Provides a ReportSummaryFaqFragment with its viewModelFactory and mFeatureManager. The two
 * Providers passed to create or the constructor are stored in final fields and consulted only
 * during injectMembers. That method fetches each value once per call and assigns it through the
 * static inject methods.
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
public final class ReportSummaryFaqFragment_MembersInjector implements MembersInjector<ReportSummaryFaqFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ReportSummaryFaqFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Static factory with the same arguments and effect as the public constructor.
   */
  public static MembersInjector<ReportSummaryFaqFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportSummaryFaqFragment_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportSummaryFaqFragment instance) {
    // If get throws for the factory, the FeatureManager Provider is never asked and the fragment
    // keeps both fields as they were.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryFaqFragment.viewModelFactory")
  public static void injectViewModelFactory(ReportSummaryFaqFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * A direct field write with no checks; the annotation ties this method to the named field.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportSummaryFaqFragment.mFeatureManager")
  public static void injectMFeatureManager(ReportSummaryFaqFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
