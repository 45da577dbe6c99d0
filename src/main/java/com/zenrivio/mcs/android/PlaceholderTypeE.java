/*
 * Declares a public final class with an empty body, holding no state.
 */
package com.zenrivio.mcs.android;

public final class PlaceholderTypeE {

}
