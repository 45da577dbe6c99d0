/*
 * Fills the two injectable fields of FeedbackFragment, its ViewModel factory and its app state
 * manager, from javax.inject providers that the injector holds from construction. A caller gets an
 * injector through create or the constructor, then calls injectMembers once per fragment instance.
 * The providers are asked for values only at that call, not when the injector is built. Each
 * static inject method writes one field and needs no injector instance, so other code can set a
 * single field directly.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.fragment;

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
        "KotlinInternalInJava"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  // Queried once per injectMembers call; whether the factory it returns is fresh or shared depends
  // on how the provider is bound, not on this class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FeedbackFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FeedbackFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The factory is written before the state manager. Both are plain field writes from another
    // class in the same package, so the target fields cannot be private.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Injects the value for {@link FeedbackFragment#viewModelFactory}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackFragment.viewModelFactory")
  public static void injectViewModelFactory(FeedbackFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value for {@link FeedbackFragment#mAppStateManager}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackFragment.mAppStateManager")
  public static void injectMAppStateManager(FeedbackFragment instance,
      AppStateManager mAppStateManager) {
    // Replaces whatever the field held before; nothing here checks the value, so a null argument
    // is stored as is.
    instance.mAppStateManager = mAppStateManager;
  }
}
