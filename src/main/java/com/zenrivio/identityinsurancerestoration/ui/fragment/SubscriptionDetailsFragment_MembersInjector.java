/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of
 * SubscriptionDetailsFragment. create and the constructor only keep the provider. Nothing is
 * fetched until injectMembers runs, which pulls one factory and passes it to the static setter.
 */
package com.zenrivio.identityinsurancerestoration.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionDetailsFragment_MembersInjector implements MembersInjector<SubscriptionDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.identityinsurancerestoration.ui.fragment.SubscriptionDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check; whatever the caller passes is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
