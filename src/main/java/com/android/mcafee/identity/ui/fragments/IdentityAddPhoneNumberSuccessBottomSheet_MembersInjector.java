/*
 * Injects the view-model factory into an IdentityAddPhoneNumberSuccessBottomSheet that has already
 * been created. One provider is held, and each injectMembers call reads it once and stores the
 * result through the static setter, so the sheet's field reflects the latest call.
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
public final class IdentityAddPhoneNumberSuccessBottomSheet_MembersInjector implements MembersInjector<IdentityAddPhoneNumberSuccessBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public IdentityAddPhoneNumberSuccessBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IdentityAddPhoneNumberSuccessBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new IdentityAddPhoneNumberSuccessBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  // Passing a null sheet throws NullPointerException at the field assignment, after the provider's
  // get has already run.
  @Override
  public void injectMembers(IdentityAddPhoneNumberSuccessBottomSheet instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation records the fully qualified field that this setter fills. A null factory is
  // written as given.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.IdentityAddPhoneNumberSuccessBottomSheet.viewModelFactory")
  public static void injectViewModelFactory(IdentityAddPhoneNumberSuccessBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
