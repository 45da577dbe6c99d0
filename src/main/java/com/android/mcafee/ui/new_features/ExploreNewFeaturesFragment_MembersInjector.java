/*
 * Fills two fields of an ExploreNewFeaturesFragment, the view model factory and a CommonPhoneUtils
 * helper, from Providers given at construction. injectMembers pulls one value from each provider
 * and hands it to the matching static setter. Those setters can also be called directly with a
 * ready value.
 */
package com.android.mcafee.ui.new_features;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.CommonPhoneUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExploreNewFeaturesFragment_MembersInjector implements
    MembersInjector<ExploreNewFeaturesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CommonPhoneUtils> commonPhoneUtilsProvider;

  public ExploreNewFeaturesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.commonPhoneUtilsProvider = commonPhoneUtilsProvider;
  }

  /**
   * Static entry point equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ExploreNewFeaturesFragment> create(
          Provider<ViewModelProvider.Factory> viewModelFactoryProvider, // NOPMD
          Provider<CommonPhoneUtils> commonPhoneUtilsProvider) {
    return new ExploreNewFeaturesFragment_MembersInjector(viewModelFactoryProvider, commonPhoneUtilsProvider);
  }

  @Override
  public void injectMembers(ExploreNewFeaturesFragment instance) {
    // Sets viewModelFactory before commonPhoneUtils; each provider is queried once per call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectCommonPhoneUtils(instance, commonPhoneUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.new_features.ExploreNewFeaturesFragment.commonPhoneUtils")
  public static void injectCommonPhoneUtils(ExploreNewFeaturesFragment instance,
      CommonPhoneUtils commonPhoneUtils) {
    // Direct assignment needs the field to be non-private in this package, and a null argument is
    // stored as is.
    instance.commonPhoneUtils = commonPhoneUtils;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.new_features.ExploreNewFeaturesFragment.viewModelFactory")
  public static void injectViewModelFactory(ExploreNewFeaturesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier value, so a second injection replaces the factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
