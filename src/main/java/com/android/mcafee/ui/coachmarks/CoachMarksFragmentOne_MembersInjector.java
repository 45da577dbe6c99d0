/*
 * Performs field injection on an existing CoachMarksFragmentOne, setting its mViewModelFactory
 * from a provider of ViewModelProvider.Factory. injectMembers does the lookup and delegates the
 * write to the static injectMViewModelFactory. The fragment must be injected before it asks for a
 * view model, because the field is null until then.
 */
package com.android.mcafee.ui.coachmarks;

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
public final class CoachMarksFragmentOne_MembersInjector implements MembersInjector<CoachMarksFragmentOne> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoachMarksFragmentOne_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoachMarksFragmentOne> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoachMarksFragmentOne_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMarksFragmentOne instance) {
    // The provider is consulted on every call, so injecting twice replaces the earlier factory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.coachmarks.CoachMarksFragmentOne.mViewModelFactory")
  public static void injectMViewModelFactory(CoachMarksFragmentOne instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Writes the field directly, which requires mViewModelFactory to be non-private and visible
    // from this package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
