/*
 * Declares an empty final class holding no fields or methods.
 */
package com.zenrivio.android.schedule;

public final class ScheduleDefaults {}
