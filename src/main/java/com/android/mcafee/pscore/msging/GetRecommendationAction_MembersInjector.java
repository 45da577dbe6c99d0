/*
 * Puts a RecommendationRepository into the recommendationRepo field of a GetRecommendationAction
 * after the action has been built. The repository comes from a Provider passed to the constructor
 * or to create, and the two routes give equivalent injectors. injectMembers fetches one repository
 * per call and delegates to the static setter, which can also be used directly with a value the
 * caller already holds.
 */
package com.android.mcafee.pscore.msging;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GetRecommendationAction_MembersInjector implements MembersInjector<GetRecommendationAction> {
  /**
   * Held for the injector's lifetime and queried lazily, only when injectMembers runs, not when
   * the injector is built.
   */
  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  public GetRecommendationAction_MembersInjector(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
  }

  public static MembersInjector<GetRecommendationAction> create(
      Provider<RecommendationRepository> recommendationRepositoryProvider) {
    return new GetRecommendationAction_MembersInjector(recommendationRepositoryProvider);
  }

  @Override
  public void injectMembers(GetRecommendationAction instance) {
    // If called twice on the same instance, the second call overwrites the field with whatever the
    // provider returns then.
    injectRecommendationRepo(instance, recommendationRepositoryProvider.get());
  }

  /**
   * Injects {@link RecommendationRepository} into the "recommendationRepo" field of {@link
   * GetRecommendationAction}.
   */
  @InjectedFieldSignature("com.android.mcafee.pscore.msging.GetRecommendationAction.recommendationRepo")
  public static void injectRecommendationRepo(GetRecommendationAction instance,
      RecommendationRepository recommendationRepo) {
    // Assigns with no checks; the field must stay non-private in this package, and its name must
    // match the signature annotation above.
    instance.recommendationRepo = recommendationRepo;
  }
}
