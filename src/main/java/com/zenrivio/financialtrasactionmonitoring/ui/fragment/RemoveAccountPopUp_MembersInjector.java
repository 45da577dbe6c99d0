/*
 * Puts a ViewModelProvider.Factory into a RemoveAccountPopUp's mViewModelFactory field. create
 * wraps a provider in a new injector, and injectMembers takes one factory from that provider per
 * pop-up and writes it through the public static setter.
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
public final class RemoveAccountPopUp_MembersInjector implements MembersInjector<RemoveAccountPopUp> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RemoveAccountPopUp_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RemoveAccountPopUp> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RemoveAccountPopUp_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RemoveAccountPopUp instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation ties this setter to the pop-up's mViewModelFactory by its full name; the
   * assignment needs that field to be reachable from this package.
   */
  @InjectedFieldSignature("com.zenrivio.financialtrasactionmonitoring.ui.fragment.RemoveAccountPopUp.mViewModelFactory")
  public static void injectMViewModelFactory(RemoveAccountPopUp instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
