/*
 * Holds an in-app message's name, arguments and action arguments for a custom template's
 * handleMessage; there are no setters, but both maps are kept by reference, not copied.
 */
package com.zenrivio.bp.messaging;

import java.util.Map;

public class MessageContext {

    private Map<String, String> actionArgs;
    private Map<String, String> args;
    private String name;

    public MessageContext(String name, Map<String, String> args, Map<String, String> actionArgs) {
        this.args = args;
        this.actionArgs = actionArgs;
        this.name = name;
    }

    public Map<String, String> getActionArgs() {
        return actionArgs;
    }

    public Map<String, String> getArgs() {
        return args;
    }

    public String getName() {
        return name;
    }
}
