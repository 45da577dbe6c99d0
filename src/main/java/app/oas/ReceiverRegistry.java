/*
 * Keeps a process-wide list of broadcast receivers without duplicates, locked on the list itself.
 * getReceivers returns an array snapshot, so callers can iterate while others register. Nothing
 * here registers with Android itself.
 */
package app.oas;

import android.content.BroadcastReceiver;

import java.util.LinkedList;

public class ReceiverRegistry {

    private static final LinkedList<BroadcastReceiver> receivers = new LinkedList<>();

    public static void register(final BroadcastReceiver receiver) {
        synchronized (receivers) {
            if (!receivers.contains(receiver)) {
                receivers.add(receiver);
            }
        }
    }

    public static void unregister(final BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    public static Object[] getReceivers() {
        synchronized (receivers) {
            return receivers.toArray();
        }
    }
}
