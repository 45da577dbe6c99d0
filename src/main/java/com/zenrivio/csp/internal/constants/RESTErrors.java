package com.zenrivio.csp.internal.constants;

/**
 * Error codes returned by the REST services
 */
public enum RESTErrors {


    /**
     * Values are strings because not all codes are numeric; the last one carries a letter prefix.
     */
    NoSDError("0"), ClientIdNonceMistch("1007"), ErrorPendingDelivery("2017"), EnrollmentMismatchError("CE_1013");


    String restError;

    /**
     * @param errorCode
     *            The error code is the value of the enum.
     */
     RESTErrors(final String errorCode) {
        this.restError = errorCode;
    }

    /**
     * Non-numeric codes come back as -1, so "CE_1013" yields -1 while "1007" yields 1007.
     */
    public int getErrorCode(){

         int code;

        try {
            code = Integer.parseInt(restError);
        }catch(Exception e){
            code = -1;
        }

        return  code;
    }

    /**
     * @see Enum#toString()
     */
    @Override
    public String toString() {
        return restError;
    }

}
