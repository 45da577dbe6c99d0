/*
 * Pairs one InfectedObj with its ProfileObj array; create is the only way to build one, and the
 * getters return the stored references unchanged.
 */
package com.zenrivio.dsf.scan.impl;

import com.zenrivio.dsf.scan.core.InfectedObj;

public final class DetectedObj {
	private InfectedObj infect;
	private ProfileObj[] profiles;

	private DetectedObj(final InfectedObj infectedObj,
			final ProfileObj[] profileObjs) {
		infect = infectedObj;
		profiles = profileObjs;
	}

	public static DetectedObj create(final InfectedObj infectedObj,
			final ProfileObj[] profileObjs) {
		return new DetectedObj(infectedObj, profileObjs);
	}

	public InfectedObj getInfect() {
		return infect;
	}

	public ProfileObj[] getProfile() {
		return profiles;
	}
}
