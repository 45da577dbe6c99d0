/*
 * An empty final class with no members and no state.
 */
package com.zenrivio.pdc.ui.viewmodel;

public final class ViewModelPlaceholder {}
