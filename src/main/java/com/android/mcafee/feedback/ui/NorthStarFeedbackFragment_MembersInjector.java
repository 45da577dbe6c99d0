/*
 * Fills two fields of a NorthStarFeedbackFragment, viewModelFactory and mAppStateManager, each
 * from its own provider. injectMembers resolves both providers on every call and routes each
 * result through a static setter. The setters assign the fields directly and can be called one at
 * a time when a value is already available.
 */
package com.android.mcafee.feedback.ui;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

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
public final class NorthStarFeedbackFragment_MembersInjector implements MembersInjector<NorthStarFeedbackFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Stores the providers unresolved, so nothing is created until injectMembers runs.
  public NorthStarFeedbackFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NorthStarFeedbackFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NorthStarFeedbackFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NorthStarFeedbackFragment instance) {
    // Sets the view model factory first, then the app state manager. If the first provider throws,
    // the second field is left as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.feedback.ui.NorthStarFeedbackFragment.viewModelFactory")
  public static void injectViewModelFactory(NorthStarFeedbackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.feedback.ui.NorthStarFeedbackFragment.mAppStateManager")
  public static void injectMAppStateManager(NorthStarFeedbackFragment instance,
      AppStateManager mAppStateManager) {
    // This is a plain assignment with no null check, so a null from the provider is stored as is.
    instance.mAppStateManager = mAppStateManager;
  }
}
