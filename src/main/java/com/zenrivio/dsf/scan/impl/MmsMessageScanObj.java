/*
 * Builds a scan object from one MMS row of a content-provider cursor and can package the message
 * as a zip archive. The constructors read the message id first, then the subject, body, first real
 * address, timestamp and attachment count and names. Most of these run their own queries against
 * the message's part and address tables. getData first runs checkMemory to size the message, then
 * writes subject, body and every attachment that has data as separate zip entries. Failed queries
 * are logged or ignored and leave defaults, so a partly read message still yields an object.
 */
package com.zenrivio.dsf.scan.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.dsf.common.ContentType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * attachmentCount holds the number of part rows whose _data column is not null, as counted once in
 * the constructor. checkMemory and getData skip all attachment work when it is zero.
 */
public class MmsMessageScanObj extends MessageBaseScanObj {
	private int attachmentCount = 0;
	private static final String PDU_ADDR_FIELD = "address";
	private static final String PDU_PARTS_URI = "content://mms/";
	private static final String VSCAPI_TAG = "MmsMessageScanObj";

	/**
	 * New MmsMessageScanObj with given MMS data row
	 * 
	 * @param context
	 *            , cur
	 */
	public MmsMessageScanObj(Context context, Cursor cur) {
		super(context, ContentType.MMS.getTypeString(), PDU_PARTS_URI);
		// With a null cursor or context every field keeps its default, and the parts and address
		// lookups are never run.
		if (cur == null || context == null) {
			return;
		}
		// The part and address URIs are built from mMsgID, so it has to be read before the body,
		// address and attachment queries.
		mMsgID = readMsgId(cur);
		mStrSubject = readSubject(cur);
		mStrBody = readBody(cur);
		mStrAddress = readAddress(cur);
		mTimeStamp = readTimeStamp(cur);
		attachmentCount = countAttachments();
		mAttachmentName = buildAttachmentName();
		mAttachmentID = queryAttachmentId();
		mMsgBox = readMsgBox(cur);
		mTransactionId = readTransactionId(cur);
	}

	/**
	 * New MmsMessageScanObj with given MMS data row and content uri
	 * 
	 * @param context
	 *            , cur
	 */
	public MmsMessageScanObj(Context context, Cursor cur, String pdu_parts_uri) {
		// Unlike the first constructor, this one does not query an attachment id.
		super(context, ContentType.MMS.getTypeString(), pdu_parts_uri);
		if (cur == null || context == null) {
			return;
		}
		mMsgID = readMsgId(cur);
		mStrSubject = readSubject(cur);
		mStrBody = readBody(cur);
		mStrAddress = readAddress(cur);
		mTimeStamp = readTimeStamp(cur);
		attachmentCount = countAttachments();
		mAttachmentName = buildAttachmentName();
		mMsgBox = readMsgBox(cur);
		mTransactionId = readTransactionId(cur);
	}

