/*
 * Records event start and end times in a local SQLite table and periodically writes them to text
 * log files, using one background thread that the constructor starts. Callers on any thread queue
 * records under the object's monitor through startEvent and endEvent. The worker wakes on
 * notifyAll or when the daily deadline passes, takes the whole queue and saves it in one
 * transaction. Once a day, or when requestDump is called, finished rows are appended to a
 * timestamped file and deleted. At startup and after close the whole table is dumped, so rows left
 * by an earlier run and events still open are written too.
 */
package com.zenrivio.android.debug;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import androidx.annotation.RequiresPermission;

import com.zenrivio.android.annotation.FindBugsSuppressWarnings;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

final class EventRepository implements Runnable, Closeable {

    /**
     * One event as queued for the database; rowId stays -1 until the first insert, after which
     * later saves update that row with the end times instead of inserting again. No equals
     * override, so the queue set holds distinct objects.
     */
    private static class EventRecord {

        long rowId = -1;
        final String type;
        final String component;
        final String tag;
        final long utcAtStart;
        final long elapsedMillisAtStart;
        long elapsedMillisAtEnd;
        final long upMillisAtStart;
        long upMillisAtEnd;

        EventRecord(EventTracer.Event event, long utcAtStart, long elapsedMillisAtStart, long upMillisAtStart ){
            this.type = event.getType();
            this.component = event.getComponent();
            this.tag = event.getName();
            this.utcAtStart = utcAtStart;
            this.elapsedMillisAtStart = elapsedMillisAtStart;
            // Zero end values mean the event has not ended yet; the partial dump selects only rows
            // whose elapsed end is nonzero.
            this.elapsedMillisAtEnd = 0;
            this.upMillisAtStart = upMillisAtStart;
            this.upMillisAtEnd = 0;
        }
    }

    private static class EventDatabaseHelper extends SQLiteOpenHelper {

