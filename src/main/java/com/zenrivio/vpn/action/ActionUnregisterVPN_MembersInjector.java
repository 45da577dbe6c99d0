/*
 * Fills three fields of an ActionUnregisterVPN from Dagger providers: its AppStateManager,
 * McServiceInvokeHandler and AppLocalStateManager. The constructor or create only stores the
 * providers, and nothing is resolved until injectMembers runs. That method pulls one object from
 * each provider and hands it to the matching static setter. Each setter is a single direct field
 * write, so it can also be called on its own to set one field.
 */
package com.zenrivio.vpn.action;

import com.android.mcafee.ruleengine.AppLocalStateManager;
import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActionUnregisterVPN_MembersInjector implements MembersInjector<ActionUnregisterVPN> {
  /**
   * Providers are held instead of resolved objects, so nothing is fetched at construction. A null
   * provider passed in only fails later, with a NullPointerException when injectMembers calls
   * get() on it.
   */
  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider;

  private final Provider<AppLocalStateManager> appLocalStateManagerProvider;

  public ActionUnregisterVPN_MembersInjector(Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    this.appStateManagerProvider = appStateManagerProvider;
    this.mcServiceInvokeHandlerProvider = mcServiceInvokeHandlerProvider;
    this.appLocalStateManagerProvider = appLocalStateManagerProvider;
  }

  public static MembersInjector<ActionUnregisterVPN> create(
      Provider<AppStateManager> appStateManagerProvider,
      Provider<McServiceInvokeHandler> mcServiceInvokeHandlerProvider,
      Provider<AppLocalStateManager> appLocalStateManagerProvider) {
    return new ActionUnregisterVPN_MembersInjector(appStateManagerProvider, mcServiceInvokeHandlerProvider, appLocalStateManagerProvider);
  }

  @Override
  public void injectMembers(ActionUnregisterVPN instance) {
    // Each call to injectMembers calls get() once per provider, in the order app state,
    // McServiceInvokeHandler, local state. Whether repeated calls hand back the same objects
    // depends on how each binding is scoped.
    injectAppStateManager(instance, appStateManagerProvider.get());
    injectMMcServiceInvokeHandler(instance, mcServiceInvokeHandlerProvider.get());
    injectAppLocalStateManager(instance, appLocalStateManagerProvider.get());
  }

  /**
   * The signature string must name the field this method writes. Renaming the field on
   * ActionUnregisterVPN means this string and the assignment below must change together.
   */
  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUnregisterVPN.appStateManager")
  public static void injectAppStateManager(ActionUnregisterVPN instance,
      AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUnregisterVPN.mMcServiceInvokeHandler")
  public static void injectMMcServiceInvokeHandler(ActionUnregisterVPN instance,
      McServiceInvokeHandler mMcServiceInvokeHandler) {
    instance.mMcServiceInvokeHandler = mMcServiceInvokeHandler;
  }

  @InjectedFieldSignature("com.zenrivio.vpn.action.ActionUnregisterVPN.appLocalStateManager")
  public static void injectAppLocalStateManager(ActionUnregisterVPN instance,
      AppLocalStateManager appLocalStateManager) {
    instance.appLocalStateManager = appLocalStateManager;
  }
}