	/**
	 * check available memory enough for saving the mms content
	 * by comparing to 10M or 1/3 of available memory
	 * 
	 * @return true if available memory enough
	 *         available_memory=max_memory-total_memory
	 */
	private boolean checkMemory() {
		// The estimate is the byte length of the subject and body in the default charset, plus
		// available() of each attachment stream.
		long required = 0;
		long availableMemory = 0;
		boolean isAvailableMemEnough = true;

		final Runtime rt = java.lang.Runtime.getRuntime();
		long max_memory = rt.maxMemory();
		long total_memory = rt.totalMemory();
		availableMemory = max_memory - total_memory;

		if (mStrSubject != null) {
			required += mStrSubject.getBytes().length;
		}
		if (mStrBody != null) {
			required += mStrBody.getBytes().length;
		}

		if (attachmentCount > 0) {
			Cursor cursor = null;
			try {
				Uri pduPartUri = Uri.parse(PDU_PARTS_URI + mMsgID + "/part/");
				cursor = mContext.getContentResolver().query(pduPartUri, null,
						"_data is not null", null, null);
				while (cursor != null && cursor.moveToNext()) {
					int attachmentID = cursor.getInt(cursor
							.getColumnIndex("_id"));
					InputStream retrieveStream = mContext
							.getContentResolver().openInputStream(
									Uri.parse(mStrUri + "part/" + attachmentID));
					if (retrieveStream != null) {
						required += retrieveStream.available();
						retrieveStream.close();
					}
				}
			} catch (Exception e) {
				Tracer.d(VSCAPI_TAG, "checkMemory ", e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			} // end try/catch/finally
		} // end attachment count

		// Memory counts as short only when both limits are crossed. For example, 12 MiB required
		// with 30 MiB free gives 36 ≥ 30, so this returns false. At 5 MiB required it returns true
		// whatever the free memory.
		if (required >= (10 * 1024 * 1024) && (required * 3) >= availableMemory) {
			isAvailableMemEnough = false;
		}

		return isAvailableMemEnough;
	}

	/**
	 * read attachment name of the part row at the cursor
	 */
	private String readAttachmentName(Cursor cursor) {
		if (mContext == null) {
			return "";
		}

		String attachment_name = "";
		// The cursor must sit on a part row; its _id selects the single part whose "cl" column
		// supplies the name. A missing row or null value gives "".
		int attachmentID = cursor.getInt(cursor.getColumnIndex("_id"));
		Cursor attachCur = mContext.getContentResolver().query(
				Uri.parse(mStrUri + "part/" + attachmentID), null, null, null,
				null);
		try {
			if (attachCur != null && attachCur.moveToNext()) {
				String temp = attachCur.getString(attachCur
						.getColumnIndex("cl"));
				if (temp != null) {
					attachment_name = temp;
				}
			}
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "initAttachName ", e);
		} finally {
			if (attachCur != null) {
				attachCur.close();
			}
		}

		return attachment_name;
	}

	/**
	 * get address from cursor
	 */
	private String readAddress(Cursor cursor) {
		String address = null;
		if (mContext == null || cursor == null) {
			return null;
		}
		Uri pduAddrUri = Uri.parse(mStrUri + mMsgID + "/addr");
		Cursor col = mContext.getContentResolver().query(pduAddrUri,
				new String[] { PDU_ADDR_FIELD }, null, null, null);
		try {
			// take the first address that is set and is not a placeholder token
			while (col != null && col.moveToNext()) {
				address = col.getString(col.getColumnIndex(PDU_ADDR_FIELD));
				if (address != null && !address.equals("insert-address-token")) {
					break;
				}
				address = null;
			}
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "initAddr", e);
		} finally {
			if (col != null) {
				col.close();
			}
		}

		// If no usable address is found, the same marker string used for an empty subject is
		// returned instead of null.
		if (address == null) {
			address = "$(VSMEMTPYSTR)";
		}

