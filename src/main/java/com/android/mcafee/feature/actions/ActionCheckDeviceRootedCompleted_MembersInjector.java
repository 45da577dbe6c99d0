/*
 * Injects an AppStateManager into the mAppStateManager field of an
 * ActionCheckDeviceRootedCompleted. injectMembers fetches one value from the provider per call and
 * passes it to the static setter, which can also be used on its own when an AppStateManager is
 * already at hand.
 */
package com.android.mcafee.feature.actions;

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
public final class ActionCheckDeviceRootedCompleted_MembersInjector implements MembersInjector<ActionCheckDeviceRootedCompleted> {
  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionCheckDeviceRootedCompleted_MembersInjector(
      Provider<AppStateManager> appStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionCheckDeviceRootedCompleted> create(
      Provider<AppStateManager> appStateManagerProvider) {
    return new ActionCheckDeviceRootedCompleted_MembersInjector(appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionCheckDeviceRootedCompleted instance) {
    // Calls provider.get() again on each injection, so whether two actions share one
    // AppStateManager depends on the provider's binding.
    injectMAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.feature.actions.ActionCheckDeviceRootedCompleted.mAppStateManager")
  public static void injectMAppStateManager(ActionCheckDeviceRootedCompleted instance,
      AppStateManager mAppStateManager) {
    // Writes the field directly, so the field must stay visible from this package. No null check
    // is made.
    instance.mAppStateManager = mAppStateManager;
  }
}
