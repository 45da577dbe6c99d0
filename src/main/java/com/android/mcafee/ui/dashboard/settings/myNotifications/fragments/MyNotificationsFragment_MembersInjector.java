/*
 * Sets MyNotificationsFragment's viewModelFactory and mPermissionUtils fields from two providers
 * kept since the injector was created. A caller builds the injector once with create, then passes
 * each fragment to injectMembers. That call resolves both providers at that moment and writes the
 * fields in a fixed order. The two static methods each write a single field and can be called
 * without building an injector.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications.fragments;

import androidx.lifecycle.ViewModelProvider;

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
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class MyNotificationsFragment_MembersInjector implements MembersInjector<MyNotificationsFragment> {
  // Resolved lazily. The factory is fetched inside injectMembers, so a binding that is not ready
  // when the injector is built only matters once a fragment is injected.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionUtils> permissionUtilsProvider;

  public MyNotificationsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<MyNotificationsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new MyNotificationsFragment_MembersInjector(viewModelFactoryProvider, permissionUtilsProvider);
  }

  @Override
  public void injectMembers(MyNotificationsFragment instance) {
    // The ViewModel factory is assigned first, then the permission utility. If the second provider
    // throws, the fragment is left with only the factory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  /**
   * Injects the value for {@link MyNotificationsFragment#viewModelFactory}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.myNotifications.fragments.MyNotificationsFragment.viewModelFactory")
  public static void injectViewModelFactory(MyNotificationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Injects the value for {@link MyNotificationsFragment#mPermissionUtils}
   */
  @InjectedFieldSignature("com.android.mcafee.ui.dashboard.settings.myNotifications.fragments.MyNotificationsFragment.mPermissionUtils")
  public static void injectMPermissionUtils(MyNotificationsFragment instance,
      PermissionUtils mPermissionUtils) {
    // A plain write to a package-visible field, with no null check and no guard against
    // overwriting an earlier value.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
