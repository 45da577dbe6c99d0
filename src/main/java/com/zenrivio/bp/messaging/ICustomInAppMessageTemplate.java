package com.zenrivio.bp.messaging;

import java.util.Map;

/**
 * App-supplied in-app template; its name is what a delivered message is matched against.
 */
public interface ICustomInAppMessageTemplate {


    public String getName();


    Map<String, String> getMessageArgs();


    Map<String, String> getMessageActionArgs();


    /**
     * @param messageContext Message delivered to the application
     */
    boolean handleMessage(MessageContext messageContext);


}
