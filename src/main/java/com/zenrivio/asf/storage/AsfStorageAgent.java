/*
 * Supplies the storages this module owns: each getStorage call returns a new one-element list
 * holding a fresh AsfStorage for the given context. The constructor ignores its arguments.
 */
package com.zenrivio.asf.storage;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrivio.android.storage.Storage;
import com.zenrivio.android.storage.StorageAgent;

import java.util.ArrayList;
import java.util.List;

public class AsfStorageAgent implements StorageAgent {

	public AsfStorageAgent(Context context, AttributeSet attrs) {
	}
	
	/**
	 * Get the list of storage implementations used by this app.
	 */
	@Override
	public List<Storage> getStorage(Context context) {
		List<Storage> ret = new ArrayList<Storage>(1);
		ret.add(new AsfStorage(context));
		return ret;
	}

}
