/*
 * Callback that receives a no-argument onChanged notification from a ChangeObservable.
 */
package com.zenrivio.utils;

public interface ChangeObserver {

    public void onChanged();
}
