/*
 * Registers the imported fragment for member injection by declaring its subcomponent and placing
 * that subcomponent's factory into the class-keyed injector map.
 */
package com.android.mcafee.dagger;

import com.zenrivio.parental.fragment.CreateAppleIdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCreateAppleIdFragment.CreateAppleIdFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCreateAppleIdFragment {

    /**
     * The private constructor prevents instantiation, because only the annotations on this class
     * matter.
     */
    private FragmentModule_ContributeCreateAppleIdFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(CreateAppleIdFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreateAppleIdFragmentSubcomponent.Factory factory);

    /**
     * Because no modules are listed, every injected field of the fragment must be satisfiable from
     * the parent graph.
     */
    @Subcomponent
    public interface CreateAppleIdFragmentSubcomponent extends AndroidInjector<CreateAppleIdFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CreateAppleIdFragment> {
        }
    }
}
