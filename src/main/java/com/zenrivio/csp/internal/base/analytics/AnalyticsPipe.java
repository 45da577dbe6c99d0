package com.zenrivio.csp.internal.base.analytics;

/**
 * Kinds of filter and transform an analytics event passes through; an event records the ones
 * applied to it.
 */
public enum AnalyticsPipe {
    GENERAL_FILTER,
    MODULE_FILTER,
    RAW_FILTER,
    REGEX_FILTER,
    SEMANTICS_FILTER,
    SIZE_RESTRICTION_FILTER,
    RAW_TRANSFORM,
    SEMANTICS_TRANSFORM,
    SIZE_RESTRICTION_TRANSFORM
}
