/*
 * Sets the AppStateManager field of a PlanComparisonPurchaseCompletionAction for Dagger.
 * injectMembers pulls one instance from the stored provider on each call and hands it to the
 * static injectMAppStateManager, which writes the field directly. That static method can also be
 * called on its own with an instance obtained elsewhere.
 */
package com.android.mcafee.action;

import com.android.mcafee.storage.AppStateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PlanComparisonPurchaseCompletionAction_MembersInjector implements MembersInjector<PlanComparisonPurchaseCompletionAction> {
    private final Provider<AppStateManager> appStateManagerProvider;

    public PlanComparisonPurchaseCompletionAction_MembersInjector(Provider<AppStateManager> appStateManagerProvider) {
        this.appStateManagerProvider = appStateManagerProvider;
    }

    public static MembersInjector<PlanComparisonPurchaseCompletionAction> create(Provider<AppStateManager> appStateManagerProvider) {
        return new PlanComparisonPurchaseCompletionAction_MembersInjector(appStateManagerProvider);
    }

    @Override
    public void injectMembers(PlanComparisonPurchaseCompletionAction action) {
        // The provider is queried on every injection, so whether actions share one AppStateManager
        // depends on the provider's scope, not on this class.
        injectMAppStateManager(action, this.appStateManagerProvider.get());
    }

    @InjectedFieldSignature("com.android.mcafee.action.PlanComparisonPurchaseCompletionAction.mAppStateManager")
    public static void injectMAppStateManager(PlanComparisonPurchaseCompletionAction action, AppStateManager appStateManager) {
        // The value is stored as given, with no null check, and replaces whatever the field held
        // before.
        action.mAppStateManager = appStateManager;
    }
}
