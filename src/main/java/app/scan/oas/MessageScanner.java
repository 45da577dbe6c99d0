/*
 * Watches the SMS and MMS content providers and queues message enumerators with the realtime scan
 * manager when messages appear or leave the draft, queued or outbox folders. start runs on the
 * shared background handler. It records a baseline of highest ids, latest drafts and folder id
 * sets, then registers a ContentObserver on the UI thread and waits until that is done. Each
 * change notification bumps a counter and posts a scan two seconds later, and only the last post
 * of a burst scans. A scan handles SMS then MMS: a range enumerator is queued from the saved
 * highest id, and older ids that left a folder or belong to changed drafts are queued as an id
 * list.
 */
package app.scan.oas;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.zenrivio.android.concurrent.BackgroundWorker;
import com.zenrivio.android.concurrent.UIThreadHandler;
import com.zenrivio.android.debug.TraceableRunnable;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.scan.core.ScanObj;
import com.zenrivio.dsf.scan.impl.MessageBaseEnumerator;
import com.zenrivio.dsf.scan.impl.MessageBaseScanObj;
import com.zenrivio.dsf.scan.impl.MmsMessageEnumerator;
import com.zenrivio.dsf.scan.impl.SmsMessageEnumerator;
import com.zenrivio.utils.PermissionUtil;
import com.zenrivio.utils.PermissionsChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import virusscan.RealtimeScanManager;

public class MessageScanner extends OasScanner {
    /**
     * Registered on the UI thread by start and removed by stop; read and written under
     * observerLock.
     */
    private MessageObserver observer = null;
    /**
     * Guards changeCount, which onChange and scanNewMessages touch from different threads.
     */
    private Object idLock = new Object();
    /**
     * Held for a whole scan pass, so two delayed posts cannot run scanNewSms and scanNewMms at the
     * same time.
     */
    private Object scanLock = new Object();
    /**
     * Guards observer and enabled, and is also the monitor start waits on until the UI thread has
     * registered the observer.
     */
    private Object observerLock = new Object();
    /**
     * Number of change notifications since the last scan that ran; scanNewMessages resets it to 0.
     */
    private int changeCount = 0;
    /**
     * Highest _id seen at the previous pass or at start. scanNewSms and scanNewMms build a range
     * enumerator from it, and scanMessageType uses it as the cut-off for id lists.
     */
    private int lastSmsId = 0;
    private int lastMmsId = 0;
    /**
     * Newest draft from the previous pass, compared with equals to notice a changed draft.
     */
    private ScanObj lastSmsDraft = null;
    private ScanObj lastMmsDraft = null;
    /**
     * Draft and queued/outbox ids from the previous pass; the next pass compares them with the
     * current sets to find ids that left the folder.
     */
    private Set<String> smsDraftIds = new HashSet<>();
    private Set<String> mmsDraftIds = new HashSet<>();
    private Set<String> smsQueuedIds = new HashSet<>();
    private Set<String> mmsQueuedIds = new HashSet<>();

    /**
     * start and stop post their work to this handler, so they run one after another in posting
     * order.
     */
    private final Handler handler = BackgroundWorker.getSharedHandler();

    public MessageScanner(Context appContext, RealtimeScanManager oasMgr) {
        super(appContext, oasMgr);
    }

    /**
     * Returns the members of ids that are not in excluded, as a new set. When either set is null
     * or empty, the ids argument itself is returned, which may be null or the same instance.
     * Example: ids {5, 7, 9} and excluded {7} give {5, 9}.
     */
    private Set<String> excludeIds(Set<String> ids, Set<String> excluded) {
        if ((ids == null) || (ids.size() == 0) || (excluded == null)
                || (excluded.size() == 0)) {
            return ids;
        }

        Set<String> rst = new HashSet<String>();
        for (String id : ids) {
            if (!excluded.contains(id)) {
                rst.add(id);
            }
        }

        return rst;
    }

    /**
     * Debounce step that runs two seconds after a change notification. cnt is the count that
     * notification saw. If more notifications came later, changeCount is larger and this run
     * returns. Example: three quick changes post 1, 2 and 3; the first two return, and the third
     * resets the count and scans.
     */
    private void scanNewMessages(int cnt) {
        synchronized (idLock) {
            if (cnt < changeCount) {
                return;
            }

            // Reset before scanning, so a notification that arrives during the scan starts a new
            // count and leads to another pass.
            changeCount = 0;
        }

        synchronized (scanLock) {
            scanNewSms();
            scanNewMms();
        }
    }

