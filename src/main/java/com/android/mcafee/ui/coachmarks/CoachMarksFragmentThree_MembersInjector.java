/*
 * Performs field injection on an existing CoachMarksFragmentThree: injectMembers fetches a
 * ViewModelProvider.Factory from the provider and hands it to the static injectMViewModelFactory,
 * which writes it into mViewModelFactory. The field is null until this runs, so injection has to
 * happen before the fragment builds its view models.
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
public final class CoachMarksFragmentThree_MembersInjector implements MembersInjector<CoachMarksFragmentThree> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CoachMarksFragmentThree_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CoachMarksFragmentThree> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CoachMarksFragmentThree_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CoachMarksFragmentThree instance) {
    // Each call performs a new lookup, so a second injection overwrites the first value.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.coachmarks.CoachMarksFragmentThree.mViewModelFactory")
  public static void injectMViewModelFactory(CoachMarksFragmentThree instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // A plain assignment, so mViewModelFactory must stay non-private and reachable from this
    // package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
