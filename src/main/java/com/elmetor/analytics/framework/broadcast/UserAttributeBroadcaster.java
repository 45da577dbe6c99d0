/*
 * Sends a user attribute map to each sink from the sink manager and hands every sink its own copy.
 * It stops early and returns false for an empty sink list or a null or empty attribute map,
 * logging the reason in debug mode.
 */
package com.elmetor.analytics.framework.broadcast;

import com.elmetor.analytics.framework.AnalyticsContext;
import com.elmetor.analytics.framework.utility.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAttributeBroadcaster implements IUserAttributeBroadcaster {

  private static final String TAG = "UserAttributeBroadcaster";
  private List<ISink> sinks = new ArrayList<>();

  public UserAttributeBroadcaster(ISinkManager sinkManager) {
    // The empty default list is kept when the manager or its list is null.
    if(null != sinkManager && null != sinkManager.getSinks()) {
      sinks = sinkManager.getSinks();
    }
  }

  private void logDebug(String msg) {
    if (AnalyticsContext.getContext().isDebug()) {
      LogUtils.D(TAG, msg);
    }
  }

  private boolean checkSinksNotEmpty(List<ISink> plugins) {
    // Only an empty list fails this check; a null list passes.
    if (null != plugins && 0 == plugins.size()) {
      logDebug("Plugin list is Empty");
      return false;
    }
    return true;
  }

  @Override
  public boolean broadcast(Map<String, String> userAttribute) {
    if(!checkSinksNotEmpty(this.sinks)) {
      return false;
    }

    if(null == userAttribute) {
      logDebug("UserAttribute is null");
      return false;
    }

    if(0 == userAttribute.size()) {
      logDebug("userAttribute data is empty");
      return false;
    }

    boolean result = true;
    for(ISink sink : sinks) {
      try{
        result = sink.sendUserAttribute(new HashMap<String, String>(userAttribute));
      } catch(Exception e) {
        logDebug(e.getMessage());
        // A sink that throws sets the result to false, and the loop moves on to the next sink.
        result = false;
      }
    }

    return result;
  }
}
