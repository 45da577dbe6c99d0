/*
 * Supplies a CreditAlertTypesBottomSheet with a ViewModelProvider.Factory and a FeatureManager,
 * drawing each from a provider kept by the injector and assigning it to the sheet's field through
 * a static setter.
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
public final class CreditAlertTypesBottomSheet_MembersInjector implements MembersInjector<CreditAlertTypesBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Both providers are stored unchecked and used only when injectMembers runs.
   */
  public CreditAlertTypesBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditAlertTypesBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditAlertTypesBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  /**
   * Two gets per injection, factory first; a repeated call on the same sheet fetches new values
   * and overwrites both fields.
   */
  @Override
  public void injectMembers(CreditAlertTypesBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Sets viewModelFactory directly; the value is not validated.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertTypesBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(CreditAlertTypesBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Callable on its own to replace only the feature manager, leaving viewModelFactory as it was.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertTypesBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(CreditAlertTypesBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
