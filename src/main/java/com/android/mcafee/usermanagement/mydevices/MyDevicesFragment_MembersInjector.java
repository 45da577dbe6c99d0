/*
 * Fills the viewModelFactory field of an existing MyDevicesFragment rather than constructing the
 * fragment. injectMembers takes one ViewModelProvider.Factory from the stored provider and passes
 * it to the static injectViewModelFactory, which writes the field directly. The fragment therefore
 * has to be injected before its code reads that field.
 */
package com.android.mcafee.usermanagement.mydevices;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDevicesFragment_MembersInjector implements MembersInjector<MyDevicesFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyDevicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyDevicesFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyDevicesFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyDevicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.android.mcafee.usermanagement.mydevices.MyDevicesFragment.viewModelFactory")
  public static void injectViewModelFactory(MyDevicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly from this class requires the fragment's field to be non-private;
    // making it private would stop this line compiling.
    instance.viewModelFactory = viewModelFactory;
  }
}
