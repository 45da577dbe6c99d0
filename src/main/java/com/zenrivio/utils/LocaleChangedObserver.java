/*
 * Callback run from a background task after a locale change.
 */
package com.zenrivio.utils;

public interface LocaleChangedObserver {
	public void onLocaleChanged();
}
