/*
 * Sets the view-model factory of a PDCFrequentlyQuestionsFragment, whose target field is named
 * viewModelFactory rather than mViewModelFactory. injectMembers pulls one value from the stored
 * provider per call and assigns it through the static setter, which writes the field directly.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCFrequentlyQuestionsFragment_MembersInjector implements MembersInjector<PDCFrequentlyQuestionsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCFrequentlyQuestionsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCFrequentlyQuestionsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCFrequentlyQuestionsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCFrequentlyQuestionsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The signature string and the assignment both use the name viewModelFactory, so a rename in the
   * fragment has to be made in both places.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCFrequentlyQuestionsFragment.viewModelFactory")
  public static void injectViewModelFactory(PDCFrequentlyQuestionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
