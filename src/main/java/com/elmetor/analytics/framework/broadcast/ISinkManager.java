/*
 * Supplies the list of sinks that broadcasters send items to.
 */
package com.elmetor.analytics.framework.broadcast;

import java.util.List;

public interface ISinkManager {
    List<ISink> getSinks();
}
