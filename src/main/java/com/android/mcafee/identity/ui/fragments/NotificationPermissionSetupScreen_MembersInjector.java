/*
 * Fills four dependency fields of a NotificationPermissionSetupScreen: the view model factory,
 * PermissionUtils, AppLocalStateManager and AppStateManager. The constructor and create only store
 * one provider for each, and no dependency is fetched while the injector is built. injectMembers
 * then pulls one value from each provider and routes it through the matching static setter. The
 * setters assign the screen's fields directly, so each must be visible from this package. The
 * static setters can also be called one at a time to set a single field from a value already in
 * hand.
 */
package com.android.mcafee.identity.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.util.PermissionUtils;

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
public final class NotificationPermissionSetupScreen_MembersInjector implements MembersInjector<NotificationPermissionSetupScreen> {
  // Each of these four providers is read exactly once per injectMembers call. The result depends
  // on the binding's scope and can be a new or a shared object.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public NotificationPermissionSetupScreen_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<NotificationPermissionSetupScreen> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new NotificationPermissionSetupScreen_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider, appLocalStateManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(NotificationPermissionSetupScreen instance) {
    // Runs in a fixed sequence: factory, PermissionUtils, AppLocalStateManager, then
    // AppStateManager. If, say, the third provider throws, the factory and PermissionUtils fields
    // are already set and the two state manager fields are left as they were. A null screen fails
    // with NullPointerException at the first setter.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
    injectMAppLocalStateManager(instance, appLocalStateManagerProvider.get());
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.NotificationPermissionSetupScreen.viewModelFactory")
  public static void injectViewModelFactory(NotificationPermissionSetupScreen instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // A direct assignment with no null check, so passing null clears the screen's PermissionUtils
  // field.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.NotificationPermissionSetupScreen.mPermissionUtils")
  public static void injectMPermissionUtils(NotificationPermissionSetupScreen instance,
      PermissionUtils mPermissionUtils) {
    instance.mPermissionUtils = mPermissionUtils;
  }

  // Writes the AppLocalStateManager independently of the other fields, so the order of these
  // setters carries no dependency between them.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.NotificationPermissionSetupScreen.mAppLocalStateManager")
  public static void injectMAppLocalStateManager(NotificationPermissionSetupScreen instance,
      AppLocalStateManager mAppLocalStateManager) {
    instance.mAppLocalStateManager = mAppLocalStateManager;
  }

  // The last field injectMembers sets, so it is the one left unset if any earlier provider throws.
  @InjectedFieldSignature("com.android.mcafee.identity.ui.fragments.NotificationPermissionSetupScreen.mAppStateManager")
  public static void injectMAppStateManager(NotificationPermissionSetupScreen instance,
      AppStateManager mAppStateManager) {
    instance.mAppStateManager = mAppStateManager;
  }
}
