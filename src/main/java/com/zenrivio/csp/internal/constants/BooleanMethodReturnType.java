package com.zenrivio.csp.internal.constants;

/**
 * Class to handle response of methods
 * @param <T> Type of value that need to passed
 */
public class BooleanMethodReturnType<T>{

    /** Value that return to caller method */
    private T value;

    /** Result whether failed or successful */
    private boolean result;

    /**
     * Nothing sets a default, so until setValue is called this returns null and isResult returns
     * false.
     */
    public T getValue() {
        return value;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
