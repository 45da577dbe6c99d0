package com.zenrivio.license;

import android.content.Context;
import android.text.TextUtils;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;
import com.zenrivio.android.utils.Empties;

import java.util.regex.Pattern;

/**
 * This final class is used to represent the licensed features of a plugin.
 * The features are given as a vertical separated list of feature names, and
 * each inquiry is delegated to the LicenseManager for every listed feature.
 */
public final class FeaturesUri {
	
	private final Context context;
	
	/**
	 * All empty instances share one array, so callers must not write into the array that
	 * getFeatures returns.
	 */
	private static final String[] emptyFeatures = Empties.EMPTY_STRING_ARRAY;
	
	private final String[] features;
	
	private static final Pattern separatorPattern = Pattern.compile("\\|");

	/**
	 * The default value to be used when no licensed features are given.
	 */
	public static final FeaturesUri Default = new FeaturesUri();
	
	/**
	 * Constructs an instance of FeaturesUri class with "empty" features.
	 */
	private FeaturesUri() {
		context = null;
		features = emptyFeatures;
	}
	
	/**
	 * Constructs an instance of FeaturesUri class with a vertical separated list
	 * of features name.
	 * @param featuresName The vertical separated list (e.g. "BROWSING|INS")
	 */
	public FeaturesUri(Context context, String featuresName) {
		// The application context is kept so that the instance does not hold on to an Activity. A
		// null context throws here.
		this.context = context.getApplicationContext();
		if ( !TextUtils.isEmpty(featuresName) ) {
			// "BROWSING|INS" splits into {"BROWSING","INS"}. Trailing empty entries are dropped by
			// the split, but inner empty ones such as "A||B" remain.
			features = separatorPattern.split(featuresName);
		} else {
			features = emptyFeatures;
		}
	}

	/**
	 * Gets the feature names of this instance.
	 * @return The list of feature names of this instance.
	 */
	@FindBugsSuppressWarnings("EI_EXPOSE_REP")
	public String[] getFeatures() {
		return features;
	}
	
	/**
	 * The argument is ignored. The result is true if any listed feature needs activation, and
	 * false when the list is empty.
	 */
	public boolean isActivationRequired(String featureName) {
		String[] features = getFeatures();
		if (features != null) {
			LicenseManager licenseMgr = new LicenseManagerDelegate(context);
			for (int i = 0; i < features.length; i++) {
				if (licenseMgr.isActivationRequired(features[i])) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
     * Is this features uri enabled
     * @return true if any of the feature names is enabled or the list is empty, false otherwise 
     */
    public boolean isEnable() {
        String[] features = getFeatures();
        // An empty list means the URI is not license-gated, so it counts as enabled.
        if ( features == null || features.length <= 0 ) {
            return true;
        }
        
        LicenseManager licenseMgr = new LicenseManagerDelegate(context);
        for( String feature : getFeatures() ) {
            if ( licenseMgr.isFeatureEnabled(feature) ) {
                return true;
            }
        }        
        return false;
    }
    

	/**
	 * The argument is ignored. The result is true if any listed feature is available, and false
	 * for an empty list.
	 */
	public boolean isFeatureAvailableWithCurrentUsersReputation(String featureName) {
		String[] features = getFeatures();
		if (features != null) {
			LicenseManager licenseMgr = new LicenseManagerDelegate(context);
			for (int i = 0; i < features.length; i++) {
				if (licenseMgr.isFeatureAvailableWithCurrentUsersReputation(features[i])) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Is this feature premium.
	 * @return true if all of the features are premium, false otherwise 
	 */
    public boolean isPremium() {
        String[] features = getFeatures();
        // Unlike isEnable and isVisible, an empty list returns false here. Every listed feature
        // must be premium for a true result.
        if ( features == null || features.length <= 0 ) {
           return false;
        }
        
        LicenseManager licenseMgr = new LicenseManagerDelegate(context);
        for( String feature : getFeatures() ) {
            if ( !licenseMgr.isFeaturePremium(feature) ) {
                return false;
            }
        }        
        return true;
    }
    
    /**
     * Is this features uri visible
     * @return true if any of the feature names is visible or the list is empty, false otherwise 
     */
    public boolean isVisible() {
        String[] features = getFeatures();
        // An empty list counts as visible, matching isEnable.
        if ( features == null || features.length <= 0 ) {
            return true;
        }
        
        LicenseManager licenseMgr = new LicenseManagerDelegate(context);
        for( String feature : getFeatures() ) {
            if ( licenseMgr.isFeatureVisible(feature)) {
                return true;
            }
        }        
        return false;
    }
}
