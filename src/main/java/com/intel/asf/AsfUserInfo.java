package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable snapshot of a user's id, name and flags; the parcel order userId, userName, userFlags
 * must match in the constructor and writeToParcel().
 */
public class AsfUserInfo implements Parcelable {

	private int userId;

	private String userName;

	private int userFlags;

	public AsfUserInfo(int id, String name, int flags) {
		this.userId = id;
		this.userName = name;
		this.userFlags = flags;
	}

	/**
	 * NOTE: this constructor must be private because package users are
	 * discouraged from creating instances. Creator.createFromParcel()
	 * creates instances on their behalf.
	 */
	private AsfUserInfo(Parcel source) {
		// Field order must match writeToParcel() exactly, since Parcel reads are positional.
		userId = source.readInt();
		userName = source.readString();
		userFlags = source.readInt();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Two instances with a null userName are never equal, not even to each other unless they are
	 * the same object.
	 */
	public boolean equals(Object object) {
		boolean result = false;
		if (object instanceof AsfUserInfo) {

			if (this == object) {
				// instancing is our friend
				result = true;
			} else {
				AsfUserInfo userInfo = (AsfUserInfo) object;

				if (userInfo.userId == this.userId) {

					// A null name makes the result false for a distinct object even if id and
					// flags match.
					if (userName != null) {
						// make sure user id's map to the same name (and flags)
						if (userName.equals(userInfo.userName)
								&& userInfo.userFlags == this.userFlags) {
							result = true;
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * Returns the combined flags for the ASF user.
	 * 
	 * @return the user flags for the ASF user
	 * @see android.content.pm.UserInfo
	 */
	public int getAsfUserflags() {
		return userFlags;
	}

	/**
	 * Returns the user id associated with the ASF user.
	 * 
	 * @return the user id associated with this ASF user
	 */
	public int getAsfUserid() {
		return userId;
	}

	/**
	 * Returns the simple name for the ASF user.
	 * 
	 * @return the name for the ASF user
	 */
	public String getAsfUsername() {
		return userName;
	}

	/**
	 * Returns the hash code for the AsfUserInfo.
	 * 
	 * @return hashcode for this object which is based on the userId and name
	 */
	public int hashCode() {
		// userFlags is left out of the hash; that stays consistent with equals(), which also
		// requires matching id and name.
		int result = 17;
		result = 31 * result + userId;
		if (userName == null) {
			// Null name multiplies by 31, the same as adding a 0 hash, so it matches the non-null
			// branch's shape.
			result *= 31;
		} else {
			result = 31 * result + userName.hashCode();
		}
		return result;
	}

	/**
	 * Returns a description of this AsfUserInfo.
	 * 
	 * @return formatted string description for this object
	 */
	public String toString() {
		/*
		 * NOTE: do not try to do things with the object in toString() that are
		 * likely to fail (especially concurrent things like network I/O!). If
		 * they do then their use within debuggers becomes practically
		 * impossible because the call stack can only represent a single
		 * exception and you can't call toString() on all objects in the current
		 * scope.
		 */
		return "[" + userName + ":" + userId + "]";
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Order must match the Parcel constructor: userId, userName, userFlags.
		dest.writeInt(userId);
		dest.writeString(userName);
		dest.writeInt(userFlags);
	}

	/**
	 * Creates instances of AsfUserInfo from Parcels
	 */
	public static final Parcelable.Creator<AsfUserInfo> CREATOR = new Creator<AsfUserInfo>() {
		public AsfUserInfo createFromParcel(Parcel source) {
			return new AsfUserInfo(source);
		}

		public AsfUserInfo[] newArray(int size) {
			return new AsfUserInfo[size];
		}
	};
}
