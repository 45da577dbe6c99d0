/*
 * Gives SupportFragment its ViewModel factory through its single injectable field,
 * mViewModelFactory. The provider is held from construction and resolved only when injectMembers
 * runs on a fragment instance.
 */
package com.android.mcafee.ui.dashboard.settings.support;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // One provider request per injected fragment; whether the same factory comes back each time
    // depends on the provider's binding.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the value for {@link SupportFragment#mViewModelFactory}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.support.SupportFragment.mViewModelFactory")
  public static void injectMViewModelFactory(SupportFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Package-level field access; the field is overwritten without a null check.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
