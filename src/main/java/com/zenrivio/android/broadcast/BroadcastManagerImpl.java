/*
 * Keeps broadcast entries keyed by name, each holding a priority-sorted list of class or instance
 * subscriptions, and delivers intents to them on the UI thread. Entries are read lazily from
 * manifest receiver components that carry "mfe.bc.name" meta-data, or created unmanaged on the
 * first subscription to an unknown name. For dynamic entries the backing receiver component is
 * enabled when a subscription makes the count 1. It is disabled when removal leaves none or a
 * broadcast finds none. RegistrationAgents queued by addItem register receivers during initialize,
 * and all entry state is guarded by synchronizing on entries.
 */
package com.zenrivio.android.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrivio.android.concurrent.SnapshotArrayList;
import com.zenrivio.android.concurrent.SnapshotList;
import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.GenericDelegable;
import com.zenrivio.android.inflater.Inflater;
import com.zenrivio.android.utils.Reflection;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Default {@link BroadcastManager} implementation.
 *
 */
public class BroadcastManagerImpl
		extends GenericDelegable
		implements BroadcastManager, Inflater.Parent<Object>
{
	/**
	 * Also serves as the lock, and after the first manifest load may hold a single null
	 * placeholder, so loops over it must skip null.
	 */
	private final Collection<BroadcastEntry> entries = new LinkedList<>();
	/**
	 * Several keys can point to one entry: the component class name plus each name listed in its
	 * meta-data.
	 */
	private final Map<String, BroadcastEntry> entriesByName = new HashMap<>();
	/**
	 * Filled by addItem, consumed once and cleared in initialize.
	 */
	private final Collection<RegistrationAgent> agents = new LinkedList<>();

	public BroadcastManagerImpl(@NonNull Context context) {
		super(context);
	}

	private void addSubscription(String name, Subscription2 subscription) {
		synchronized (entries) {
			// Prepare entry list if not ready.
			loadEntriesFromManifest2();

			BroadcastEntry entry = entriesByName.get(name);
			// An unknown name gets an entry with no component and dynamic false, so it never
			// toggles component state.
			if (entry == null) {
				/* Create un-managed entry which is always enabled. */
				entries.add(entry = new BroadcastEntry(null, true, false, null));
				entriesByName.put(name, entry);
			}

			// The component is enabled only when add returns 1, which this code treats as the
			// first subscription on the entry.
			if (1 == entry.subscriptions.add(subscription) && entry.dynamic) {
				setComponentEnabled(entry.componentName, entry.enabledInManifest, true);
			}

			if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
				Tracer.d("BroadcastManagerImpl", "addSubscription: " + name + ", " + entry + ", " + subscription);
			}
		}
	}

	/**
	 * Enable or disable the given receiver class.
	 *
	 * @param componentName Name of the receiver to enabled or disable.
	 * @param componentEnabledInManifest Manifest declaration set in the manifest file.
	 * @param enable <code>true</code> if the component should be enabled;
	 *               <code>false</code> if it should be disabled.
	 */
	private void setComponentEnabled(String componentName, boolean componentEnabledInManifest, boolean enable) {
		ComponentName cn = new ComponentName(getContext().getPackageName(), componentName);

		int applicationEnabledSetting;

		// Example: declared enabled and asked to enable gives DEFAULT, declared disabled and asked
		// to enable gives ENABLED, and declared enabled and asked to disable gives DISABLED;
		// DEFAULT leaves the manifest value in force.
		if (enable == componentEnabledInManifest) {
			// Matches the manifest declaration, so fall back to the default state.
			applicationEnabledSetting = PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
		} else if (enable) {
			applicationEnabledSetting = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
		} else {
			applicationEnabledSetting = PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
		}

		// Only update the setting when it differs from the current one.
		int oldSetting = getContext().getPackageManager().getComponentEnabledSetting(cn);
		if(applicationEnabledSetting != oldSetting){
			// DONT_KILL_APP keeps the app process alive when the component state changes.
			getContext().getPackageManager().setComponentEnabledSetting(
					cn,
					applicationEnabledSetting,
					PackageManager.DONT_KILL_APP);
			if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
				Tracer.d("BroadcastManagerImpl", "set component[" + componentName + "] to [" + enable + "]");
			}
		}
	}

	/**
	 * Load the intent-filters described in the manifest file.
	 */
	private void loadEntriesFromManifest2() {
		// After the first call entries is never empty, either from loaded entries or the
		// placeholder, so the manifest is read at most once.
		if (entries.isEmpty()) {
			try {
				// GET_DISABLED_COMPONENTS is needed because dynamic receivers may currently be
				// disabled by setComponentEnabled and must still be found.
				ActivityInfo[] ai = getContext().getPackageManager().getPackageInfo(
						getContext().getPackageName(),
						PackageManager.GET_RECEIVERS | PackageManager.GET_META_DATA
								| PackageManager.GET_DISABLED_COMPONENTS).receivers;
				for (ActivityInfo ri : ai) {
					if (ri.metaData != null) {
						String value = ri.metaData.getString("mfe.bc.name");
						if (!TextUtils.isEmpty(value)) {
							// Boxed so an absent key leaves null, meaning the caller's ordered
							// flag stands; a present value overrides it in sendBroadcast.
							Boolean ordered = ri.metaData.containsKey("mfe.bc.ordered") ?
									Boolean.valueOf(ri.metaData.getBoolean("mfe.bc.ordered")) : null;
							// Receivers are dynamic unless the meta-data sets this to false.
							boolean dynamic = ri.metaData.getBoolean("mfe.bc.dynamic", true);

							BroadcastEntry entry = new BroadcastEntry(ri.name, ri.enabled, dynamic, ordered);
							entries.add(entry);

							entriesByName.put(ri.name, entry);

							// Example: "a | b||c" splits into "a ", " b", "" and "c", so "a", "b"
							// and "c" map to this entry and the blank piece is skipped.
							for (String name : value.split("\\|")) {
								if (0 < (name = name.trim()).length())
									entriesByName.put(name, entry);
							}

							if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
								Tracer.d("BroadcastManagerImpl", "Added manifest entry: [" + value + "], " + entry);
							}
						}
					}
				}
			} catch (Exception ex) {
				Tracer.w("BroadcastManagerImpl", "loadEntriesFromManifest()", ex);
			}

			// Add dummy entry to avoid further manifest lookup.
			if (entries.isEmpty()) entries.add(null);
		}
	}


	/**
	 * Removal goes by key (a class name string or a receiver instance) across all entries, not
	 * just one name, so a receiver registered under several names is removed from each.
	 */
	private void removeSubscription(Subscription2 subscription) {
		/* The subscription is matched by provided key. */
		Object key = subscription.getKey();

		synchronized (entries) {
			for (BroadcastEntry entry : entries) {
				if (entry != null) {
					boolean dirty = false;
					// Iterates the snapshot while removing from the live list.
					for (Subscription2 registered : entry.subscriptions.getSnapshot()) {
						if (registered.getKey().equals(key)) {
							// The component is disabled only when a remove call here returns 0.
							dirty = entry.subscriptions.remove(registered) == 0;
							if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
								Tracer.d("BroadcastManagerImpl", "removeSubscription: " + entry + ", " + registered);
							}
						}
					}

					if (dirty && entry.dynamic) {
						setComponentEnabled(entry.componentName, entry.enabledInManifest, false);
					}
				}
			}
		}
	}

	@Override
	public void registerReceiver(@NonNull String name, @NonNull String receiverClassName, @Nullable IntentFilter filter) {
		addSubscription(name, new ClassSubscription(receiverClassName, filter));
	}


	@Override
	public void unregisterReceiver(@NonNull String receiverClassName) {
		// The filter is irrelevant because removal matches on the key alone.
		removeSubscription(new ClassSubscription(receiverClassName, null));
	}

	@Override
	public void registerReceiver(@NonNull String name, @NonNull BroadcastReceiver receiver, @Nullable IntentFilter filter) {
		addSubscription(name, new InstanceSubscription(receiver, filter));
	}

	@Override
	public void unregisterReceiver(@Nullable BroadcastReceiver receiver) {
		removeSubscription(new InstanceSubscription(receiver, null));
	}

	@Override
	public void addItem(Object item) {
		initializationCheck(false);

		if (item instanceof RegistrationAgent) {
			this.agents.add((RegistrationAgent) item);
		} else if (Tracer.isLoggable("BroadcastManagerImpl", Log.WARN)) {
			Tracer.w("BroadcastManagerImpl", "addItem() doesn't support " + item.getClass());
		}
	}

	@Override
	public @NonNull String getName() {
		return NAME;
	}

	@Override
	public void initialize() {
		// Each agent registers through this manager, so the first registration also triggers the
		// manifest load.
		for(RegistrationAgent agent : this.agents){
			agent.load(this);
		}
		this.agents.clear();

		super.initialize();
	}

	@Override
	public void onFinishInflate() {
		/* Nothing to do. */
	}

	private static class BroadcastEntry
	{
		/**
		 * Sorts by descending priority: for priorities 10 and 0, compare returns -10, so the
		 * priority 10 subscription runs first; filterless subscriptions count as priority 0.
		 */
		final SnapshotList<Subscription2> subscriptions =
				new SnapshotArrayList<>(new Comparator<Subscription2>() {
					@Override
					public int compare(Subscription2 lhs, Subscription2 rhs) {
						return -(lhs.getPriority() - rhs.getPriority());
					}
				});
		/**
		 * Null for unmanaged entries created by addSubscription.
		 */
		final String componentName;
		final boolean enabledInManifest;
		final boolean dynamic;
		/**
		 * Null means the entry imposes no ordering and the sender's flag is used.
		 */
		final Boolean ordered;

		BroadcastEntry(String componentName, boolean enabledInManifest, boolean dynamic, Boolean ordered) {
			this.componentName = componentName;
			this.enabledInManifest = enabledInManifest;
			this.dynamic = dynamic;
			this.ordered = ordered;
		}

		@Override
		public String toString() {
			return "BroadcastEntry { " +
					"componentInManifest = " + componentName +
					", enabledInManifest = " + enabledInManifest +
					", dynamic = " + dynamic +
					", ordered = " + ordered +
					" }";
		}
	}

	@Override
	public void sendBroadcast(@NonNull String name, @NonNull Intent intent, boolean ordered, BroadcastReceiver resultReceiver) {
		if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
			Tracer.d("BroadcastManagerImpl", "sendBroadcast(" + name + ", " + intent.toUri(0) + ", " + ordered+ ")");
		}

		synchronized (entries) {
			// Prepare entry list if not ready.
			loadEntriesFromManifest2();

			// An unknown name keeps this empty list, yet the dispatcher is still posted when a
			// result receiver is given, so waiters are released.
			Collection<Subscription2> subscriptions = Collections.emptyList();
			BroadcastEntry entry = entriesByName.get(name);
			if (entry != null) {
				subscriptions = entry.subscriptions.getSnapshot();
				// ordered情報が定義されてる場合はそちらを優先する
				if (entry.ordered != null) ordered = entry.ordered;

				// A broadcast that finds a dynamic entry with no subscriptions also disables its
				// component.
				if (subscriptions.isEmpty()) {
					if (entry.dynamic) {
						setComponentEnabled(entry.componentName, entry.enabledInManifest, false);
					}
					Tracer.d("BroadcastManagerImpl", "No subscriptions found.");
				}
			} else {
				Tracer.d("BroadcastManagerImpl", "No entries found.");
			}

			// Nothing is posted when there is neither a subscriber nor a result receiver.
			if (!subscriptions.isEmpty() || resultReceiver != null) {
				PendingBroadcastDispatcher dispatcher = new PendingBroadcastDispatcher(
						getContext(), intent, ordered, subscriptions, resultReceiver);
				UIThreadHandler.post(dispatcher);
			}
		}
	}

	/**
	 * A null filter matches every intent and gives priority 0.
	 */
	private static abstract class Subscription2 {
		private final IntentFilter filter;

		Subscription2(@Nullable IntentFilter filter) {
			this.filter = filter;
		}

		abstract Object getKey();

		int getPriority() {
			return null != this.filter ? this.filter.getPriority() : 0;
		}

		abstract BroadcastReceiver createReceiver(Context context) throws Exception;

		/**
		 * IntentFilter.match returns a negative code on mismatch and a non-negative one on match.
		 */
		boolean matches(Intent intent, String resolvedType) {
			return null == this.filter ||
					0 <= this.filter.match(
							intent.getAction(),
							resolvedType,
							intent.getScheme(),
							intent.getData(),
							intent.getCategories(),
							"BroadcastManagerImpl");
		}
	}

	private static class ClassSubscription extends Subscription2 {
		private final @NonNull String receiverClassName;

		private ClassSubscription(@NonNull String receiverClassName, @Nullable IntentFilter filter) {
			super(filter);
			this.receiverClassName = receiverClassName;
		}

		@Override
		public BroadcastReceiver createReceiver(Context context) throws Exception {
			// Creates a new receiver per delivery through the no-argument constructor, loaded with
			// the context's class loader; failures propagate to run, which logs them.
			return (BroadcastReceiver) context.getClassLoader().loadClass(receiverClassName).newInstance();
		}

		@Override
		public String getKey() {
			return receiverClassName;
		}

		@Override
		public String toString() {
			return "ClassSubscription { " +
					"mReceiverClass = " + receiverClassName +
					"}";
		}
	}

	private static class InstanceSubscription extends Subscription2 {
		private final BroadcastReceiver receiver;

		InstanceSubscription(@NonNull BroadcastReceiver receiver, @Nullable IntentFilter filter) {
			super(filter);
			this.receiver = receiver;
		}

		@Override
		public BroadcastReceiver createReceiver(Context context) throws Exception {
			// Delivers to the same registered instance every time.
			return this.receiver;
		}

		@Override
		public BroadcastReceiver getKey() {
			return this.receiver;
		}

		@Override
		public String toString() {
			return "InstanceSubscription { " +
					"mReceiverInstance = " + receiver +
					"}";
		}
	}

	/**
	 * Delivers one broadcast on the main thread to a fixed snapshot of subscriptions in priority
	 * order, then to the optional result receiver.
	 */
	private static class PendingBroadcastDispatcher implements Runnable {
		private final Context context;
		private final Intent intent;
		private final boolean ordered;
		private final String resolvedType;
		private final BroadcastReceiver.PendingResult result;
		private final Collection<Subscription2> subscriptions;
		private final BroadcastReceiver resultReceiver;

		/**
		 * Keys already delivered in this run, so a receiver subscribed under several filters gets
		 * a broadcast only once.
		 */
		private final Set<Object> invokedSubscriptions =
				new HashSet<>();

		PendingBroadcastDispatcher(
				Context context, Intent intent, boolean ordered,
				Collection<Subscription2> subscriptions,
				BroadcastReceiver resultReceiver) {
			this.context = context;
			this.intent = intent;
			this.ordered = ordered;
			// Resolved once here and reused for every filter match below.
			this.resolvedType = this.intent.resolveTypeIfNeeded(context.getContentResolver());
			// One PendingResult shared by all receivers of this broadcast, built through a
			// reflective constructor call; it is null if reflection fails, and receivers then get
			// none.
			this.result = newPendingResult2();
			this.subscriptions = subscriptions;
			this.resultReceiver = resultReceiver;
		}

		/**
		 * Attaches the shared pending result before onReceive so the receiver's result and abort
		 * calls act on it; a failed attach is logged and onReceive still runs.
		 */
		private static void invokeReceiver2(BroadcastReceiver receiver, Context context, Intent intent, BroadcastReceiver.PendingResult result) {
			if (result != null) {
				try {
					Reflection.invokeMethod(receiver, "setPendingResult",
							new Class<?>[]{BroadcastReceiver.PendingResult.class},
							result);
				} catch (Exception ex) {
					Tracer.w("BroadcastManagerImpl", "invokeReceiver()", ex);
				}
			}

			receiver.onReceive(context, intent);
		}

		private static BroadcastReceiver.PendingResult newPendingResult2() {
			try {
				return Reflection.newInstance(
						BroadcastReceiver.PendingResult.class,
						new Class[]{
								int.class, String.class, Bundle.class, int.class,
								boolean.class, boolean.class, IBinder.class, int.class, int.class},
						Activity.RESULT_OK, null, null, 1,
						true, false, null, 0, 0);
			} catch (Exception ex) {
				Tracer.w("BroadcastManagerImpl", "newPendingResult()", ex);
			}
			return null;
		}

		@Override
		@MainThread
		public void run() {
			if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
				Tracer.d("BroadcastManagerImpl", "Dispatch pending broadcast:" + this.intent.toUri(0));
			}

			subscription:
			for (Subscription2 subscription : this.subscriptions) {
				if (!this.invokedSubscriptions.contains(subscription.getKey()) &&
						subscription.matches(this.intent, this.resolvedType)) {
					this.invokedSubscriptions.add(subscription.getKey());
					try {
						if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
							Tracer.d("BroadcastManagerImpl", "Invoke subscription: " + subscription);
						}

						BroadcastReceiver receiver = subscription.createReceiver(this.context);

						invokeReceiver2(receiver, this.context, this.intent, this.result);

						// Abort is honoured only for ordered broadcasts; it skips the remaining
						// subscriptions but not the result receiver.
						if (this.ordered && receiver.getAbortBroadcast()) {
							Tracer.d("BroadcastManagerImpl", "Broadcast aborted.");
							break subscription;
						}
					} catch (Exception ex) {
						// One failing subscription is logged and the loop goes on with the next.
						Tracer.w("BroadcastManagerImpl", "Invoke subscription", ex);
					}
				}
			}

			// Call special receiver provided by client.
			if (null != this.resultReceiver) {
				if(Tracer.isLoggable("BroadcastManagerImpl", Log.DEBUG)){
					Tracer.d("BroadcastManagerImpl", "Invoke result receiver: " + this.resultReceiver);
				}
				// Runs after all subscriptions, even after an abort, with the same pending result.
				invokeReceiver2(resultReceiver, this.context, this.intent, this.result);
			}
		}
	}

}
