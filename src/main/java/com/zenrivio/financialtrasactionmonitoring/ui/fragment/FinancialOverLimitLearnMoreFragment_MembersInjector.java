/*
 * Fills the view-model factory field of a FinancialOverLimitLearnMoreFragment after the fragment
 * exists. A caller builds the injector through create with a provider, then calls injectMembers on
 * each fragment. That call asks the provider for a factory and hands it to the static setter,
 * which writes the fragment's field directly.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FinancialOverLimitLearnMoreFragment_MembersInjector implements MembersInjector<FinancialOverLimitLearnMoreFragment> {
  /**
   * Queried anew on every injectMembers call, so whether fragments share one factory depends on
   * the provider alone.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FinancialOverLimitLearnMoreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FinancialOverLimitLearnMoreFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FinancialOverLimitLearnMoreFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FinancialOverLimitLearnMoreFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FinancialOverLimitLearnMoreFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FinancialOverLimitLearnMoreFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
