/*
 * Fills the three injected fields of an existing KeyCardSendEmailAction: its KeyCardApi,
 * ConfigProvider and ExternalDataProvider. The injector keeps the three providers it is built with
 * and reads none of them until injectMembers runs. Each injectMembers call fetches a value from
 * each provider in a fixed order and hands it to the matching static setter. The setters assign
 * the fields directly, so they can also be used alone, for example to give an action test doubles
 * without a component.
 */
package com.android.mcafee.usermanagement.keycard.action;

import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardApi;
import com.android.mcafee.usermanagement.providers.ConfigProvider;
import com.android.mcafee.usermanagement.providers.ExternalDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KeyCardSendEmailAction_MembersInjector implements MembersInjector<KeyCardSendEmailAction> {
  private final Provider<KeyCardApi> keyCardApiProvider;

  /**
   * The name repeats "Provider" because the field is a provider whose product is itself a
   * ConfigProvider.
   */
  private final Provider<ConfigProvider> configProviderProvider;

  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  public KeyCardSendEmailAction_MembersInjector(Provider<KeyCardApi> keyCardApiProvider,
      Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    this.keyCardApiProvider = keyCardApiProvider;
    this.configProviderProvider = configProviderProvider;
    this.externalDataProviderProvider = externalDataProviderProvider;
  }

  public static MembersInjector<KeyCardSendEmailAction> create(
      Provider<KeyCardApi> keyCardApiProvider, Provider<ConfigProvider> configProviderProvider,
      Provider<ExternalDataProvider> externalDataProviderProvider) {
    return new KeyCardSendEmailAction_MembersInjector(keyCardApiProvider, configProviderProvider, externalDataProviderProvider);
  }

  @Override
  public void injectMembers(KeyCardSendEmailAction instance) {
    // The order is API, then config, then external data. If a provider throws partway, the fields
    // after it stay as they were.
    injectKeyCardApi(instance, keyCardApiProvider.get());
    injectConfigProvider(instance, configProviderProvider.get());
    injectExternalDataProvider(instance, externalDataProviderProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.keycard.action.KeyCardSendEmailAction.configProvider")
  public static void injectConfigProvider(KeyCardSendEmailAction instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.keycard.action.KeyCardSendEmailAction.externalDataProvider")
  public static void injectExternalDataProvider(KeyCardSendEmailAction instance,
      ExternalDataProvider externalDataProvider) {
    instance.externalDataProvider = externalDataProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.keycard.action.KeyCardSendEmailAction.keyCardApi")
  public static void injectKeyCardApi(KeyCardSendEmailAction instance, KeyCardApi keyCardApi) {
    instance.keyCardApi = keyCardApi;
  }
}
