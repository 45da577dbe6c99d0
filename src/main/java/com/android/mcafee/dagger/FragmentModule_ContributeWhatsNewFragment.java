/*
 * Makes WhatsNewFragment injectable through dagger.android. A one-fragment subcomponent is
 * declared, and its factory is placed in the class-keyed multibound map.
 */
package com.android.mcafee.dagger;

import com.android.mcafee.activation.onboarding.WhatsNewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * FragmentModule is used to contribute the fragment instances
 */
@dagger.Module(subcomponents = FragmentModule_ContributeWhatsNewFragment.WhatsNewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeWhatsNewFragment {

    /**
     * Empty private constructor; only the annotations here are used.
     */
    private FragmentModule_ContributeWhatsNewFragment() {
        // empty
    }

    /**
     * The key WhatsNewFragment.class routes injection requests for that fragment to this factory,
     * and it must be unique.
     */
    @Binds
    @IntoMap
    @ClassKey(WhatsNewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WhatsNewFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface WhatsNewFragmentSubcomponent extends AndroidInjector<WhatsNewFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhatsNewFragment> {

        }
    }
}
