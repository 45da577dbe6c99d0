/*
 * Completes an existing IdentityBreachLearnMoreBottomSheet by assigning its view-model factory.
 * injectMembers takes one value from the stored provider and hands it to the static setter; the
 * provider is not touched when the injector is created.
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
public final class IdentityBreachLearnMoreBottomSheet_MembersInjector implements MembersInjector<IdentityBreachLearnMoreBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityBreachLearnMoreBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityBreachLearnMoreBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityBreachLearnMoreBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  // Each call asks the provider again, so injecting the same sheet twice may replace the factory
  // with a different object, depending on the provider.
  @Override
  public void injectMembers(IdentityBreachLearnMoreBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityBreachLearnMoreBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(IdentityBreachLearnMoreBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write with no copy or check.
    instance.viewModelFactory = viewModelFactory;
  }
}
