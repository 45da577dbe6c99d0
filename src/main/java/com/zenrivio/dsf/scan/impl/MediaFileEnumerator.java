package com.zenrivio.dsf.scan.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zenrivio.android.debug.LeakTracer;
import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;
import com.zenrivio.dsf.scan.core.ContentEnumerator;
import com.zenrivio.dsf.scan.core.ScanObj;

/**
 * Lists file paths from the audio, video and image media stores, external and internal, one URI
 * after another.
 */
public class MediaFileEnumerator implements ContentEnumerator {
    private final Uri[] mediaUris;
    private Context context = null;
    private ScanObj nextScanObj = null;
    private float weight = 1.0f;
    private float progress = 0.0f;
    private int uriIndex = 0;
    private int rowIndex = 0;

    public MediaFileEnumerator(Context context) {
        mediaUris = new Uri[]
        {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Video.Media.INTERNAL_CONTENT_URI,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Images.Media.INTERNAL_CONTENT_URI,
        };

        if (context != null) {
            this.context = context.getApplicationContext();
        }
        LeakTracer.m(this, "MediaFileEnumerator");
    }

    /**
     * Moves past URIs that are empty or already fully read. uriIndex and rowIndex keep the
     * position between calls, and the cursor is queried again on every call.
     */
    private ScanObj findNextFile() {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            int total = 0;
            while (uriIndex < mediaUris.length) {
                cursor = resolver.query(mediaUris[uriIndex], new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
                // A null cursor means this store is skipped and the next one is tried.
                if (cursor == null) {
                    ++uriIndex;
                    rowIndex = 0;
                    continue;
                }
                total =  cursor.getCount();
                if (total != 0 && total > rowIndex) {
                    //stop this while loop.
                    break;
                }
                //else continue checking next URI
                cursor.close();
                ++uriIndex;
                rowIndex = 0;

                //No URI left, so there is no cursor to read from
                if(uriIndex >= mediaUris.length) {
                    cursor = null;
                }
            }
            //At this point uriIndex is pointing to a valid URI in the array, rowIndex is referenced during cursor traversal
            if (cursor == null || !cursor.moveToPosition(rowIndex++)) {
                return null;
            }

            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            while (TextUtils.isEmpty(path)) {
                // Rows without a path are skipped; once the cursor is used up the next store is tried.
                if (!cursor.moveToPosition(rowIndex++)) {
                    uriIndex++;
                    rowIndex = 0;
                    cursor.close();
                    cursor = null;
                    return findNextFile();
                }
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }

            //Weight of each row traversed in the cursor decides its progress
            progress = (float) rowIndex / (float) total / mediaUris.length + (float) uriIndex / mediaUris.length;

            //If the entire cursor is traversed, we need to move to next URI and reset the rowIndex for another cursor to be queried
            if (total <= rowIndex) {
                uriIndex++;
                rowIndex = 0;
            }

            return new FileScanObj(path);
        }
        catch (Exception ex) {
            Tracer.d("MediaFileEnumerator", "getMediaDirectories", ex);
            return null;
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void close() {
        // The position is reset and any lookahead object held by nextScanObj is dropped.
        nextScanObj = null;
        progress = 0.0f;
        uriIndex = 0;
        rowIndex = 0;
    }

    @Override
    public String getEnumeratorName() {
        return getClass().getName();
    }

    @Override
    public String getSupportedContentType() {
        return ContentType.FILE.getTypeString();
    }

    @Override
    public float getWeight() {
        return weight;
    }

    @Override
    public boolean hasNext() {
        if (nextScanObj == null) {
            nextScanObj = findNextFile();
        }
        return nextScanObj != null;
    }

    @Override
    public ScanObj next() {
        ScanObj scanObj = nextScanObj;
        if (scanObj == null) {
            scanObj = findNextFile();
        }
        if (scanObj != null) {
            scanObj.attachToken("DeviceContentEnumerator.Progress", progress);
        }
        nextScanObj = null;
        return scanObj;
    }

    @Override
    public void open() {
    }

    @Override
    public void reset() {
        close();
        open();
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
