/*
 * Contract for a subject that keeps observers and notifies them through dispatchChange.
 */
package com.zenrivio.utils;

public interface ChangeObservable<T extends ChangeObserver> {

    public void addObserver(T observer);

    public void dispatchChange();

    public int numberOfObservers();

    public void removeObserver(T observer);
}
