/*
 * Connects NewBreachesFragment to dagger.android injection. The inner subcomponent injects a
 * single fragment, and its factory is contributed to the class-keyed multibound map used when the
 * fragment asks to be injected.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.identity.ui.fragments.NewBreachesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNewBreachesFragment.NewBreachesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNewBreachesFragment {

    /**
     * Never instantiated; Dagger reads only the annotated abstract members.
     */
    private FragmentModule_ContributeNewBreachesFragment() {
        // empty
    }

    @Binds
    @IntoMap
    @ClassKey(NewBreachesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewBreachesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NewBreachesFragmentSubcomponent extends AndroidInjector<NewBreachesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewBreachesFragment> {

        }
    }
}
