/*
 * Sets the viewModelFactory field on a SurveyFragment for Dagger. injectMembers reads one
 * ViewModelProvider.Factory from the stored provider and hands it to the static
 * injectViewModelFactory, which assigns the field directly. Because that method is public and
 * static, code that already holds a factory can set the field without this injector.
 */
package com.android.mcafee.identity.survey.fragment;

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
public final class SurveyFragment_MembersInjector implements MembersInjector<SurveyFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SurveyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SurveyFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SurveyFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SurveyFragment instance) {
    // Calling this again on the same fragment overwrites the field with the provider's current
    // value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.survey.fragment.SurveyFragment.viewModelFactory")
  public static void injectViewModelFactory(SurveyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
