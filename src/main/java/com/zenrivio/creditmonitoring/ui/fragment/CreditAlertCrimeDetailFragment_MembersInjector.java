/*
 * Wires a CreditAlertCrimeDetailFragment with its view-model factory, CommonPhoneUtils and
 * FeatureManager. The three providers are captured once when the injector is built. Each
 * injectMembers call then asks every provider for a value and hands it to the static setter for
 * the matching field, which assigns it directly.
 */
package com.zenrivio.creditmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditAlertCrimeDetailFragment_MembersInjector implements MembersInjector<CreditAlertCrimeDetailFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Takes the providers in the same order as create; nothing is called on them until injection.
   */
  public CreditAlertCrimeDetailFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditAlertCrimeDetailFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditAlertCrimeDetailFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider, featureManagerProvider);
  }

  /**
   * get is called once per injection, so two fragments injected by this object receive the same
   * instance only if the provider itself returns one.
   */
  @Override
  public void injectMembers(CreditAlertCrimeDetailFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * The annotation string records the fully qualified field written below; the fragment field must
   * be reachable from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertCrimeDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(CreditAlertCrimeDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be used without an injector to set only commonPhoneUtils, for instance on a fragment whose
   * other fields are already filled.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertCrimeDetailFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(CreditAlertCrimeDetailFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditAlertCrimeDetailFragment.mFeatureManager")
  public static void injectMFeatureManager(CreditAlertCrimeDetailFragment instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
