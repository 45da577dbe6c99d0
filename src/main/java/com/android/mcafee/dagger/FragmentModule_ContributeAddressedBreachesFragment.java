/*
 * Registers AddressedBreachesFragment with the class-keyed injector map by declaring its
 * subcomponent and binding that subcomponent's factory under the fragment's class.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.identity.ui.fragments.AddressedBreachesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeAddressedBreachesFragment.AddressedBreachesFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeAddressedBreachesFragment {

    private FragmentModule_ContributeAddressedBreachesFragment() {
    }

    /**
     * Nothing is constructed by this method, which only publishes the subcomponent factory as
     * AndroidInjector.Factory<?> under the fragment's key.
     */
    @Binds
    @IntoMap
    @ClassKey(AddressedBreachesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddressedBreachesFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AddressedBreachesFragmentSubcomponent extends AndroidInjector<AddressedBreachesFragment> {

        /**
         * The inherited create(instance) takes the fragment, binds it into a fresh subcomponent,
         * and returns that subcomponent to do the injection.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddressedBreachesFragment> {
        }
    }
}
