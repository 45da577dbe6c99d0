package com.zenrivio.mcs;

/** \brief MCS exception class.
*/
public class McsException extends Exception {

    private int mScannerID;
    private int mError;

    /**
     * This constructor sets no message, so getMessage() returns null.
     */
    public McsException(int scannerID, int error)
    {
        mScannerID = scannerID;
        mError = error;
    }

    public McsException(int scannerID, int error, String message)
    {
        super(message);
        mScannerID = scannerID;
        mError = error;
    }

    /** \brief Get error which caused exception.
     *
     * @return error code from McsErrors
     */
    public int getError()
    {
        return mError;
    }

    /** \brief Get scanner ID which caused exception
     *
     * @return id of scanner which caused exception
     */
    public int getScannerID()
    {
        return mScannerID;
    }

};
