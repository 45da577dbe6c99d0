/*
 * Declares server upload calls for exception reports, whole event maps and named raw events.
 */
package com.zenrivio.bp.messaging;

import java.util.ArrayList;
import java.util.Map;

public interface IEventUploadProvider {

    void reportExceptionToServer(String source, String message, String details, Map<String, String> extraData);

    void reportEventToServer(Map<String, Object> data);

    void reportRawEventToServer(String eventName, Map<String, Object> eventData);

    /**
     * A bare null third argument matches both this and the next overload, so it will not compile
     * without a cast.
     */
    void reportRawEventToServer(String eventName, Map<String, String> eventData, ArrayList<String> eventList);

    void reportRawEventToServer(String eventName, Map<String, String> eventData, Map<String, Object> rawObject);

}