		return address;
	}

	/**
	 * init attachment count from cursor
	 */
	private int countAttachments() {
		int count = 0;
		Cursor cursor = null;
		try {
			Uri pduPartUri = Uri.parse(mStrUri + mMsgID + "/part/");
			cursor = mContext.getContentResolver().query(pduPartUri, null,
					"_data is not null", null, null);
			// A failed or null query is caught, and the count stays 0.
			count = cursor.getCount();
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "initAttachmentCount", e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * query id of the first attachment
	 */
	private int queryAttachmentId() {
		int attachmentID = 0;
		Cursor attachMentCursor = null;
		try {
			Uri pduPartUri = Uri.parse(PDU_PARTS_URI + mMsgID + "/part/");
			attachMentCursor = mContext.getContentResolver().query(pduPartUri,
					null, "_data is not null", null, null);
			// Only the first part with non-null _data is used; 0 means there is none or the query
			// failed.
			if (attachMentCursor.moveToNext()) {
				attachmentID = attachMentCursor.getInt(attachMentCursor
						.getColumnIndex("_id"));
			}
		} catch (Exception e) {
			// ignored
		} finally {
			if (attachMentCursor != null) {
				attachMentCursor.close();
			}
		}
		return attachmentID;
	}

	/**
	 * init attachment name from cursor
	 */
	private String buildAttachmentName() {
		StringBuilder sb = new StringBuilder();
		Cursor cursor = null;
		try {
			Uri pduPartUri = Uri.parse(PDU_PARTS_URI + mMsgID + "/part/");
			cursor = mContext.getContentResolver().query(pduPartUri, null,
					"_data is not null", null, null);
			// Names are concatenated with no separator, so parts named "a.jpg" and "b.png" give
			// "a.jpgb.png". A missing name adds nothing.
			while (cursor.moveToNext()) {
				sb.append(readAttachmentName(cursor));
				mAttachmentName = sb.toString();
			}
		} catch (Exception e) {
			// ignored
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return sb.toString();
	}

	/**
	 * init body from cursor
	 */
	private String readBody(Cursor cursor) {
		String body = null;
		if (mContext == null || cursor == null) {
			return null;
		}

		Uri pduPartUri = Uri.parse(mStrUri + mMsgID + "/part/");
		Cursor attachMentCursor = mContext.getContentResolver().query(
				pduPartUri, new String[] { "ct", "text" }, null, null, null);
		if (attachMentCursor == null) {
			return null;
		}

		try {
			while (attachMentCursor.moveToNext()) {
				String contentyType = attachMentCursor.getString(attachMentCursor
						.getColumnIndex("ct"));
				// SMIL layout parts are skipped. The first other part with non-null text becomes
				// the body, and any exception ends the scan with whatever was found so far.
				if (contentyType.equals("application/smil")) {
					continue;
				}
				body = attachMentCursor.getString(attachMentCursor
						.getColumnIndex("text"));
				if (body != null) {
					break;
				}
			}
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "initBody", e);
		} finally {
			attachMentCursor.close();
		}
		return body;
	}

	/**
	 * init msgbox from cursor
	 */
	private int readMsgBox(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("msg_box"));
	}

	/**
	 * init id from cursor
	 */
	private int readMsgId(Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex("_id"));
	}

	/**
	 * init subject from cursor
	 */
	private String readSubject(Cursor cursor) {
		String subject = null;
		try {
			subject = cursor.getString(cursor.getColumnIndex("sub"));
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "initSubject", e);
		}
		// Both null and empty subjects become the marker string, which getData checks to leave out
		// the subject entry.
		if (TextUtils.isEmpty(subject)) {
			subject = "$(VSMEMTPYSTR)";
		}
		return subject;
	}

	/**
	 * init timestamp from cursor
	 */
	private long readTimeStamp(Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndex("date"));
	}

	private String readTransactionId(Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex("tr_id"));
	}

	/**
	 * Retrieve Attachment data from input stream of attached file
	 * 
	 * @param cursor part row of the attachment
	 * @return attachment data read from input stream
	 */
	private byte[] readAttachmentData(Cursor cursor) {
		byte[] data = null;
		InputStream retrieveStream = null;
		ByteArrayOutputStream baos = null;
		try {
			int attachmentID = cursor.getInt(cursor.getColumnIndex("_id"));
			retrieveStream = mContext.getContentResolver().openInputStream(
					Uri.parse(mStrUri + "part/" + attachmentID));
			int size = 0;
			if (retrieveStream != null) {
				size = retrieveStream.available();
			}
			// Nothing is read when available() reports 0, so null is returned and getData adds no
			// entry for that part.
			if (size > 0) {
				if (Tracer.isLoggable(VSCAPI_TAG, Log.DEBUG)) {
					Tracer.d(VSCAPI_TAG, "file size " + size);
				}
				// copy the stream into memory
				baos = new ByteArrayOutputStream(size);
				// This 256-byte array is a read buffer; after the loop it is replaced by the full
				// contents of baos.
				data = new byte[256];
				int count;
				while ((count = retrieveStream.read(data)) > 0) {
					baos.write(data, 0, count);
				}
				data = baos.toByteArray();
			}
		} catch (Exception e) {
			Tracer.d(VSCAPI_TAG, "retrieveAttachmentData ", e);
		} finally {
			if (retrieveStream != null) {
				try {
					retrieveStream.close();
				} catch (IOException e) {
					Tracer.d(VSCAPI_TAG, "retrieveAttachmentData ", e);
				}
			}
			if (baos != null) {
				try {
					baos.close();
				} catch (IOException e) {
					Tracer.d(VSCAPI_TAG, "retrieveAttachmentData ", e);
				}
			}
		}
		return data;
	}

	/**
	 * @return the attachmentCount
	 */
	public int getAttachmentCount() {
		return attachmentCount;
	}

	/**
	 * get data from object in in zip format
	 */
	@Override
	public byte[] getData() {
		byte[] data = null;
		// check available memory enough
		if (!checkMemory()) {
			return data;
		}
		// save mms content into zip file
		ZipOutputStream zipout = null;
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
			zipout = new ZipOutputStream(baos);
			if (mStrSubject != null && !mStrSubject.equals("$(VSMEMTPYSTR)")) {
				zipout.putNextEntry(new ZipEntry("subject"));
				zipout.write(mStrSubject.getBytes());
				zipout.closeEntry();
			}

			if (mStrBody != null) {
				zipout.putNextEntry(new ZipEntry("body"));
				byte[] temp = mStrBody.getBytes();
				zipout.write(temp);
				if (Tracer.isLoggable(VSCAPI_TAG, Log.DEBUG)) {
					Tracer.d(VSCAPI_TAG, "body zip " + temp.length);
				}
				zipout.closeEntry();
			}
		} catch (IOException e) {
			Tracer.d(VSCAPI_TAG, "getData ", e);
			return data;
		}

		if (attachmentCount > 0) {
			Cursor cursor = null;
			try {
				Uri pduPartUri = Uri.parse(PDU_PARTS_URI + mMsgID + "/part/");
				cursor = mContext.getContentResolver().query(pduPartUri, null,
						"_data is not null", null, null);

				Set<String> usedNames = new HashSet<String>();
				// Attachments are queried again here rather than reusing attachmentCount; parts
				// whose data reads as null or empty are skipped.
				while (cursor.moveToNext()) {
					byte[] buffer = readAttachmentData(cursor);
					if (buffer != null) {
						String filename = readAttachmentName(cursor);
						if (TextUtils.isEmpty(filename)) {
							// Parts with no name fall back to the timestamp; repeated names get
							// a numeric suffix so each entry name stays unique.
							filename = String.valueOf(mTimeStamp);
						}
						String entryName = filename;
						int suffix = 1;
						// Set.add returns false for a name already used, so repeated names get
						// rising suffixes. Two parts named "a.jpg" become "a.jpg" and "a.jpg_1".
						// Two unnamed parts with timestamp 12345 become "12345" and "12345_1".
						while (!usedNames.add(entryName)) {
							entryName = filename + "_" + suffix++;
						}
						zipout.putNextEntry(new ZipEntry(entryName));
						zipout.write(buffer);
						zipout.closeEntry();
					}
				}
			} catch (Exception e) {
				Tracer.d(VSCAPI_TAG, "getData ", e);
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		try {
			// The zip stream must be closed before reading baos, because closing writes the
			// archive's central directory; without it the bytes are not a complete zip.
			zipout.close();
		} catch (IOException e) {
			Tracer.d(VSCAPI_TAG, "getData ", e);
		}
		try {
			baos.close();
		} catch (IOException e) {
			Tracer.d(VSCAPI_TAG, "getData ", e);
		}

		// get data
		data = baos.toByteArray();
		return data;
	}

	/**
	 * get Unique id of object.
	 * 
	 */
	@Override
	public int getHashCode() {
		return hashCode();
	}

	@Override
	public boolean hasAttached() {
		return true;
	}

}
