/*
 * Sets the view model factory field of a PScoreEducationBottomSheet from a single provider. create
 * builds the injector, injectMembers asks the provider for a factory, and the static setter
 * assigns it to the field directly.
 */
package com.android.mcafee.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PScoreEducationBottomSheet_MembersInjector implements MembersInjector<PScoreEducationBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PScoreEducationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PScoreEducationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PScoreEducationBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PScoreEducationBottomSheet instance) {
    // A fresh get() runs on each call, so injecting the same sheet twice reads the provider again
    // and overwrites the factory set the first time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.PScoreEducationBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(PScoreEducationBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is assigned directly, so the field must be visible in this package; a null factory
    // is stored without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
