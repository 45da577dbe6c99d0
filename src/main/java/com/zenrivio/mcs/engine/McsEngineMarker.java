/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zenrivio.mcs.engine;

public final class McsEngineMarker {
}
