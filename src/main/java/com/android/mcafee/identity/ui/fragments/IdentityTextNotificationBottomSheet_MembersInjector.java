/*
 * Injects the ViewModelProvider.Factory field of an IdentityTextNotificationBottomSheet. create
 * and the constructor both just capture a provider, and injectMembers resolves it once per call
 * and passes the factory to the static setter, which assigns the field directly.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentityTextNotificationBottomSheet_MembersInjector implements MembersInjector<IdentityTextNotificationBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityTextNotificationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityTextNotificationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityTextNotificationBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IdentityTextNotificationBottomSheet instance) {
    // Each call fetches a new value from the provider and overwrites whatever the field held
    // before. Injecting the same sheet twice therefore replaces the first factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityTextNotificationBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(IdentityTextNotificationBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
