/*
 * Sets the viewModelFactory field of a NorthStarFeedbackCompletionFragment from a provider.
 * injectMembers resolves the provider on each call and passes the result to the static setter.
 * That setter assigns the field directly and can also be used alone when a factory is already
 * available.
 */
package com.android.mcafee.feedback.ui;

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
        "KotlinInternalInJava",
        "cast"
})
public final class NorthStarFeedbackCompletionFragment_MembersInjector implements MembersInjector<NorthStarFeedbackCompletionFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NorthStarFeedbackCompletionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NorthStarFeedbackCompletionFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NorthStarFeedbackCompletionFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NorthStarFeedbackCompletionFragment instance) {
    // Must run before the fragment reads viewModelFactory, since this is the only place here that
    // sets it. A null returned by the provider is passed through unchecked.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.feedback.ui.NorthStarFeedbackCompletionFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarFeedbackCompletionFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
