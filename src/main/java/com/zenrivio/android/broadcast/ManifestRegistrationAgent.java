/*
 * Registers receivers described in an XML resource whose id comes from a "file" attribute or is
 * given directly. load parses entries with BroadcastManifestParser and registers each receiver
 * class under its entry name, once per intent filter.
 */
package com.zenrivio.android.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.annotation.XmlRes;

public class ManifestRegistrationAgent implements RegistrationAgent
{
	private final
	Context context;
	private final
	@XmlRes int xmlResId;

	public ManifestRegistrationAgent(Context context, AttributeSet attrs) {
		// When the attribute is absent, -1 is passed on as the resource id.
		this(context, attrs.getAttributeResourceValue(null, "file", -1));
	}

	public ManifestRegistrationAgent(Context context, @XmlRes int xmlResId) {
		this.context = context.getApplicationContext();
		this.xmlResId = xmlResId;
	}

	@Override
	public void load(BroadcastManager manager) {
		BroadcastManifestParser parser = new BroadcastManifestParser(this.context);
		for(BroadcastManifestParser.Entry entry : parser.readEntries(xmlResId)) {
			for(BroadcastManifestParser.Receiver receiver : entry.receivers) {
				// A receiver without filters is registered once with a null filter, so it matches
				// every broadcast to that entry.
				if(receiver.filters.isEmpty()) {
					manager.registerReceiver(entry.entryName, receiver.className, null);
				} else{
					for (IntentFilter filter : receiver.filters) {
						manager.registerReceiver(entry.entryName, receiver.className, filter);
					}
				}
			}
		}
	}
}
