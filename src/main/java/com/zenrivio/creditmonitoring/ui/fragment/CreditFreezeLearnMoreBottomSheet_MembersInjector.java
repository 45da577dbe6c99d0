/*
 * Sets the view-model factory and FeatureManager of a CreditFreezeLearnMoreBottomSheet. Two
 * providers given at construction are each asked once per injectMembers call. Their results are
 * written into the sheet's fields by the static setters.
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
public final class CreditFreezeLearnMoreBottomSheet_MembersInjector implements MembersInjector<CreditFreezeLearnMoreBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * No checks on the providers; a null one causes a NullPointerException at injection, not here.
   */
  public CreditFreezeLearnMoreBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<CreditFreezeLearnMoreBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CreditFreezeLearnMoreBottomSheet_MembersInjector(viewModelFactoryProvider, featureManagerProvider);
  }

  /**
   * Factory before feature manager; if the factory provider throws, neither field is written.
   */
  @Override
  public void injectMembers(CreditFreezeLearnMoreBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMFeatureManager(instance, featureManagerProvider.get());
  }

  /**
   * Assigns straight into the sheet; the value is kept exactly as passed.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(CreditFreezeLearnMoreBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Also usable outside injectMembers to swap in another feature manager, overwriting whatever the
   * sheet held.
   */
  @InjectedFieldSignature("com.zenrivio.creditmonitoring.ui.fragment.CreditFreezeLearnMoreBottomSheet.mFeatureManager")
  public static void injectMFeatureManager(CreditFreezeLearnMoreBottomSheet instance,
      FeatureManager mFeatureManager) {
    instance.mFeatureManager = mFeatureManager;
  }
}
