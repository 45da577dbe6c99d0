/*
 * Performs field injection on an existing CoachMarksFragmentTwo by fetching a
 * ViewModelProvider.Factory from the provider and storing it in mViewModelFactory through the
 * static injectMViewModelFactory. The field stays null until injection, so the fragment must be
 * injected before it creates any view model.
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
public final class CoachMarksFragmentTwo_MembersInjector implements MembersInjector<CoachMarksFragmentTwo> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoachMarksFragmentTwo_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoachMarksFragmentTwo> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoachMarksFragmentTwo_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMarksFragmentTwo instance) {
    // The lookup is repeated on every call, so injecting again replaces the stored factory.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.coachmarks.CoachMarksFragmentTwo.mViewModelFactory")
  public static void injectMViewModelFactory(CoachMarksFragmentTwo instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Relies on mViewModelFactory being non-private and visible from this package, since the field
    // is set directly.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
