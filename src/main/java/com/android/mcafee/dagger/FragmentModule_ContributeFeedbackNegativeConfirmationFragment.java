/*
 * Registers member injection for FeedbackNegativeConfirmationFragment. A subcomponent scoped to
 * one fragment instance is declared, and its factory is added to the class-keyed injector map that
 * the dispatching injector reads.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackNegativeConfirmationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeFeedbackNegativeConfirmationFragment.FeedbackNegativeConfirmationFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFeedbackNegativeConfirmationFragment {

    /**
     * Blocks instantiation; only the abstract declarations below matter to Dagger.
     */
    private FragmentModule_ContributeFeedbackNegativeConfirmationFragment() {
        // empty
    }

    /**
     * Exposes the subcomponent factory under the general AndroidInjector.Factory type, keyed by
     * FeedbackNegativeConfirmationFragment.class, without writing any implementation.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackNegativeConfirmationFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeedbackNegativeConfirmationFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FeedbackNegativeConfirmationFragmentSubcomponent extends AndroidInjector<FeedbackNegativeConfirmationFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackNegativeConfirmationFragment> {

        }
    }
}
