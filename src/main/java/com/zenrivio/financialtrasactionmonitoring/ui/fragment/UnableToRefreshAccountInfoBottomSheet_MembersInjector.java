/*
 * Sets the single injected ViewModelProvider.Factory field of
 * UnableToRefreshAccountInfoBottomSheet from a provider stored at construction. injectMembers
 * reads the provider and a static setter writes the field.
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
public final class UnableToRefreshAccountInfoBottomSheet_MembersInjector implements MembersInjector<UnableToRefreshAccountInfoBottomSheet> {
  /**
   * Asked once per injectMembers call, so each bottom sheet gets the value the provider returns at
   * that time.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UnableToRefreshAccountInfoBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UnableToRefreshAccountInfoBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UnableToRefreshAccountInfoBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UnableToRefreshAccountInfoBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.UnableToRefreshAccountInfoBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(UnableToRefreshAccountInfoBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A null factory leaves the field null. Injecting again replaces any earlier value.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
