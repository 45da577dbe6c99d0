/*
 * Injects a ViewModelProvider.Factory and an AppStateManager into the mViewModelFactory and
 * mAppStateManager fields of a SubscriptionIntro. injectMembers reads each provider once and
 * delegates to the two static helpers, which write the fields directly.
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
public final class SubscriptionIntro_MembersInjector implements MembersInjector<SubscriptionIntro> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public SubscriptionIntro_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<SubscriptionIntro> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new SubscriptionIntro_MembersInjector(viewModelFactoryProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(SubscriptionIntro instance) {
    // The factory is set first, then the app state manager. A failure in the second provider
    // leaves the first field already set.
    injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionIntro.mAppStateManager")
  public static void injectMAppStateManager(SubscriptionIntro instance,
      AppStateManager mAppStateManager) {
    // Stores the value without checking it, so a null from the provider ends up in the field.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.activation.subscription.SubscriptionIntro.mViewModelFactory")
  public static void injectMViewModelFactory(SubscriptionIntro instance,
      ViewModelProvider.Factory mViewModelFactory) {
    // This is a direct write, so the target field must not be private and must be visible from
    // this package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
