/*
 * Injects a ViewModelProvider.Factory into an existing WhatsNewFragment's mViewModelFactory field.
 * It uses the stored provider when run through injectMembers, or a caller-supplied value through
 * the static setter.
 */
package com.android.mcafee.activation.onboarding;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WhatsNewFragment_MembersInjector implements MembersInjector<WhatsNewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WhatsNewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WhatsNewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WhatsNewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WhatsNewFragment instance) {
    // The provider is asked on every injection, so re-injecting a fragment replaces its factory
    // with whatever the provider returns then.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.onboarding.WhatsNewFragment.mViewModelFactory")
  public static void injectMViewModelFactory(WhatsNewFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Plain assignment: the field must be visible from this package, and null is accepted without
    // a check.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
