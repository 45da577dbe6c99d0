/*
 * Declares a public final class whose body declares no members.
 */
package androidx.compose.foundation;

public final class h0 {}
