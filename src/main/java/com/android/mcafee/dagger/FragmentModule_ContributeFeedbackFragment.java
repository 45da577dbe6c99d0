/*
 * Wires FeedbackFragment into dagger.android member injection. The nested subcomponent injects one
 * FeedbackFragment, and its factory is published in the injector map under that fragment's class
 * so the dispatching injector can find it.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeFeedbackFragment.FeedbackFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeFeedbackFragment {

    /**
     * Private and empty, so this holder of abstract binding declarations is never instantiated.
     */
    private FragmentModule_ContributeFeedbackFragment() {
        // empty
    }

    /**
     * Dagger rejects duplicate map keys, so only one binding may use FeedbackFragment.class as its
     * key.
     */
    @Binds
    @IntoMap
    @ClassKey(FeedbackFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            FeedbackFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface FeedbackFragmentSubcomponent extends AndroidInjector<FeedbackFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FeedbackFragment> {

        }
    }
}
