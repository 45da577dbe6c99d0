/*
 * An exception that can cross process boundaries as a Parcelable. writeToParcel records the
 * runtime class name and the message, then lets a subclass append its own fields. CREATOR reverses
 * this: it loads the class, checks that it extends AsfException, calls its public String
 * constructor and lets the new object read its own fields. A failure at any step is logged and
 * yields null instead of an exception.
 */
package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * A parcelable exception.  When unparceled, the concrete subclass is recreated by its class
 * name through its String constructor.
 */
public class AsfException extends Exception implements Parcelable {
    /**
     * Holds the message in place of Exception's own detail message; getMessage returns it, and the
     * no-argument constructor leaves it null.
     */
    private String mMessage;

    public AsfException() {
        super();
    }

    public AsfException(String message) {
        mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    @Override
    public String toString() {
        // Example: a subclass Foo with message "bad" prints as "Foo: bad", and with no message as
        // just "Foo".
        if (mMessage == null) {
            return getClass().getSimpleName();
        }
        return getClass().getSimpleName() + ": " + mMessage;
    }

    // -- Parcelable interface ----------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AsfException> CREATOR =
            new Parcelable.Creator<AsfException>() {
        @Override
        public AsfException createFromParcel(Parcel in) {
            // Create an exception with appropriate type.
            String className = in.readString();
            // Fields are read in the order writeToParcel writes them: class name, message, then
            // subclass fields.
            if (className == null) {
                Log.e("AsfException", "null className in exception parcel");
                return null;
            }

            String message = in.readString();

            Class<?> exceptionClass = null;
            try {
                exceptionClass = Class.forName(className);
            } catch (ClassNotFoundException ex) {
                Log.e("AsfException", "AsfException subclass \"" + className + "\" does not exist");
                return null;
            }

            if (!AsfException.class.isAssignableFrom(exceptionClass)) {
                Log.e("AsfException", "Class \"" + className
                        + "\" is not an AsfException subclass.");
                return null;
            }

            Constructor<?> ctor = null;
            try {
                // getConstructor finds only public constructors, so each subclass needs a public
                // String constructor to be recreated here.
                ctor = exceptionClass.getConstructor(String.class);
            } catch (NoSuchMethodException ex) {
                Log.e("AsfException", "AsfException subclass \"" + className
                                + "\" does not provide a String constructor.");
                return null;
            }

            AsfException exception = null;
            try {
                // The cast cannot fail after the isAssignableFrom check; a null message is passed
                // through unchanged.
                exception = (AsfException) ctor.newInstance(message);
            } catch (InstantiationException ex) {
                Log.e("AsfException", "AsfException subclass \"" + className
                        + "\" cannot be instantiated.", ex);
                return null;
            } catch (IllegalAccessException ex) {
                Log.e("AsfException", "AsfException subclass \"" + className
                        + "\" instantiation is disallowed.", ex);
                return null;
            } catch (InvocationTargetException ex) {
                Log.e("AsfException", "AsfException subclass \"" + className
                        + "\" constructor failed with exception.", ex);
                return null;
            }

            // Read subclass fields.
            exception.readSubclassFieldsFromParcel(in);

            return exception;
        }

        @Override
        public AsfException[] newArray(int size) {
            return new AsfException[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Also write enough within the object to recreate the child class.
        out.writeString(getClass().getName());

        out.writeString(getMessage());

        writeSubclassFieldsToParcel(out);
    }

    /**
     * Hooks for subclasses: whatever a subclass writes here, its readSubclassFieldsFromParcel must
     * read back in the same order. writeToParcel is final, and reading resumes right after the
     * message.
     */
    protected void writeSubclassFieldsToParcel(Parcel out) {
    }

    protected void readSubclassFieldsFromParcel(Parcel in) {
    }
}
