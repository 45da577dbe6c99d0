/*
 * Sets the view-model factory field of a PDCEducationBottomSheet. The provider captured at
 * construction is queried once per injectMembers call, and the value goes through the static
 * setter into the sheet's field.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PDCEducationBottomSheet_MembersInjector implements MembersInjector<PDCEducationBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCEducationBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCEducationBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCEducationBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCEducationBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because this setter is public and static, a caller that already holds a factory can assign it
   * without building an injector. The value is stored without a check, null included.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCEducationBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(PDCEducationBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
