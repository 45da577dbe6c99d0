/*
 * Supplies exactly one storage, a new SystemProviderStorage, on every getStorage call. The
 * constructor ignores both of its arguments and keeps no state.
 */
package com.zenrivio.systemprovider.storage;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrivio.android.storage.Storage;
import com.zenrivio.android.storage.StorageAgent;

import java.util.ArrayList;
import java.util.List;

public class SystemProviderStorageAgent implements StorageAgent {

	public SystemProviderStorageAgent(Context context, AttributeSet attrs) {
	}

	@Override
	public List<Storage> getStorage(Context context) {
		List<Storage> storage = new ArrayList<Storage>(1);
		storage.add(new SystemProviderStorage(context));
		return storage;
	}

}