    /**
     * Finds messages of one type with an id at or below the saved highest id that left the draft
     * folder, left the queued/outbox folders, or turned up among drafts since the stored draft's
     * time, and queues them as an id list. It must run before the caller updates lastSmsId or
     * lastMmsId, because it reads the old value as its cut-off. At the end it stores the current
     * folder snapshots for the next pass.
     */
    private void scanMessageType(MessageType type) {
        MessageBaseEnumerator me = null;
        int lastId = 0;
        ScanObj lastObj = null;
        Set<String> preDraftIds = null;
        Set<String> preQueuedIds = null;
        Set<String> queuedIds = null;
        Set<String> allIds = new HashSet<>();
        String draftUri = null;
        String typeName = null;

        if (MessageType.SMS == type) {
            lastId = lastSmsId;
            lastObj = lastSmsDraft;
            preDraftIds = smsDraftIds;
            preQueuedIds = smsQueuedIds;
            draftUri = "content://sms/draft";
            // Queued and outbox ids are merged into one set; queryIds never returns null, so
            // addAll is safe.
            queuedIds = queryIds("content://sms/queued", MessageType.SMS);
            queuedIds.addAll(queryIds("content://sms/outbox", MessageType.SMS));
            typeName = "SMS";
        } else if (MessageType.MMS == type) {
            lastId = lastMmsId;
            lastObj = lastMmsDraft;
            preDraftIds = mmsDraftIds;
            preQueuedIds = mmsQueuedIds;
            draftUri = "content://mms/drafts";
            queuedIds = queryIds("content://mms/outbox", MessageType.MMS);
            typeName = "MMS";
        } else {
            return;
        }

        ScanObj newDraft = getLatestObj(draftUri, type);
        Set<String> draftIds = queryIds(draftUri, type);
        // Argument order matters: previous ids minus current ids gives the ids that disappeared.
        // Example: previous {4, 6} and current {6} give {4}.
        Set<String> newDrafts = excludeIds(preDraftIds, draftIds);
        Set<String> newQueued = excludeIds(preQueuedIds, queuedIds);
        Set<String> editDrafts = null;

        // A newest draft that differs from the stored one starts a draft query from the stored
        // draft's timestamp. With no stored draft, the query starts one below the new draft's own
        // timestamp. Example: no stored draft and a new draft at 5000 pass 4999.
        if ((newDraft != null) && !newDraft.equals(lastObj)) {
            long time = (lastObj != null) ? ((MessageBaseScanObj) lastObj).getTimeStamp()
                    : ((MessageBaseScanObj) newDraft).getTimeStamp() - 1l;
            editDrafts = queryIdsSince(draftUri, time, type);
        } else {
            editDrafts = null;
            if (Tracer.isLoggable("OasMessageScan", Log.DEBUG)) {
                Tracer.d("OasMessageScan", "No " + typeName + " editted draft message");
            }
        }

        if ((newDrafts != null) && (newDrafts.size() > 0)) {
            for (String id : newDrafts) {
                try {
                    // Only ids at or below the saved highest id are taken; higher ids are left to
                    // the range enumerator that scanNewSms or scanNewMms builds from that id. Ids
                    // that do not parse as integers are dropped silently by the empty catch.
                    int idVal = Integer.valueOf(id).intValue();
                    if (idVal <= lastId) {
                        allIds.add(id);
                    }
                } catch (Exception ex) {
                }
            }
        } else {
            if (Tracer.isLoggable("OasMessageScan", Log.DEBUG)) {
                Tracer.d("OasMessageScan", "No " + typeName + " new sent message from draft box.");
            }
        }

        if ((newQueued != null) && (newQueued.size() > 0)) {
            for (String id : newQueued) {
                try {
                    // Same cut-off for ids that left the queued/outbox folders.
                    int idVal = Integer.valueOf(id).intValue();
                    if (idVal <= lastId) {
                        allIds.add(id);
                    }
                } catch (Exception ex) {
                }
            }
        } else {
            if (Tracer.isLoggable("OasMessageScan", Log.DEBUG)) {
                Tracer.d("OasMessageScan", "No " + typeName + " new sent message from sending box.");
            }
        }

        if ((editDrafts != null) && (editDrafts.size() > 0)) {
            for (String id : editDrafts) {
                try {
                    int idVal = Integer.valueOf(id).intValue();
                    // Same cut-off for the draft ids collected since the stored timestamp.
                    if (idVal <= lastId) {
                        allIds.add(id);
                    }
                } catch (Exception ex) {
                }
            }
        }

        // The set drops duplicates when one id appears in several groups, and the enumerator
        // receives a list copy of it.
        if (allIds.size() > 0) {
            if (MessageType.SMS == type) {
                me = new SmsMessageEnumerator(context, null, new ArrayList<>(allIds));
            } else if (MessageType.MMS == type) {
                me = new MmsMessageEnumerator(context, null, new ArrayList<>(allIds));
            }

            if (me != null) {
                me.setUrgency(100);
                scanManager.addContentEnumerator(getTag(), me);
            }
        }

        // The snapshots are replaced even when nothing was queued. For SMS the stored draft is
        // kept when the folder now yields none; for MMS it is replaced, possibly with null.
        if (MessageType.SMS == type) {
            smsDraftIds = draftIds;
            smsQueuedIds = queuedIds;
            if (newDraft != null) {
                lastSmsDraft = newDraft;
            }
        } else if (MessageType.MMS == type) {
            mmsDraftIds = draftIds;
            mmsQueuedIds = queuedIds;
            lastMmsDraft = newDraft;
        }
    }

