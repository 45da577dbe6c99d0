/*
 * Provides dagger.android injection for NorthStarTermsDetailsFragment. The nested subcomponent
 * handles one fragment, and its factory is placed in the multibound map keyed by that class so
 * injection requests are routed to it.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.north_star.terms_details.NorthStarTermsDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeNorthStarTermsDetailsFragment.NorthStarTermsDetailsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeNorthStarTermsDetailsFragment {

    /**
     * Keeps this abstract module from ever being created.
     */
    private FragmentModule_ContributeNorthStarTermsDetailsFragment() {
        // empty
    }

    /**
     * Adds the factory to the map under NorthStarTermsDetailsFragment.class. Dagger reports an
     * error if another binding contributes the same key.
     */
    @Binds
    @IntoMap
    @ClassKey(NorthStarTermsDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NorthStarTermsDetailsFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface NorthStarTermsDetailsFragmentSubcomponent extends AndroidInjector<NorthStarTermsDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NorthStarTermsDetailsFragment> {

        }
    }
}
