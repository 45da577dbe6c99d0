/*
 * Keeps a registry of network observers grouped by Constraint and tells each one whether its
 * constraint is currently met. Registering the first observer turns on a connectivity broadcast
 * receiver, a ConnectivityManager callback and a PendingIntent callback; removing the last
 * observer turns them off. System events and new registrations become handler messages.
 * handleMessage either re-evaluates every constraint through ConstraintChecker and calls all
 * observers, or checks one newly added observer. The observers map is the shared state, and every
 * method that reads or writes it does so while holding its lock.
 */
package com.zenrivio.android.network;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresPermission;

import com.zenrivio.android.broadcast.BroadcastManager;
import com.zenrivio.android.broadcast.BroadcastManagerDelegate;
import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.framework.AppConfigInjector;
import com.zenrivio.android.network.NetworkManager.Constraint;
import com.zenrivio.android.network.NetworkManager.NetworkObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class NetworkMonitor implements Handler.Callback
{
    /**
     * Observers keyed by the constraint they registered for, stored as ObserverWrapper instances.
     * A key is removed once its list empties, so an empty map means no observer is registered.
     */
    private final Map<Constraint, Collection<NetworkObserver>> observers = new HashMap<>();

    private final Context context;
    private final Handler handler;
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();

    private ConnectivityCallback networkCallback;

    NetworkMonitor(Context appContext)
    {
        // Keeps the application context rather than the caller's, because the receivers and
        // callbacks registered through it stay active until the last observer leaves.
        this.context = appContext.getApplicationContext();
        // Messages sent to this handler are dispatched to handleMessage below.
        this.handler = BackgroundWorker.getHandler(this);
    }

    /**
     * Called when a network becomes available; queues a full notification if any observer is
     * registered.
     */
    static void onCallbackAvailable(NetworkMonitor monitor)
    {
        monitor.scheduleNotification();
    }

    /**
     * Called when a network is lost; re-registers the PendingIntent callback and queues a full
     * notification if any observer is registered.
     */
    static void onCallbackLost(NetworkMonitor monitor)
    {
        monitor.rebindNetworkCallback();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void togglePendingCallback(final boolean toEnable)
    {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Request code 0 and the same component Intent yield an equal PendingIntent on every call,
        // which lets the unregister calls below address the earlier registration.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,

            new Intent(context, NetworkChangesReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (toEnable)
        {
            NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

            // Clears any earlier registration tied to this PendingIntent before registering it
            // with the new request.
            cm.unregisterNetworkCallback(pendingIntent);
            cm.registerNetworkCallback(request, pendingIntent);

            return;
        }

        cm.unregisterNetworkCallback(pendingIntent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void toggleNetworkCallback(final boolean toEnable)
    {
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (toEnable)
        {
            // The callback is created once and reused, because unregisterNetworkCallback must
            // receive the same instance that was registered.
            if (networkCallback == null)
            {
                networkCallback = new ConnectivityCallback();
            }

            NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

            cm.registerNetworkCallback(request, networkCallback);

            return;
        }

        if (networkCallback != null)
        {
            cm.unregisterNetworkCallback(networkCallback);
        }
    }

    private void toggleConnectivityReceiver(final boolean toEnable)
    {
        // Enable and disable both read this setting, so it must give the same answer for both;
        // otherwise unregistration takes a different path from the registration it should undo.
        if (AppConfigInjector.getInstance(context).isPostPonableReceiverEnabled())
        {
            Tracer.d(TAG, "enableNetworkReceiverLocked: Postponable receiver is enabled.");
            BroadcastManager broadcastMgr = new BroadcastManagerDelegate(this.context);
            if (toEnable)
            {
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                broadcastMgr.registerReceiver("connectivity", receiver, filter);
            }
            else
            {
                broadcastMgr.unregisterReceiver(receiver);
            }
        }
        else
        {
            if (toEnable)
            {
                context.registerReceiver(receiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            else
            {
                context.unregisterReceiver(receiver);
            }
        }
    }

    /**
     * Called with true only when the first observer registers and with false only when the last
     * one leaves, both while the observers lock is held.
     */
    private void toggleAllListeners(final boolean toEnable)
    {
        toggleConnectivityReceiver(toEnable);
        toggleNetworkCallback(toEnable);
        togglePendingCallback(toEnable);
    }

    private void notifyObservers()
    {
        // Observers are copied into these lists under the lock and called after it is released.
        // Observer code therefore runs without the lock and can register or unregister without
        // altering the lists being walked.
        Collection<NetworkObserver> notifyAvailable = new ArrayList<>();
        Collection<NetworkObserver> notifyLost = new ArrayList<>();

        synchronized (observers)
        {
            // Drops queued notifications, since this pass covers every registered observer,
            // including any just added, using the current state.
            handler.removeMessages(MSG_NETWORK_CHANGED);
            handler.removeMessages(MSG_NEW_OBSERVER_ADDED);

            // Each constraint's list goes to the available or lost group depending on whether
            // ConstraintChecker reports it as met. An observer registered under two constraints
            // can land in both groups.
            Collection<Constraint> available = ConstraintChecker.getAvailableConstraints(context);

            for (Map.Entry<Constraint, Collection<NetworkObserver>> next : observers.entrySet())
            {
                Collection<NetworkObserver> list = Boolean.valueOf(available.contains(next.getKey()))
                    ? notifyAvailable : notifyLost;
                list.addAll(next.getValue());
            }
        }

        if (Tracer.isLoggable(TAG, Log.DEBUG))
        {
            Tracer.d(TAG, "notify(available: " + notifyAvailable.size() + ", lost: " + notifyLost.size());
        }

        for (NetworkObserver obs : notifyAvailable)
        {
            // Each call is isolated so an exception from one observer does not stop the rest from
            // being notified.
            try
            {
                obs.onNetworkAvailable();
            }
            catch (Exception e)
            {
                Tracer.w(TAG, "handleNetworkChanged()", e);
            }
        }

        for (NetworkObserver obs : notifyLost)
        {
            try
            {
                obs.onNetworkLost();
            }
            catch (Exception e)
            {
                Tracer.w(TAG, "handleNetworkChanged()", e);
            }
        }
    }

    /**
     * The constraint arrives as its ordinal because Message.arg1 is an int; for example, ordinal 1
     * maps back to Constraint.values()[1].
     */
    private void notifyNewObserver(int constraint, Object callback)
    {
        try
        {
            NetworkObserver obs = (NetworkObserver) callback;
            Constraint[] array = Constraint.values();
            ConstraintChecker checker = new ConstraintChecker(context, array[constraint]);
            // The new observer gets one immediate callback matching its constraint's current
            // state. Any exception, including a failed cast, is logged and dropped.
            if (checker.isConstraintSatisfied())
            {
                obs.onNetworkAvailable();
            }
            else
            {
                obs.onNetworkLost();
            }
        }
        catch (Exception e)
        {
            Tracer.w(TAG, "handleObserverAdded()", e);
        }
    }

    private void scheduleNotification()
    {
        synchronized (observers)
        {
            // Posts nothing when no observer is registered.
            if (!observers.isEmpty())
            {
                handler.sendEmptyMessage(MSG_NETWORK_CHANGED);
            }
        }
    }

    private void rebindNetworkCallback()
    {
        synchronized (observers)
        {
            if (!observers.isEmpty())
            {
                // After a loss, the PendingIntent registration is renewed before observers are
                // told.
                togglePendingCallback(true);
                handler.sendEmptyMessage(MSG_NETWORK_CHANGED);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case MSG_NETWORK_CHANGED:
            {
                notifyObservers();
                break;
            }

            case MSG_NEW_OBSERVER_ADDED:
            {
                notifyNewObserver(msg.arg1, msg.obj);
                break;
            }
        }

        // Returning true marks every message as handled, including unknown what codes.
        return true;
    }

    @RequiresPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
    void registerObserver(final Constraint constraint, NetworkObserver callback)
    {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
        {
            Tracer.d(TAG, "register(" + constraint + ", " + callback + ")");
        }

        // A fresh wrapper per call still matches an earlier wrapper for the same callback, because
        // equality comes from the wrapped observer.
        final ObserverWrapper wrapper = new ObserverWrapper(callback);
        synchronized (observers)
        {
            // Read before inserting, so the first registration can be told apart from later ones.
            boolean previouslyEmpty = observers.isEmpty();

            Collection<NetworkObserver> list = observers.get(constraint);
            if (list == null)
            {
                list = new ArrayList<>();
                observers.put(constraint, list);
            }
            else if (list.contains(wrapper))
            {
                // The callback is already registered for this constraint, so nothing changes and
                // no message is sent. The same callback under a different constraint is added
                // again.
                return;
            }

            list.add(wrapper);

            // The first observer switches the listeners on and gets no immediate per-observer
            // check. Later observers get a MSG_NEW_OBSERVER_ADDED message carrying their
            // constraint ordinal and wrapper.
            if (previouslyEmpty)
            {
                toggleAllListeners(true);
            }
            else
            {
                handler.obtainMessage(MSG_NEW_OBSERVER_ADDED, constraint.ordinal(), 0, wrapper).sendToTarget();
            }
        }
    }

    void unregisterObserver(NetworkObserver callback)
    {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
        {
            Tracer.d(TAG, "unregister(" + callback + ")");
        }

        final ObserverWrapper wrapper = new ObserverWrapper(callback);
        synchronized (observers)
        {
            // Recorded so the listeners are disabled only when this call removed the last
            // observer, not when the map was already empty; Context.unregisterReceiver throws for
            // a receiver that is not registered.
            boolean wasntEmpty = !observers.isEmpty();
            Iterator<Collection<NetworkObserver>> iterator = observers.values().iterator();
            while (iterator.hasNext())
            {
                Collection<NetworkObserver> list = iterator.next();
                // Removes the callback under every constraint and drops lists left empty, keeping
                // the rule that the map holds no empty lists.
                if (list.remove(wrapper) && list.isEmpty())
                {
                    iterator.remove();
                }
            }

            if (observers.isEmpty() && wasntEmpty)
            {
                toggleAllListeners(false);
            }
        }
    }

    private static final int MSG_NETWORK_CHANGED = 1;
    private static final int MSG_NEW_OBSERVER_ADDED = 2;

    private static final String TAG = "NetworkMonitor";

    @TargetApi(Build.VERSION_CODES.M)
    private class ConnectivityCallback extends ConnectivityManager.NetworkCallback
    {
        @Override
        public void onAvailable(Network network)
        {
            NetworkMonitor.onCallbackAvailable(NetworkMonitor.this);
        }

        @Override
        public void onLost(Network network)
        {
            NetworkMonitor.onCallbackLost(NetworkMonitor.this);
        }
    }

    /**
     * Wraps a caller's observer so the registry compares entries by the wrapped observer, and
     * records the last callback it forwarded in state.
     */
    private static class ObserverWrapper implements NetworkObserver
    {
        static final int STATE_UNKNOWN = 0;

        static final int STATE_AVAILABLE = 1;

        static final int STATE_LOST = 2;



        private final NetworkObserver observer;

        private int state = STATE_UNKNOWN;

        ObserverWrapper(NetworkObserver observer)
        {
            this.observer = observer;
        }

        /**
         * equals and hashCode both delegate to the wrapped observer, which lets contains and
         * remove in the registry find an entry using a newly built wrapper.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (obj == this)
            {
                return true;
            }

            if (obj != null && obj instanceof ObserverWrapper)
            {
                return observer.equals(((ObserverWrapper) obj).observer);
            }

            return false;
        }

        @Override
        public int hashCode()
        {
            return observer.hashCode();
        }

        @Override
        public void onNetworkAvailable()
        {
            state = STATE_AVAILABLE;
            observer.onNetworkAvailable();
        }

        @Override
        public void onNetworkLost()
        {
            state = STATE_LOST;
            observer.onNetworkLost();
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver
    {

        ConnectivityReceiver()
        {
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
        }

    }
}
