package com.zenrivio.dsf.scan.impl;

import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * ScanObj implementation for data buffer
 */
public class DataScanObj extends ScanObj {
	private final byte[] data;
	private final String id;
	private final String displayName;

	/**
	 * Constructor
	 *
	 * @param data
	 *            Buffer as the data source
	 * @param id
	 *            ID
	 * @param displayName
	 *            Display name of this object
	 *
	 */
	public DataScanObj(byte[] data, String id, String displayName) {
		super(ContentType.DATA.getTypeString());
		this.data = data;
		this.id = id;
		this.displayName = displayName;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String getID() {
		return id;
	}

	@Override
	public DataType getObjType() {
		return DataType.DATA;
	}

	@Override
	public String getURI() {
		return null;
	}
}
