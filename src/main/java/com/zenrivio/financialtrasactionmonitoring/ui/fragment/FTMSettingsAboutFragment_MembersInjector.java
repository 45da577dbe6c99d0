/*
 * Gives an FTMSettingsAboutFragment its view model factory. The injector wraps one provider, and
 * injectMembers reads it once per call and assigns the result to mViewModelFactory through the
 * static setter.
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
public final class FTMSettingsAboutFragment_MembersInjector implements MembersInjector<FTMSettingsAboutFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FTMSettingsAboutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Stored as given; a null here fails only later, when injectMembers calls get on it.
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FTMSettingsAboutFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FTMSettingsAboutFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FTMSettingsAboutFragment instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Names the exact field written below, so renaming that field in the fragment requires this
   * signature and the assignment to change with it.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.FTMSettingsAboutFragment.mViewModelFactory")
  public static void injectMViewModelFactory(FTMSettingsAboutFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
