/*
 * Sets the mViewModelFactory field of a PDCProfileDetailsMoreOptionsBottomSheet from a provider
 * captured at construction. injectMembers calls get() once per injection and passes the result to
 * the static setter, which assigns the field with no null or duplicate check.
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
public final class PDCProfileDetailsMoreOptionsBottomSheet_MembersInjector implements MembersInjector<PDCProfileDetailsMoreOptionsBottomSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCProfileDetailsMoreOptionsBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCProfileDetailsMoreOptionsBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCProfileDetailsMoreOptionsBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCProfileDetailsMoreOptionsBottomSheet instance) {
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the sheet's field in full. The setter writes that field directly rather
   * than through a method, so the field must be reachable from this package.
   */
  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCProfileDetailsMoreOptionsBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(PDCProfileDetailsMoreOptionsBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
