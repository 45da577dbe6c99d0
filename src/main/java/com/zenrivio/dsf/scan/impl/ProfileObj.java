package com.zenrivio.dsf.scan.impl;

/**
 * This class represents the User Profile information.
 *  
 */
public final class ProfileObj {
	private SignatureProfileObj []signatureProfiles;

	private ProfileObj(SignatureProfileObj []profiles) {
		this.signatureProfiles = profiles;
	}

	/**
	 * Create a new instance of ProfileObj from given Profiles
	 * 
	 * @param profiles
	 * @return new instance of ProfileObj
	 */
	public static ProfileObj create(SignatureProfileObj []profiles) {
		return new ProfileObj(profiles);
	}

	/**
	 * @return the profiles
	 */
	public SignatureProfileObj[] getSignatureProfiles() {
		return signatureProfiles;
	}



	/**
	 * This class represents the required Profile information from the User's Profile
	 *
	 */
	public static final class SignatureProfileObj {
		private int recordId;

		private SignatureProfileObj(int recordId) {
			this.recordId = recordId;
		}

		public static SignatureProfileObj create(int recordId) {
			return new SignatureProfileObj(recordId);
		}

		/**
		 * @return the recordId
		 */
		public int getRecordId() {
			return recordId;
		}
	}
}
