/*
 * Registers Dagger member injection for AddPhoneNumberFragment; the module name says
 * IdentityAddPhoneNumber, but the key and subcomponent both use AddPhoneNumberFragment. The
 * factory goes into the class-keyed injector map.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.AddPhoneNumberFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeIdentityAddPhoneNumberFragment.AddPhoneNumberFragmentSubcomponent.class})
public abstract class DWSFragmentModule_ContributeIdentityAddPhoneNumberFragment {

    private DWSFragmentModule_ContributeIdentityAddPhoneNumberFragment() {
    }

    // The lookup is by AddPhoneNumberFragment, which is a different class from
    // DWSAddPhoneNumberBottomSheet and has its own entry.
    @Binds
    @IntoMap
    @ClassKey(AddPhoneNumberFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddPhoneNumberFragmentSubcomponent.Factory factory);

    @Subcomponent
    public interface AddPhoneNumberFragmentSubcomponent extends AndroidInjector<AddPhoneNumberFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddPhoneNumberFragment> {
        }
    }
}
