/*
 * Gives AddIdentityBottomSheet its own injector: the subcomponent injects the sheet's members, and
 * its factory is stored in a class-keyed map. The binding takes effect only once a component
 * includes this module in its modules.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.AddIdentityBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeAddIdentityBottomSheet.AddIdentityBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeAddIdentityBottomSheet {

    // The module carries only abstract bindings, so it is never instantiated.
    private DWSFragmentModule_ContributeAddIdentityBottomSheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(AddIdentityBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddIdentityBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface AddIdentityBottomSheetSubcomponent extends AndroidInjector<AddIdentityBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddIdentityBottomSheet> {
        }
    }
}
