/*
 * Injects four dependencies into the notification list fragment: a view-model factory, an
 * AppLocalStateManager, an AppStateManager and a FeatureManager. Each has its own provider,
 * captured once by the constructor or create. injectMembers pulls one value from each provider in
 * a fixed order and assigns it through the matching static setter. The setters are public, so a
 * component can also fill single fields with values it already holds.
 */
package com.android.mcafee.ui.notification;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  /**
   * The four provider fields are final and set only in the constructor, so one injector can serve
   * many fragments without changing state.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppLocalStateManager> mAppLocalStateManagerProvider;

  private final Provider<AppStateManager> mAppStateManagerProvider;

  private final Provider<FeatureManager> mFeatureManagerProvider;

  public NotificationListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mAppLocalStateManagerProvider = mAppLocalStateManagerProvider;
    this.mAppStateManagerProvider = mAppStateManagerProvider;
    this.mFeatureManagerProvider = mFeatureManagerProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppLocalStateManager> mAppLocalStateManagerProvider,
      Provider<AppStateManager> mAppStateManagerProvider,
      Provider<FeatureManager> mFeatureManagerProvider) {
    // create only forwards to the constructor, keeping the providers in the same positional order.
    return new NotificationListFragment_MembersInjector(viewModelFactoryProvider, mAppLocalStateManagerProvider, mAppStateManagerProvider, mFeatureManagerProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // Fields are written in a fixed order, starting with the view-model factory and ending with
    // the feature manager. If a provider throws, the fields before it are already set and the ones
    // after it stay untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMAppLocalStateManager(instance, mAppLocalStateManagerProvider.get());
    injectMAppStateManager(instance, mAppStateManagerProvider.get());
    injectMFeatureManager(instance, mFeatureManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationListFragment.viewModelFactory")
  public static void injectViewModelFactory(NotificationListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory the fragment later uses to obtain its view model.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationListFragment.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(NotificationListFragment instance,
      AppLocalStateManager mAppLocalStateManager) {
    // This is a plain assignment with no null check, so a null from the provider lands in the
    // field unchanged.
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationListFragment.mAppStateManager")
  public static void injectMAppStateManager(NotificationListFragment instance,
      AppStateManager mAppStateManager) {
    // This works the same way as the other setters. It needs the target field to be non-private
    // and reachable from this package.
    instance.mAppStateManager = mAppStateManager;
  }

  @InjectedFieldSignature("com.android.mcafee.ui.notification.NotificationListFragment.mFeatureManager")
  public static void injectMFeatureManager(NotificationListFragment instance,
      FeatureManager mFeatureManager) {
    // This is the last of the four writes. Once injectMembers reaches it, every dependency this
    // injector knows about has been assigned.
    instance.mFeatureManager = mFeatureManager;
  }
}
