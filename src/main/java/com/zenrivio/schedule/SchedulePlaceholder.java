/*
 * Empty final class with no members or behaviour.
 */
package com.zenrivio.schedule;

public final class SchedulePlaceholder {
}
