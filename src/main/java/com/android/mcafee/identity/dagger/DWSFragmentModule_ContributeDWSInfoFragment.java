/*
 * Registers the injector for DWSInfoFragment. A subcomponent injects its members, and the
 * subcomponent's factory is placed in the injector map under the fragment's class.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.DWSInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeDWSInfoFragment.DWSInfoFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeDWSInfoFragment {

    // Only abstract bindings live here, so the class is never constructed.
    private DWSFragmentModule_ContributeDWSInfoFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DWSInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DWSInfoFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface DWSInfoFragmentSubcomponent extends AndroidInjector<DWSInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DWSInfoFragment> {
        }
    }
}
