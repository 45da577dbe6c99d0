package com.zenrivio.sdk.vsm.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Collection;
import java.util.LinkedList;

import app.vsm.scan.ArchivedScanFile;

/**
 * Scan source respresents multimedia message, which have attachments.
 */
public class ScanMultimediaMessage implements ScanMessageBase {

    private int msgId;
    /**
     * Content provider table of MMS parts; rows are matched to a message by their mid column.
     */
    private static final Uri partUri = Uri.parse("content://mms/part");

    /**
     * Constructs ScanMultiMediaMessage
     *
     * @param msgId Message identifier
     */
    public ScanMultimediaMessage(final int msgId) {
        this.msgId = msgId;
    }

    /**
     * Collect the attachments of this message as scan sources
     */
    public ScanCombination getAttachements(Context context) {
        // Selection clause for the parts of this message
        String selection = new String("mid=" + getMsgId());

        // Query the attachments of multimedia message
        final Cursor cursor = context.getContentResolver().query(
                partUri, null, selection, null, null);
        // Filled inside the try, so a query failure leaves it partly filled or empty rather than
        // throwing.
        final Collection<ScanSource> sources = new LinkedList<ScanSource>();
        try {
            // Loop till there is data in cursor
            while (cursor != null && cursor.moveToNext()) {
                // Get the path of the attachment and add to the list
                // sources
                String attachmentPath = cursor.getString(
                        cursor.getColumnIndex("_data"));
                // Parts without a _data path, such as inline text, have no file and are skipped.
                if (attachmentPath != null) {
                    sources.add(new ArchivedScanFile(this, attachmentPath));
                }
            }
        } catch (Exception e) {
            // Any failure is swallowed; callers get whatever attachments were read before it.
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            if (cursor != null)
                cursor.close();
        }

        // Returns the live list, so callers that change it change this combination.
        ScanCombination scanCombination = new ScanCombination() {
            @Override
            public Collection<ScanSource> getSources() {
                return sources;
            }
        };
        return scanCombination;
    }

    /**
     * @return Unique identifier for the multi media message
     */
    public int getMsgId() {
        return msgId;
    }

    /**
     * Get the String representation of object
     */
    @Override
    public String toString() {
        return "Multimedia message (" + msgId + ")";
    }
}
