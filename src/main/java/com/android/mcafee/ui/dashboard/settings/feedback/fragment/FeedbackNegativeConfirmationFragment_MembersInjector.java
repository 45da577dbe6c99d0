/*
 * Does for FeedbackNegativeConfirmationFragment what the feedback fragment's injector does for its
 * own class: it sets the same two fields, viewModelFactory and mAppStateManager, from two
 * providers. The providers are stored at construction and resolved only when injectMembers runs on
 * a fragment. A fragment that is never passed to injectMembers keeps both fields at whatever value
 * they had, typically null for reference fields.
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
public final class FeedbackNegativeConfirmationFragment_MembersInjector implements MembersInjector<FeedbackNegativeConfirmationFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public FeedbackNegativeConfirmationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  // Only stores the two providers. A null provider is accepted here and only fails later, with a
  // NullPointerException, when injectMembers calls get on it.
  public static MembersInjector<FeedbackNegativeConfirmationFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new FeedbackNegativeConfirmationFragment_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(FeedbackNegativeConfirmationFragment instance) {
    // Each call asks both providers again, so injecting two fragments makes two requests to each
    // provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  /**
   * Injects the value for {@link FeedbackNegativeConfirmationFragment#viewModelFactory}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackNegativeConfirmationFragment.viewModelFactory")
  public static void injectViewModelFactory(FeedbackNegativeConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value for {@link FeedbackNegativeConfirmationFragment#mAppStateManager}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackNegativeConfirmationFragment.mAppStateManager")
  public static void injectMAppStateManager(FeedbackNegativeConfirmationFragment instance,
      AppStateManager mAppStateManager) {
    // Direct assignment from this class means mAppStateManager must stay visible to the package;
    // making it private would break this line.
    instance.mAppStateManager = mAppStateManager;
  }
}
