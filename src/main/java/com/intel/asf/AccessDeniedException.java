/*
 * An AsfException subclass whose one constructor passes its message to the parent.
 */
package com.intel.asf;

public class AccessDeniedException extends AsfException {

    public AccessDeniedException(String message) {
        super(message);
    }

}
