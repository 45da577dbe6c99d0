/*
 * Fills the two injected fields of an existing KeyCardGetDownloadDetailsAction from providers
 * supplied at construction. A caller builds the injector with create or the constructor, then
 * calls injectMembers on an already-built action. Every injectMembers call asks both providers
 * again, so whether two actions share values depends on how those providers are scoped. The static
 * inject methods write the fields directly and can also be called alone; because of that, the
 * target fields must be reachable from this package.
 */
package com.android.mcafee.usermanagement.keycard.action;

import com.android.mcafee.usermanagement.keycard.cloudservice.KeyCardEinsteinApi;
import com.android.mcafee.usermanagement.providers.ExternalDataProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class KeyCardGetDownloadDetailsAction_MembersInjector implements MembersInjector<KeyCardGetDownloadDetailsAction> {
  /**
   * Read only inside injectMembers; its value ends up in the action's mKeyCardEinsteinApi field.
   */
  private final Provider<KeyCardEinsteinApi> keyCardEinsteinApiProvider;

  private final Provider<ExternalDataProvider> externalDataProvider;

  public KeyCardGetDownloadDetailsAction_MembersInjector(
      Provider<KeyCardEinsteinApi> keyCardEinsteinApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    this.keyCardEinsteinApiProvider = keyCardEinsteinApiProvider;
    this.externalDataProvider = externalDataProvider;
  }

  public static MembersInjector<KeyCardGetDownloadDetailsAction> create(
      Provider<KeyCardEinsteinApi> keyCardEinsteinApiProvider,
      Provider<ExternalDataProvider> externalDataProvider) {
    return new KeyCardGetDownloadDetailsAction_MembersInjector(keyCardEinsteinApiProvider, externalDataProvider);
  }

  @Override
  public void injectMembers(KeyCardGetDownloadDetailsAction instance) {
    // The API field is written first. If the second provider throws, the action keeps the new API
    // but no data provider.
    injectMKeyCardEinsteinApi(instance, keyCardEinsteinApiProvider.get());
    injectMExternalDataProvider(instance, externalDataProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.keycard.action.KeyCardGetDownloadDetailsAction.mExternalDataProvider")
  public static void injectMExternalDataProvider(KeyCardGetDownloadDetailsAction instance,
      ExternalDataProvider mExternalDataProvider) {
    instance.mExternalDataProvider = mExternalDataProvider;
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.keycard.action.KeyCardGetDownloadDetailsAction.mKeyCardEinsteinApi")
  public static void injectMKeyCardEinsteinApi(KeyCardGetDownloadDetailsAction instance,
      KeyCardEinsteinApi mKeyCardEinsteinApi) {
    instance.mKeyCardEinsteinApi = mKeyCardEinsteinApi;
  }
}
