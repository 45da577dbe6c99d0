/*
 * Sets the eulaRepo field of an existing SyncEulaAction from a held repository provider; create
 * and the constructor only store the provider, and nothing is resolved until injectMembers runs.
 */
package com.android.mcafee.activation.eula.action;

import com.android.mcafee.activation.eula.EulaRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncEulaAction_MembersInjector implements MembersInjector<SyncEulaAction> {
  private final Provider<EulaRepository> eulaRepoProvider;

  public SyncEulaAction_MembersInjector(Provider<EulaRepository> eulaRepoProvider) {
    this.eulaRepoProvider = eulaRepoProvider;
  }

  public static MembersInjector<SyncEulaAction> create(Provider<EulaRepository> eulaRepoProvider) {
    return new SyncEulaAction_MembersInjector(eulaRepoProvider);
  }

  @Override
  public void injectMembers(SyncEulaAction instance) {
    injectEulaRepo(instance, eulaRepoProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.activation.eula.action.SyncEulaAction.eulaRepo")
  public static void injectEulaRepo(SyncEulaAction instance, EulaRepository eulaRepo) {
    // The field is assigned directly, so it cannot be private in SyncEulaAction; a null argument
    // is stored as is, since no check is made.
    instance.eulaRepo = eulaRepo;
  }
}
