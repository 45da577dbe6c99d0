/*
 * Registers the injector for BreachHashPwdInfoBottomSheet. The subcomponent factory is bound into
 * a map keyed by the sheet's class, and each lookup creates a subcomponent from the instance
 * passed to create.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.BreachHashPwdInfoBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeBreachHashPwdInfoBottomSheet.BreachHashPwdInfoBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeBreachHashPwdInfoBottomSheet {

    private DWSFragmentModule_ContributeBreachHashPwdInfoBottomSheet() {
    }

    @Binds
    @IntoMap
    @ClassKey(BreachHashPwdInfoBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            BreachHashPwdInfoBottomSheetSubcomponent.Factory factory);

    // No modules are listed here, so the subcomponent draws every dependency the sheet needs from
    // its parent component.
    @Subcomponent
    public interface BreachHashPwdInfoBottomSheetSubcomponent extends AndroidInjector<BreachHashPwdInfoBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BreachHashPwdInfoBottomSheet> {
        }
    }
}
