/*
 * Gives an ActionSMBStatusAPI its SMBService and AppStateManager. injectMembers takes one value
 * from each stored provider and passes it to a static setter that assigns the matching field.
 * create and the constructor only store the providers; nothing is resolved until injectMembers
 * runs.
 */
package com.android.mcafee.smb.actions;

import com.android.mcafee.smb.cloudservice.SMBService;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionSMBStatusAPI_MembersInjector implements MembersInjector<ActionSMBStatusAPI> {
  private final Provider<SMBService> smbServiceProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ActionSMBStatusAPI_MembersInjector(Provider<SMBService> smbServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.smbServiceProvider = smbServiceProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<ActionSMBStatusAPI> create(
      Provider<SMBService> smbServiceProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    // Returns a new injector on each call; it keeps no state beyond the two providers, so one
    // injector can fill any number of instances.
    return new ActionSMBStatusAPI_MembersInjector(smbServiceProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionSMBStatusAPI instance) {
    // SMBService is assigned before AppStateManager; a failure from the first provider leaves both
    // fields untouched.
    injectSmbService(instance, smbServiceProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBStatusAPI.smbService")
  public static void injectSmbService(ActionSMBStatusAPI instance, SMBService smbService) {
    instance.smbService = smbService;
  }

  @InjectedFieldSignature("com.android.mcafee.smb.actions.ActionSMBStatusAPI.appStateManager")
  public static void injectAppStateManager(ActionSMBStatusAPI instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }
}