        EventDatabaseHelper(Context context) {
            super(context.getApplicationContext(), "debug.events", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS tbl_events (" +
                "type TEXT NOT NULL, " +
                "component TEXT NOT NULL, " +
                "tag TEXT NOT NULL, " +
                "utc_at_start INTEGER NOT NULL, " +
                "elapsed_mills_at_start INTEGER NOT NULL, " +
                "elapsed_mills_at_end INTEGER NOT NULL DEFAULT 0, " +
                "up_mills_at_start INTEGER NOT NULL, " +
                "up_mills_at_end INTEGER NOT NULL DEFAULT 0);";
            db.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** events pending to be written to db */
    private HashSet<EventRecord> eventQueue;
    /** processing events */
    private final HashMap<String, EventRecord> pendingEvents = new HashMap<String, EventRecord>();

    /**
     * Set by close() under the monitor; once true, start, end and dump requests are ignored and
     * the worker leaves its loop.
     */
    private boolean closed = false;

    private final SQLiteOpenHelper helper;
    private final File logDir;

    /** last write time */
    private long lastWriteMillis;
    /** last dump time */
    private long lastDumpMillis;

    /**
     * Process CPU time at the previous dump, used to report the CPU spent between dumps at the end
     * of each file.
     */
    private long lastCpuTimeMillis;

    /**
     * Uses the app's external "log" files directory, or an internal "log" directory when
     * getExternalFilesDir returns null. The worker is a daemon thread just below normal priority,
     * so it does not keep the process alive. Both timers start now, so the first periodic write is
     * at least two minutes away and the first daily dump 24 hours away.
     */
    @RequiresPermission(conditional = true, value = "android.permission.WRITE_EXTERNAL_STORAGE")
    EventRepository(Context context) {
        helper = new EventDatabaseHelper(context);
        File externalLogDir = context.getExternalFilesDir("log");
        logDir = null != externalLogDir ? externalLogDir : new File(context.getFilesDir(), "log");
        eventQueue = new HashSet<EventRecord>();
        lastWriteMillis = lastDumpMillis = SystemClock.elapsedRealtime();
        lastCpuTimeMillis = android.os.Process.getElapsedCpuTime();
        Thread t = new Thread(this, "EventRepository");
        t.setDaemon(true);
        t.setPriority(Thread.NORM_PRIORITY - 1);
        t.start();
    }

    /**
     * With dumpAll every row is written and the table emptied. Otherwise only rows with a nonzero
     * elapsed end are written and deleted, so open events keep their rows and later rowid updates
     * still find them. A file is created only when the query returns a row; a write failure is
     * logged and the rows are deleted anyway. The helper is closed afterwards, so each call
     * reopens the database.
     */
    private void dumpFromDatabase2(boolean dumpAll) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor c = db.rawQuery(dumpAll
                    ? "SELECT * FROM tbl_events ORDER BY elapsed_mills_at_start;"
                    : "SELECT * FROM tbl_events WHERE elapsed_mills_at_end <> 0 ORDER BY elapsed_mills_at_start;"
                    , null
                );
        if(c.moveToFirst()){
            try {
                writeEventsToFile(c);
            } catch (Exception e) {
                Tracer.w("EventRepository", "dumpFromDatabase()", e);
            }
        }
        c.close();
        db.execSQL(dumpAll
                ? "DELETE FROM tbl_events;"
                : "DELETE FROM tbl_events WHERE elapsed_mills_at_end <> 0;"
        );
        helper.close();
    }

    private boolean isDailyDumpDue() {
        // 86400000 ms is 24 hours on the elapsed-realtime clock, which keeps counting through deep
        // sleep.
        return SystemClock.elapsedRealtime() >= lastDumpMillis + 86400000L;
    }

    private boolean isWriteDue() {
        // 120000 ms is two minutes; within that window new events wait in the queue without waking
        // the worker.
        return SystemClock.elapsedRealtime() >= lastWriteMillis + 120000L;
    }

    private void forceDump() {
        // Moving the last dump back a full day makes isDailyDumpDue true, so the woken worker runs
        // a partial dump. The caller must hold the monitor for notifyAll.
        lastDumpMillis = SystemClock.elapsedRealtime() - 86400000L;
        notifyAll();
    }

    /**
     * Must be called while holding the monitor; before two minutes have passed the worker is left
     * asleep.
     */
    private void notifyIfWriteDue() {
        if (isWriteDue()) {
            notifyAll();
        }
    }

    /**
     * Sleeps on the monitor until the daily deadline or a notifyAll. If the deadline has already
     * passed, the timeout is negative, wait throws IllegalArgumentException, and the catch returns
     * at once so the loop handles the overdue dump.
     */
    private void awaitNextDump() {
        if (closed) {
            return;
        }
        try {
            wait(lastDumpMillis + 86400000L - SystemClock.elapsedRealtime());
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Inserts records whose rowId is -1 with every column and keeps the returned rowid; other
     * records only get their end columns updated by that rowid. All of it runs in one transaction.
     * In the loop it receives a set already taken from the queue, so it runs outside the monitor.
     */
    private void saveEvents(Collection<EventRecord> events) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        for (EventRecord record : events) {
            ContentValues values = new ContentValues();
            if (-1 == record.rowId) {
                values.put("type", record.type);
                values.put("component", record.component);
                values.put("tag", record.tag);
                values.put("utc_at_start", record.utcAtStart);
                values.put("elapsed_mills_at_start", record.elapsedMillisAtStart);
                values.put("elapsed_mills_at_end", record.elapsedMillisAtEnd);
                values.put("up_mills_at_start", record.upMillisAtStart);
                values.put("up_mills_at_end", record.upMillisAtEnd);
                record.rowId = db.insert("tbl_events", null, values);
            } else {
                values.put("elapsed_mills_at_end", record.elapsedMillisAtEnd);
                values.put("up_mills_at_end", record.upMillisAtEnd);
                db.update("tbl_events", values, "rowid = ?", new String[]{String.valueOf(record.rowId)});
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        helper.close();
    }

    /**
     * Appends to a file named event_ plus the current local time in yyyy.MM.dd_HH.mm.ss form. Each
     * row becomes one tab-separated line: the start time as local date and time, then type,
     * component, tag and the four raw millisecond values. The cursor must already be on its first
     * row, because the loop reads before advancing. A last line gives the CPU milliseconds since
     * the previous dump and moves lastCpuTimeMillis forward. The writer is closed in finally even
     * if a row fails.
     */
    @FindBugsSuppressWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    private void writeEventsToFile(Cursor data) throws Exception {
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        DateFormat df = new SimpleDateFormat("yyyy.MM.dd_HH.mm.ss", Locale.US);
        File file = new File(logDir, "event_" + df.format(new Date()) + ".txt");
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
        try {
            StringBuilder sb = new StringBuilder();
            df = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.US);
            int indexOfType = data.getColumnIndex("type");
            int indexOfComponent = data.getColumnIndex("component");
            int indexOfTag = data.getColumnIndex("tag");
            int indexOfUtcAtStart = data.getColumnIndex("utc_at_start");
            int indexOfElapsedMillisAtStart = data.getColumnIndex("elapsed_mills_at_start");
            int indexOfElapsedMillisAtEnd = data.getColumnIndex("elapsed_mills_at_end");
            int indexOfUpMillisAtStart = data.getColumnIndex("up_mills_at_start");
            int indexOfUpMillisAtEnd = data.getColumnIndex("up_mills_at_end");
            do {
                sb.setLength(0);
                sb.append(df.format(new Date(data.getLong(indexOfUtcAtStart))))
                        .append('\t').append(data.getString(indexOfType))
                        .append('\t').append(data.getString(indexOfComponent))
                        .append('\t').append(data.getString(indexOfTag))
                        .append('\t').append(data.getLong(indexOfElapsedMillisAtStart))
                        .append('\t').append(data.getLong(indexOfElapsedMillisAtEnd))
                        .append('\t').append(data.getLong(indexOfUpMillisAtStart))
                        .append('\t').append(data.getLong(indexOfUpMillisAtEnd))
                        .append('\n');
                    writer.write(sb.toString());
            } while (data.moveToNext());

            long lastCpuTime = lastCpuTimeMillis;
            lastCpuTimeMillis = android.os.Process.getElapsedCpuTime();
            writer.write("\nCPU time = " + (lastCpuTimeMillis - lastCpuTime));
        } finally {
            writer.close();
        }
    }

    /**
     * Builds the record before taking the lock. It goes into the queue, to be inserted, and into
     * pendingEvents keyed by event id so endEvent can find it. A second start with the same id
     * replaces the earlier pending entry, and that earlier record is saved with zero end values.
     */
    void startEvent(EventTracer.Event event, long utcAtStart, long elapsedMillisAtStart, long upMillisAtStart) {
        EventRecord record = new EventRecord(event, utcAtStart, elapsedMillisAtStart, upMillisAtStart);
        synchronized (this) {
            if (closed)
                return;
            eventQueue.add(record);
            pendingEvents.put(event.getId(), record);
            notifyIfWriteDue();
        }
    }

    /**
     * Forces a partial dump on the worker's next pass; ignored after close.
     */
    void requestDump() {
        synchronized (this) {
            if (closed)
                return;
            forceDump();
        }
    }

    @Override
    public void close() {
        // Only sets the flag and wakes the worker; the final save and full dump run on the worker
        // thread, so close returns before the data is written.
        synchronized (this) {
            closed = true;
            notifyAll();
        }
    }

    /**
     * Unknown or already-ended ids are ignored. The same record object is queued again with its
     * end times. If it was never saved, the set already holds it and one insert carries both;
     * otherwise the save updates its row.
     */
    void endEvent(String id, long elapsedMillisAtEnd, long upMillisAtEnd) {
        synchronized (this) {
            if (closed)
                return;
            EventRecord se = pendingEvents.remove(id);
            if (null != se) {
                se.elapsedMillisAtEnd = elapsedMillisAtEnd;
                se.upMillisAtEnd = upMillisAtEnd;
                eventQueue.add(se);
                notifyIfWriteDue();
            }
        }
    }

    /**
     * The startup full dump writes out rows left in the table by an earlier process. Each pass
     * waits, then under the lock decides whether a daily dump is due. If a dump is due or two
     * minutes have passed, a non-empty queue is swapped for a fresh one. Saving and dumping then
     * run outside the lock so callers do not block on disk work. Saving comes first so the partial
     * dump sees the latest end times.
     */
    @Override
    @FindBugsSuppressWarnings("IS2_INCONSISTENT_SYNC")
    public void run() {
        dumpFromDatabase2(true);
        for (;;) {
            //fetch events to process
            boolean dumpDone = false;
            HashSet<EventRecord> eventsTodump = null;
            synchronized (this) {
                awaitNextDump();
                if (closed)
                    break;
                if (dumpDone = isDailyDumpDue()) {
                    lastDumpMillis = SystemClock.elapsedRealtime();
                }
                if ((dumpDone || isWriteDue()) && !eventQueue.isEmpty()) {
                    eventsTodump = eventQueue;
                    eventQueue = new HashSet<EventRecord>();
                    lastWriteMillis = SystemClock.elapsedRealtime();
                }
            }
            //saves
            if (null != eventsTodump) {
                saveEvents(eventsTodump);
            }
            //dumps
            if (dumpDone) {
                dumpFromDatabase2(false);
            }
        }
        //saves all pending events
        eventQueue.addAll(pendingEvents.values());
        saveEvents(eventQueue);
        dumpFromDatabase2(true);
    }
}
