/*
 * Injects two fields into a SubscriptionIntroEx1: a ViewModelProvider.Factory and an
 * AppStateManager. Each is taken from its own provider when injectMembers runs and written by a
 * matching static helper, and the helpers can also be called on their own to set a single field.
 */
package com.android.mcafee.activation.subscription;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SubscriptionIntroEx1_MembersInjector implements MembersInjector<SubscriptionIntroEx1> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SubscriptionIntroEx1_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SubscriptionIntroEx1> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SubscriptionIntroEx1_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionIntroEx1 instance) {
    // The view model factory is set before the app state manager. If the second provider throws,
    // the field set first stays assigned and the other is left untouched.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionIntroEx1.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionIntroEx1 instance,
      AppStateManager mAppStateManager) {
    // Plain field write with no null check; the field must be reachable from this package.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionIntroEx1.mViewModelFactory")
  public static void injectMViewModelFactory(SubscriptionIntroEx1 instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // Overwrites any value the field already held, so injecting twice replaces it with the
    // provider's current result.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
