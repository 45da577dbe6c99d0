/*
 * Fills the fragment's mViewModelFactory field with a ViewModelProvider.Factory drawn from a
 * stored Provider; injectMembers fetches the factory and passes it to the static setter, which
 * assigns the field with no checks.
 */
package com.zenrivio.parental.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AndroidAppFilterFragment_MembersInjector implements MembersInjector<AndroidAppFilterFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AndroidAppFilterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AndroidAppFilterFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AndroidAppFilterFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AndroidAppFilterFragment instance) {
    // Must run before the fragment reads mViewModelFactory, since nothing else in this class
    // assigns it.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.parental.fragment.AndroidAppFilterFragment.mViewModelFactory")
  public static void injectMViewModelFactory(AndroidAppFilterFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A null factory is stored as is; the field must be visible from this package because it is
    // written directly rather than through a setter.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
