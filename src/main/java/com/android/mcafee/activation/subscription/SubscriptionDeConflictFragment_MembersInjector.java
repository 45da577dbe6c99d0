/*
 * Fills the viewModelFactory field of a SubscriptionDeConflictFragment. injectMembers takes a
 * ViewModelProvider.Factory from the provider and writes it through the static
 * injectViewModelFactory helper.
 */
package com.android.mcafee.activation.subscription;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubscriptionDeConflictFragment_MembersInjector implements MembersInjector<SubscriptionDeConflictFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SubscriptionDeConflictFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubscriptionDeConflictFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SubscriptionDeConflictFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubscriptionDeConflictFragment instance) {
    // The factory is obtained when injection runs, not when the injector is built. Each call
    // overwrites whatever the field held before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionDeConflictFragment.viewModelFactory")
  public static void injectViewModelFactory(SubscriptionDeConflictFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field assignment with no null check, so the field must be visible from this
    // package. A null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
