/*
 * Declares an empty final class with no members or behavior.
 */
package app.marker;

public final class UnusedMarkerZh {
}
