/*
 * Subclasses the shared media file change monitor for this SDK, passing the Context to the parent
 * and keeping the parent's support check.
 */
package com.zenrivio.vsm.impl.capability;

import android.content.Context;

import com.zenrivio.capability.media.MediaFileChangeMonitor;

public class VSMMediaFileChangeMonitorProvider extends MediaFileChangeMonitor{

	public VSMMediaFileChangeMonitorProvider(Context ctx) {
		super(ctx);
	}

	@Override
	public boolean isSupported() {
		return super.isSupported();
	}
}
