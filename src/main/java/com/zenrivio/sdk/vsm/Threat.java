package com.zenrivio.sdk.vsm;

/**
 * Type codes run 1 to 8, then 10 to 12, with 9999 for unclassified; 9 is not used.
 */
public interface Threat {
	/*
	 * Definition of threat type.
	 */
	/**
	 * General file virus.
	 */
	public static final int TYPE_MALWARE  = 1;
	/**
	 * Unwanted file from electronic mail system.
	 */
	public static final int TYPE_SPAM     = 2;
	/**
	 * unwanted app. Adware is not included.
	 */
	public static final int TYPE_PUP      = 3;
	/**
	 * URL for phishing based on WTP signals.
	 */
	public static final int TYPE_PHISHING   = 4;
	/**
	 * Virus.
	 */
	public static final int TYPE_VIRUS    = 5;
	/**
	 * Trojan horse
	 */
	public static final int TYPE_TROJAN   = 6;
	/**
	 * Exploit based on WTP signals.
	 */
	public static final int TYPE_EXPLOIT  = 7;
	/**
	 * Suspicious file by heuristic. It is not certain whether the signals it has match malicious patterns
	 */
	public static final int TYPE_SUSPICIOUS = 8;
	/**
	 * ransomware.
	 */
	public static final int TYPE_RANSOMWARE	  = 10;
	/**
	 * adware that are usually bundled with spyware.
	 */
	public static final int TYPE_PUP_ADWARE   = 11;
	/**
	 * spyware that may be profiling the user or collects tracking information.
	 */
	public static final int TYPE_PUP_SPYWARE  = 12;
	/**
	 * The type is unclassified.
	 */
	public static final int TYPE_UNCLASSIFIED = 9999;
	
	/**
	 * Risk level based on the threat type.
	 */
	public static final int RISK_HIGH = 0;
	/**
	 * Risk values grow as risk falls: HIGH is 0 and LOW is 2, so a smaller number means more
	 * danger.
	 */
	public static final int RISK_MEDIUM  = 1;
	/**
	 * A low risk level is one of the conditions for the safe-app cloud time-to-live in
	 * VSMProperties.
	 */
	public static final int RISK_LOW  = 2;
	
	/**
	 * Gets the type of threat.
	 * 
	 * @return the type of threat
	 */
	public int getType();
	
	/**
	 * Gets the name of a threat
	 * @return the name of threat.
	 */
    public String getName();
	
	/**
	 * Gets the variant.
	 * @return the variant of threat.
	 */
    public String getVariant();
	
	/**
	 * Gets the risk level that the threat belongs to.
	 * @return the level value.
	 */
	public int getRiskLevel();
}
