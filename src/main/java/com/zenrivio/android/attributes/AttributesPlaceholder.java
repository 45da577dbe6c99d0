/*
 * Empty final class with no members.
 */
package com.zenrivio.android.attributes;

public final class AttributesPlaceholder {
}
