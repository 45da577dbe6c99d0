/*
 * Fills the view-model factory field of a PDCSeeAllBrokersListBottomSheet through Dagger's
 * MembersInjector contract. The injector keeps one provider, and each injectMembers call asks it
 * for a ViewModelProvider.Factory and writes that value straight into the target's field through
 * the static setter.
 */
package com.zenrivio.pdc.ui.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PDCSeeAllBrokersListBottomSheet_MembersInjector implements MembersInjector<PDCSeeAllBrokersListBottomSheet> {
  /**
   * Source of the factory; whether repeated get calls give the same object depends on how this
   * provider was bound.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PDCSeeAllBrokersListBottomSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PDCSeeAllBrokersListBottomSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PDCSeeAllBrokersListBottomSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PDCSeeAllBrokersListBottomSheet instance) {
    // The target must already exist, since only its field is written; its constructor runs before
    // the factory is set.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.fragment.PDCSeeAllBrokersListBottomSheet.mViewModelFactory")
  public static void injectMViewModelFactory(PDCSeeAllBrokersListBottomSheet instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Plain assignment with no null check; a second call replaces the earlier factory.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
