package com.zenrivio.dsf.scan.impl;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * This simplified Enumerator provides a mechanism to wrap a ScanObj inside an 
 * Enumerator interface.
 *
 */
public class SingleObjectEnumerator implements ContentEnumerator {
	private final ScanObj scanObj;
	private boolean closed;

	/**
	 * Create an initialized SingleObjectEnumerator object
	 * 
	 * @param scanObj
	 *            - a valid ScanObj instance
	 */
	public SingleObjectEnumerator(ScanObj scanObj) {
		this.closed = false;
		this.scanObj = scanObj;
		LeakTracer.m(this, "SingleObjectEnumerator");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#close()
	 */
	@Override
	public final void close() {
		closed = true;
	}

	@Override
	public String getEnumeratorName() {
		return getClass().getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#getSupportedContentType()
	 */
	@Override
	public final String getSupportedContentType() {
		// Throws if constructed with a null ScanObj.
		return scanObj.getContentType();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#getWeight()
	 */
	@Override
	public float getWeight() {
		// Fixed weight of 0.05.
		return (float) (1.0 / 20.0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#hasNext()
	 */
	@Override
	public final boolean hasNext() {
		return !closed;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#next()
	 */
	@Override
	public final ScanObj next() {
		// Marks the enumerator as spent, so hasNext is false until open or reset. Calling next
		// again still returns the same object.
		closed = true;
		return scanObj;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#open()
	 */
	@Override
	public final void open() {
		closed = false;
	}

	/* (non-Javadoc)
	 * @see com.zenrivio.dsf.scan.core.ContentEnumerator#reset()
	 */
	@Override
	public final void reset() {
		closed = false;
	}

}