    /**
     * Every id in a folder, using queryIdsSince with 0 as the last value.
     */
    private Set<String> queryIds(String messageUri, MessageType type) {
        return queryIdsSince(messageUri, 0, type);
    }

    /**
     * Only READ_SMS is checked; without it, start does nothing.
     */
    private boolean hasSmsPermission() {
        return PermissionUtil.hasSelfPermission(context, new PermissionsChecker() {
            @Override
            public String getTrigger() {
                return "Security Scan";
            }

            @Override
            public String[] getPermissions() {
                List<String> names = new LinkedList<>();

                names.add(Manifest.permission.READ_SMS);
                return names.toArray(new String[0]);
            }
        });
    }

    /**
     * Queues an enumerator built from lastMmsId when the provider's highest _id has grown, then
     * runs the folder checks. It records the new highest id only after that, because
     * scanMessageType still needs the old one as its cut-off.
     */
    private void scanNewMms() {
        int maxId;
        MessageBaseEnumerator me;

        maxId = queryMaxId("content://mms/", "_id");
        if (maxId > lastMmsId) {
            me = new MmsMessageEnumerator(context, lastMmsId);
            me.setUrgency(100);
            scanManager.addContentEnumerator(getTag(), me);
        }

        scanMessageType(MessageType.MMS);
        // queryMaxId returns 0 on any failure, and that 0 is stored here as the next cut-off.
        lastMmsId = maxId;
    }

    /**
     * SMS counterpart of scanNewMms, with the same order of steps.
     */
    private void scanNewSms() {
        int maxId;
        MessageBaseEnumerator me;

        maxId = queryMaxId("content://sms/", "_id");
        if (maxId > lastSmsId) {
            me = new SmsMessageEnumerator(context, lastSmsId);
            me.setUrgency(100);
            scanManager.addContentEnumerator(getTag(), me);
        }

        scanMessageType(MessageType.SMS);
        lastSmsId = maxId;
    }

