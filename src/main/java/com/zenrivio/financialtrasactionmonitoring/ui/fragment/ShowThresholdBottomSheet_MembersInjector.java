/*
 * Gives a ShowThresholdBottomSheet its view-model factory. injectMembers reads the stored provider
 * once per call and passes the result to injectMViewModelFactory, which overwrites the sheet's
 * field. Injecting the same sheet twice thus replaces the first factory with whatever the provider
 * returns next.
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
public final class ShowThresholdBottomSheet_MembersInjector implements MembersInjector<ShowThresholdBottomSheet> {
  /**
   * Final and set once in the constructor; the injector holds no other state, so one instance can
   * serve many sheets.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShowThresholdBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShowThresholdBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShowThresholdBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShowThresholdBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.ShowThresholdBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(ShowThresholdBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
