/*
 * Injects the view model factory and FeatureManager into a ReportCreditBottomSheet. The
 * constructor only records the two Providers. injectMembers then calls get on each, in field
 * order, and routes each value to a static method that assigns one field directly. This requires
 * those fields to be visible from this package rather than private.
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
public final class ReportCreditBottomSheet_MembersInjector implements MembersInjector<ReportCreditBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public ReportCreditBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<ReportCreditBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new ReportCreditBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(ReportCreditBottomSheet instance) {
    // With a null instance, the first static method throws a NullPointerException on the field
    // write, after the factory has already been fetched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportCreditBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(ReportCreditBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The annotation records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.ReportCreditBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(ReportCreditBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
