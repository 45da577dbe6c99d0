/*
 * Sets the getCardDetailRepo field of an existing GetCardDetailListAction from an NGMRepository
 * provider. create stores the provider. injectMembers asks it for a value at injection time and
 * passes that value to the static injectGetCardDetailRepo, which can also be called directly to
 * assign a chosen repository.
 */
package com.android.mcafee.ngm.msging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetCardDetailListAction_MembersInjector implements MembersInjector<GetCardDetailListAction> {
  private final Provider<NGMRepository> getCardDetailRepoProvider;

  public GetCardDetailListAction_MembersInjector(
      Provider<NGMRepository> getCardDetailRepoProvider) {
    this.getCardDetailRepoProvider = getCardDetailRepoProvider;
  }

  public static MembersInjector<GetCardDetailListAction> create(
      Provider<NGMRepository> getCardDetailRepoProvider) {
    return new GetCardDetailListAction_MembersInjector(getCardDetailRepoProvider);
  }

  @Override
  public void injectMembers(GetCardDetailListAction instance) {
    // The provider is queried once per injection, so each action may receive a distinct repository
    // unless the provider reuses one.
    injectGetCardDetailRepo(instance, getCardDetailRepoProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.ngm.msging.GetCardDetailListAction.getCardDetailRepo")
  public static void injectGetCardDetailRepo(GetCardDetailListAction instance,
      NGMRepository getCardDetailRepo) {
    instance.getCardDetailRepo = getCardDetailRepo;
  }
}
