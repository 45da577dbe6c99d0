/*
 * Declares a public final class whose body declares no members.
 */
package androidx.compose.ui.text.android;

public final class e0 {}
