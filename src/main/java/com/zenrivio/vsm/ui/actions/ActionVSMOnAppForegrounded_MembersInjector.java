/*
 * Sets the single permission utilities field of an ActionVSMOnAppForegrounded from one stored
 * provider.
 */
package com.zenrivio.vsm.ui.actions;

import com.android.mcafee.util.PermissionUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionVSMOnAppForegrounded_MembersInjector implements MembersInjector<ActionVSMOnAppForegrounded> {
  private final Provider<PermissionUtils> permissionUtilsProvider;

  public ActionVSMOnAppForegrounded_MembersInjector(
      Provider<PermissionUtils> permissionUtilsProvider) {
    this.permissionUtilsProvider = permissionUtilsProvider;
  }

  public static MembersInjector<ActionVSMOnAppForegrounded> create(
      Provider<PermissionUtils> permissionUtilsProvider) {
    return new ActionVSMOnAppForegrounded_MembersInjector(permissionUtilsProvider);
  }

  @Override
  public void injectMembers(ActionVSMOnAppForegrounded instance) {
    // The provider is asked on every call, so two injected instances may get the same object or
    // different ones, depending on how the provider is bound.
    injectMPermissionUtils(instance, permissionUtilsProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.vsm.ui.actions.ActionVSMOnAppForegrounded.mPermissionUtils")
  public static void injectMPermissionUtils(ActionVSMOnAppForegrounded instance,
      PermissionUtils mPermissionUtils) {
    // A direct field write with no checks. The target field must not be private, and its full name
    // must match the annotation above.
    instance.mPermissionUtils = mPermissionUtils;
  }
}
