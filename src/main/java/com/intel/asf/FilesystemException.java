/*
 * Carries a filesystem error across Binder as an AsfException that also holds an errno, a path and
 * a flag recording whether the errno text has already been added to the message. Proxy calls hand
 * the service an ExceptionHolder. Afterwards processExceptionHolder logs any held exception and
 * rethrows it, using specialize to turn ENAMETOOLONG, EACCES or ENOENT into a matching subclass.
 * When read from a Parcel, a non-zero errno that is not yet expanded gets its strerror text
 * appended once.
 */
package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import libcore.io.Libcore;
import libcore.io.OsConstants;

public class FilesystemException extends AsfException {
	
	public static final Parcelable.Creator<FilesystemException> CREATOR = new Parcelable.Creator<FilesystemException>() {
		@Override
		public FilesystemException createFromParcel(Parcel in) {
			// The base creator returns an AsfException; one that is not a filesystem error is
			// wrapped, so its class name and message become the new message.
			AsfException ret = AsfException.CREATOR.createFromParcel(in);
			if (ret instanceof FilesystemException) {
				return (FilesystemException)ret;
			} else {
				return new FilesystemException(ret);
			}
		}
		
		@Override
		public FilesystemException[] newArray(int size) {
			return new FilesystemException[size];
		}
	};
	
	private int mErrno;
	
	/**
	 * Set once the strerror text for mErrno is in the message; it is carried through parcelling
	 * and specialize so the text is appended at most once.
	 */
	private boolean mErrnoExpanded;
	private String mPath;
	public FilesystemException(String detailMessage) {
		super(detailMessage);
		mErrno = 0;
		mErrnoExpanded = false;
	}
	/**
	 * Only the wrapped exception's simple class name and message are copied, e.g.
	 * "RemoteException: x", or just the class name when it has no message.
	 */
	public FilesystemException(Exception fwd) {
		super();
		mErrno = 0;
		mErrnoExpanded = false;
		if (fwd != null) {
			if (fwd.getMessage() != null) {
				setMessage(new StringBuilder().append(fwd.getClass().getSimpleName())
						.append(": ").append(fwd.getMessage())
						.toString());
			} else {
				setMessage(fwd.getClass().getSimpleName());
			}
		} else {
			Log.e("FilesystemException", "null exception used to construct FilesystemException");
			setMessage(new StringBuilder().append("null exception")
					.toString());
		}
	}
	/**
	 * Returns normally when the holder is empty and otherwise always throws, so callers run it
	 * after the remote call and before using the call's result.
	 */
	public static void processExceptionHolder(ExceptionHolder eh) throws FilesystemException {
		if (eh == null) {
			Log.e("FilesystemException", "attempt to process null exception holder");
			throw new FilesystemException("attempt to process null exception holder");
		}
		AsfException e = eh.getException();
		if (e != null) {
			if (e.getMessage() != null) {
				Log.e("FilesystemException", e.getMessage());
			} else {
				Log.e("FilesystemException", e.getClass().getSimpleName());
			}
			// Filesystem errors are specialized by errno, while any other AsfException is wrapped,
			// so only FilesystemException or a subclass leaves this method.
			if (e instanceof FilesystemException) {
				FilesystemException fe = (FilesystemException)e;
				throw FilesystemException.specialize(fe);
			} else {
				Log.e("FilesystemException", new StringBuilder().append("Non-filesystem exception encountered: ")
						.append(e.getClass().getName())
						.toString());
				throw new FilesystemException(e);
			}
		}
	}
	/**
	 * For ENAMETOOLONG, EACCES or ENOENT it builds the matching subclass and copies the message,
	 * errno, path and expanded flag, so the message is not expanded again; any other errno returns
	 * the same object.
	 */
	public static FilesystemException specialize(FilesystemException e) {
		int errno = e.getErrno();
		String path = e.getPath();
		String msg = e.getMessage();
		if (errno == OsConstants.ENAMETOOLONG) {
			FilesystemException ret = new FilesystemNameTooLongException(msg);
			ret.mErrnoExpanded = e.mErrnoExpanded;
			ret.setErrno(errno);
			ret.setPath(path);
			return ret;
		} else if (errno == OsConstants.EACCES) {
			FilesystemException ret = new FilesystemAccessException(msg);
			ret.mErrnoExpanded = e.mErrnoExpanded;
			ret.setErrno(errno);
			ret.setPath(path);
			return ret;
		} else if (errno == OsConstants.ENOENT) {
			FilesystemException ret = new FilesystemFileNotFoundException(msg);
			ret.mErrnoExpanded = e.mErrnoExpanded;
			ret.setErrno(errno);
			ret.setPath(path);
			return ret;
		}
		
		return e;
	}
	public int getErrno() {
		return mErrno;
	}
	public String getPath() {
		return mPath;
	}
	
	@Override
	protected void readSubclassFieldsFromParcel(Parcel in) {
		mErrno = in.readInt();
		mErrnoExpanded = (0 != in.readInt());
		mPath = in.readString();
		// Example: message "open failed" with errno ENOENT becomes "open failed: " plus the
		// strerror text; the flag is set even when strerror gives nothing, so later reads do not
		// retry.
		if (mErrno != 0 && !mErrnoExpanded) {
			String errMsg = Libcore.os.strerror(mErrno);
			if (errMsg != null && !errMsg.isEmpty()) {
				String msg = getMessage();
				if (msg != null && !msg.isEmpty()) {
					msg += ": " + errMsg;
					setMessage(msg);
				} else {
					setMessage(errMsg);
				}
			}
			mErrnoExpanded = true;
		}
	}
	public void setErrno(int mErrno) {
		this.mErrno = mErrno;
	}
	public void setPath(String mPath) {
		this.mPath = mPath;
	}
	@Override
	protected void writeSubclassFieldsToParcel(Parcel dest) {
		// Order must match readSubclassFieldsFromParcel: errno, then the expanded flag as 0 or 1,
		// then the path.
		dest.writeInt(mErrno);
		dest.writeInt(mErrnoExpanded ? 1 : 0);
		dest.writeString(mPath);
	}
}
