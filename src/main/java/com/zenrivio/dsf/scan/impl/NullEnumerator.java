package com.zenrivio.dsf.scan.impl;

import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * This Enumerator enumerates nothing.
 *
 */
public class NullEnumerator implements ContentEnumerator {
	private final String contentType;

	/**
	 * Constructor
	 */
	public NullEnumerator() {
		// The supported content type is null with this constructor.
		this.contentType = null;
	}

	/**
	 * Constructor
	 * 
	 * @param contentType
	 */
	public NullEnumerator(String contentType) {
		this.contentType = contentType;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#close()
	 */
	@Override
	public void close() {
	}

	@Override
	public String getEnumeratorName() {
		return "NullEnumerator";
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#getSupportedContentType()
	 */
	@Override
	public String getSupportedContentType() {
		return contentType;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#getWeight()
	 */
	@Override
	public float getWeight() {
		// A zero weight, since there is never any work to report.
		return (float) 0.0;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#next()
	 */
	@Override
	public ScanObj next() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#open()
	 */
	@Override
	public void open() {
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#reset()
	 */
	@Override
	public void reset() {
	}

}