    /**
     * Asks the provider for a single max(_id) column and reads it from the first row. Returns 0
     * when there is no context, no cursor or no row, or when the read throws. An opened cursor is
     * always closed.
     */
    private int queryMaxId(String messageUri, String idName) {
        int maxId = 0;
        Uri uri = Uri.parse(messageUri);
        Cursor cursor = (context != null) ? context.getContentResolver().query(uri,
                new String[] {"max(" + idName + ")"}, null, null, null) : null;

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    maxId = cursor.getInt(cursor.getColumnIndex("max(" + idName + ")"));
                }
            } catch (Exception ex) {
                Tracer.e("OasMessageScan", "getMaxId()", ex);
            } finally {
                cursor.close();
            }
        }
        return maxId;
    }

    /**
     * Returns the first object the folder's enumerator yields. Returns null when it yields none or
     * when the type is neither SMS nor MMS.
     */
    private ScanObj getLatestObj(String messageUri, MessageType type) {
        MessageBaseEnumerator me = null;
        ScanObj rst = null;

        if (MessageType.SMS == type) {
            me = new SmsMessageEnumerator(context, messageUri, -1000l);
        } else if (MessageType.MMS == type) {
            me = new MmsMessageEnumerator(context, messageUri, -1000l);
        }

        if (me != null) {
            me.open();
            if (me.hasNext()) {
                rst = me.next();
            }
            me.close();
        }

        return rst;
    }

    /**
     * Builds an enumerator for the folder with last passed to its constructor, and collects each
     * object's message id as a string. The result is never null; it is empty for an unknown type
     * or when nothing is yielded.
     */
    private Set<String> queryIdsSince(String messageUri, long last, MessageType type) {
        MessageBaseEnumerator me = null;
        Set<String> rst = new HashSet<String>();

        if (MessageType.SMS == type) {
            me = new SmsMessageEnumerator(context, messageUri, last);
        } else if (MessageType.MMS == type) {
            me = new MmsMessageEnumerator(context, messageUri, last);
        }

        if (me != null) {
            MessageBaseScanObj msgObj = null;
            me.open();
            while (me.hasNext()) {
                ScanObj obj = me.next();
                if (obj != null) {
                    msgObj = (MessageBaseScanObj) obj;
                    rst.add(String.valueOf(msgObj.getMsgId()));
                }
            }

            me.close();
        }

        return rst;
    }

    /**
     * Stop SMS/MMS scanning
     */
    @Override
    public void stop() {
        // Posted to the same handler as start, so a start posted earlier finishes, including its
        // wait, before this runs.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (observerLock) {
                    // Unregisters only when enabled; enabled is cleared in every case.
                    if (enabled && (observer != null)) {
                        ContentResolver cr = context.getContentResolver();
                        cr.unregisterContentObserver(observer);
                        observer = null;
                    }

                    enabled = false;
                }

                Tracer.d("OasMessageScan", "Message OAS disabled");
            }
        };

        handler.post(runnable);
    }

    /**
     * Start SMS/MMS scanning
     */
    @Override
    public void start() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (observerLock) {
                    // Skips when already enabled, when an observer exists, or when READ_SMS is not
                    // granted.
                    if ((observer == null) && !enabled && hasSmsPermission()) {

                        // The baseline is captured before the observer is registered, so the first
                        // pass compares against the state at start.
                        enabled = true;
                        lastSmsId = queryMaxId("content://sms/", "_id");
                        lastMmsId = queryMaxId("content://mms/", "_id");
                        lastSmsDraft = getLatestObj("content://sms/draft", MessageType.SMS);
                        lastMmsDraft = getLatestObj("content://mms/drafts", MessageType.MMS);
                        smsDraftIds = queryIds("content://sms/draft", MessageType.SMS);
                        mmsDraftIds = queryIds("content://mms/drafts", MessageType.MMS);
                        smsQueuedIds = queryIds("content://sms/queued", MessageType.SMS);
                        smsQueuedIds.addAll(queryIds("content://sms/outbox", MessageType.SMS));
                        mmsQueuedIds = queryIds("content://mms/outbox", MessageType.MMS);

                        // Registration is posted to the UI thread while this thread waits on
                        // observerLock. wait releases the lock, so the UI runnable can take it,
                        // register and call notifyAll.
                        UIThreadHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Register the observer on the UI thread
                                synchronized (observerLock) {
                                    if ((observer == null) && enabled) {
                                        // With a null handler, ContentObserver delivers onChange
                                        // directly on a binder thread.
                                        observer = new MessageObserver(null);
                                        ContentResolver cr = context.getContentResolver();
                                        // true also reports changes under descendant URIs of the
                                        // mms-sms tree.
                                        cr.registerContentObserver(Uri.parse("content://mms-sms/"), true, observer);
                                    }

                                    // Called whether or not registration happened, so the waiting
                                    // start thread is released either way.
                                    observerLock.notifyAll();
                                }

                                Tracer.d("OasMessageScan", "Message OAS enabled");
                            }
                        });

                        try {
                            // No timeout: the handler thread stays blocked until the UI runnable
                            // has run.
                            observerLock.wait();
                        } catch (InterruptedException ex) {
                            if (Tracer.isLoggable("OasMessageScan", Log.DEBUG)) {
                                Tracer.d("OasMessageScan", "WAIT interupted");
                            }
                        }
                    }
                }
            }
        };

        handler.post(runnable);
    }

    @Override
    public String getTag() {
        return "OasScanMsg";
    }

    private enum MessageType {
        SMS,
        MMS
    }

    /**
     * Each notification increments changeCount and reads it inside idLock, so the posted count
     * matches its own increment. scanNewMessages receives that count two seconds later.
     */
    class MessageObserver extends ContentObserver {
        public MessageObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            Tracer.d("OasMessageScan", "MessageObserver.onChange()");
            synchronized (idLock) {
                changeCount++;
                final int cnt = changeCount;

                BackgroundWorker.getSharedHandler()
                        .postDelayed(new TraceableRunnable("VSM", "scanNewMsg") {
                            @Override
                            public void run() {
                                scanNewMessages(cnt);
                            }
                        }, 2000l);
            }
        }
    }
}
