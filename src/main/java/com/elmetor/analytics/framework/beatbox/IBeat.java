/*
 * A single scheduled operation, run on demand, that returns a boolean outcome.
 */
package com.elmetor.analytics.framework.beatbox;

public interface IBeat {
    boolean beat();
}
