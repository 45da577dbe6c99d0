/*
 * Declares a public final class whose body declares no members.
 */
package androidx.compose.foundation;

public final class i0_2 {}
