/*
 * Injects a ViewModelProvider.Factory into the viewModelFactory field of an existing
 * DWSDecisionFragment. create and the constructor only store the provider, and nothing is fetched
 * until injectMembers runs, which reads the provider and passes the result to the static setter.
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
public final class DWSDecisionFragment_MembersInjector implements MembersInjector<DWSDecisionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DWSDecisionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DWSDecisionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DWSDecisionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DWSDecisionFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // This setter is static, so code that already holds a factory can set the field without an
  // injector. The fragment field must be at least package-visible for this direct write to
  // compile.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.DWSDecisionFragment.viewModelFactory")
  public static void injectViewModelFactory(DWSDecisionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
