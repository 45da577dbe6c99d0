/*
 * Injects a ViewModelProvider.Factory and a PermissionUtils into a
 * PhoneNumberVerificationIntroFragment after the fragment exists. The constructor or create stores
 * one Provider per field. injectMembers pulls a value from each and delegates to static setters
 * that write the fragment's fields directly. Those fields remain null until injectMembers runs, so
 * the fragment must not use them before injection.
 */
package com.android.mcafee.activation.phonenumberverification;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhoneNumberVerificationIntroFragment_MembersInjector implements MembersInjector<PhoneNumberVerificationIntroFragment> {
  /**
   * A fresh get call is made on each injectMembers, so a recreated fragment instance receives the
   * provider's current factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public PhoneNumberVerificationIntroFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<PhoneNumberVerificationIntroFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new PhoneNumberVerificationIntroFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(PhoneNumberVerificationIntroFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The view model factory is set before the permission helper. If the first get throws,
    // mPermissionUtils is left unset.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.PhoneNumberVerificationIntroFragment.viewModelFactory")
  public static void injectViewModelFactory(PhoneNumberVerificationIntroFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.phonenumberverification.PhoneNumberVerificationIntroFragment.mPermissionUtils")
  public static void injectMPermissionUtils(PhoneNumberVerificationIntroFragment instance,
      PermissionUtils mPermissionUtils) {
    // The target field is named mPermissionUtils while the provider is permissionUtilsProvider;
    // the annotation string above names the field that is written.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
