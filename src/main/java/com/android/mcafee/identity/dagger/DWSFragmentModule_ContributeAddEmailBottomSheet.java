/*
 * Declares a Dagger subcomponent that performs member injection for AddEmailBottomSheet, and puts
 * its factory into the map of injector factories keyed by that class. An injection request for the
 * sheet then looks up this factory.
 */
package com.android.mcafee.identity.dagger;

import com.android.mcafee.identity.ui.fragments.AddEmailBottomSheet;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {DWSFragmentModule_ContributeAddEmailBottomSheet.AddEmailBottomSheetSubcomponent.class})
public abstract class DWSFragmentModule_ContributeAddEmailBottomSheet {

    private DWSFragmentModule_ContributeAddEmailBottomSheet() {
    }

    // @Binds generates no code; it exposes the factory Dagger builds for the subcomponent under
    // the AddEmailBottomSheet key.
    @Binds
    @IntoMap
    @ClassKey(AddEmailBottomSheet.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AddEmailBottomSheetSubcomponent.Factory factory);

    @Subcomponent
    public interface AddEmailBottomSheetSubcomponent extends AndroidInjector<AddEmailBottomSheet> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddEmailBottomSheet> {
        }
    }
}
