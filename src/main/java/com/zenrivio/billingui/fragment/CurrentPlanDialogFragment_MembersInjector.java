/*
 * Gives a CurrentPlanDialogFragment its one dependency, a ViewModelProvider.Factory, taken from a
 * stored provider each time injectMembers runs.
 */
package com.zenrivio.billingui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CurrentPlanDialogFragment_MembersInjector implements MembersInjector<CurrentPlanDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CurrentPlanDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CurrentPlanDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CurrentPlanDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CurrentPlanDialogFragment instance) {
    // get() is called on every injection, so the dialog receives whatever the provider yields at
    // that moment.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.billingui.fragment.CurrentPlanDialogFragment.mViewModelFactory")
  public static void injectMViewModelFactory(CurrentPlanDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes mViewModelFactory, prefixed unlike the viewModelFactory fields the other injectors
    // set, so renaming it in the dialog means updating the annotation above.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
