package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The purpose of this class is to make it possible for an AsfException to
 * be safely transmitted from one Java VM to another (e.g., an exception
 * thrown in an ASF process and delivered to an application).
 */
public class ExceptionHolder implements Parcelable {
	
    private AsfException exception;
    
    /**
     * Used by CREATOR, which then fills the exception in through readFromParcel().
     */
    public ExceptionHolder() {
    }
    
    public ExceptionHolder(AsfException exception) {
        this.exception = exception;
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    public AsfException getException() {
        return exception;
    }
    
    /**
     * The exception is written as a Parcelable with its class name, so the receiver can rebuild
     * the actual subclass; a null exception reads back as null.
     */
    public void readFromParcel(Parcel source) {
        this.exception = source.readParcelable(AsfException.class.getClassLoader());
    }
    
    public void setException(AsfException exception) {
        this.exception = exception;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(exception, 0);
    }

    /**
     * Creates instances of ExceptionHolder from Parcels
     */
    public static final Parcelable.Creator<ExceptionHolder> CREATOR = new Creator<ExceptionHolder>() {
        public ExceptionHolder createFromParcel(Parcel source) {
            ExceptionHolder exceptionHolder = new ExceptionHolder();
            exceptionHolder.readFromParcel(source);
            return exceptionHolder;
        }

        public ExceptionHolder[] newArray(int size) {
            return new ExceptionHolder[size];
        }
    };
}
