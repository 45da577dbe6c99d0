/*
 * Registers ExploreNewFeaturesFragment with the class-keyed injector map by declaring its
 * subcomponent and binding that subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.ui.new_features.ExploreNewFeaturesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeExploreNewFeaturesFragment.ExploreNewFeaturesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeExploreNewFeaturesFragment {

    /**
     * The private constructor stops instantiation, because this class serves only as an annotated
     * holder of the binding.
     */
    private FragmentModule_ContributeExploreNewFeaturesFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(ExploreNewFeaturesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ExploreNewFeaturesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface ExploreNewFeaturesFragmentSubcomponent extends AndroidInjector<ExploreNewFeaturesFragment> {

        /**
         * create(instance) binds the given fragment into a fresh subcomponent and returns that
         * subcomponent as the injector that fills its members.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExploreNewFeaturesFragment> {
        }
    }
}
