package com.zenrivio.mcs;

/**
 * Information about scanner(s) available.
 */
public class McsScannerInfo
{
	/**
	 * Local scanner.
	 */
	public static final int TYPE_LOCALSCANNER = 0x01;

	/**
	 * Remote scanner.
	 */
	public static final int TYPE_REMOTESCANNER = 0x02;

	/** Scanner ID */
	private int scannerId;

	/** Scanner type. */
	private int type;

	/** Name of the scanner. */
	private String name;

	/** Version of the scanner. */
	private String version;

	/** Version of the data file used. */
	private String databaseVersion;

	/**
	 * Default constructor.
	 * 
	 * @param scannerId
	 * @param type
	 * @param name
	 * @param version
	 * @param databaseVersion
	 */
	public McsScannerInfo( int scannerId, int type, String name, String version, String databaseVersion ) {
		// The constructor stores the values as given without checking them; type is expected to be
		// TYPE_LOCALSCANNER or TYPE_REMOTESCANNER.
		this.scannerId = scannerId;
		this.type = type;

		this.name = name;
		this.version = version;
		this.databaseVersion = databaseVersion;
	}

	/**
	 * Get the version of the data file used.
	 * 
	 * @return the version of the data file used
	 */
	public String getDatabaseVersion() {
		return databaseVersion;
	}

	/**
	 * Get the name of the scanner.
	 * 
	 * @return the name of the scanner
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the ID of the scanner.
	 * 
	 * @return the ID of the scanner
	 */
	public int getScannerID() {
		return scannerId;
	}

	/**
	 * Get the type of the scanner.
	 * 
	 * @return the type of the scanner
	 */
	public int getType() {
		return type;
	}

	/**
	 * Get the version of the scanner.
	 * 
	 * @return the version of the scanner
	 */
	public String getVersion() {
		return version;
	}
}
