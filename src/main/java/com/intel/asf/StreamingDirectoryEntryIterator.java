/*
 * Iterates over DirectoryEntry records streamed through a file descriptor, one at a time. Each
 * record is a 4-byte little-endian length followed by that many bytes of marshalled Parcel. The
 * iterator reads one record ahead: the constructor and each next() call readNextEntry, so hasNext
 * only tests the lookahead. A clean end of stream, or a record that carries a null entry, ends
 * iteration. A record that carries an exception, or a bad size or truncated record, raises
 * FilesystemException from the constructor, or from next() a NoSuchElementException with that
 * cause. Relative entry paths get basePath prefixed.
 */
package com.intel.asf;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.NoSuchElementException;

/* Reads serialized DirectoryEntries from a file descriptor and returns them
 * one at a time, without buffering the whole traversal in memory.
 */
public class StreamingDirectoryEntryIterator implements Iterator<DirectoryEntry>
{
	private ParcelFileDescriptor parcelFileDescriptor;
	private InputStream input;

	private byte[] sizeBuffer = new byte[4];
	/**
	 * Reused for every record, so a record may be at most 131072 bytes.
	 */
	private byte[] buffer = new byte[128 * 1024];

	private DirectoryEntry nextEntry;
	private String basePath;

	StreamingDirectoryEntryIterator(ParcelFileDescriptor fd, String basePath) throws FilesystemException
	{
		this.parcelFileDescriptor = fd;
		this.input = new BufferedInputStream(new FileInputStream(fd.getFileDescriptor()), 256 * 1024);
		this.basePath = basePath;

		try
		{
			nextEntry = readNextEntry();
		}
		catch (FilesystemException e)
		{
			nextEntry = null;
			throw e;
		}
	}

	private DirectoryEntry parseEntry(byte buffer[], int len) throws FilesystemException
	{
		Parcel parcel = Parcel.obtain();
		try
		{
			parcel.unmarshall(buffer, 0, len);
			parcel.setDataPosition(0);

			/* entries are prefixed with a "buffer type": 0 for a directory
			 * entry, 1 for an exception. */

			switch (parcel.readInt())
			{
			case 1:
				// A nonzero flag means a FilesystemException parcel follows; it is rebuilt,
				// specialized and thrown.
				if (parcel.readInt() != 0)
				{
					FilesystemException e = FilesystemException.CREATOR.createFromParcel(parcel);
					throw FilesystemException.specialize(e);
				}
				else
				{
					Log.e("StreamingDirectoryEntryIterator", "null FilesystemException encountered in traversal stream");
					throw new FilesystemException("null exception");
				}

			case 0:
				if (parcel.readInt() != 0)
				{
					return DirectoryEntry.CREATOR.createFromParcel(parcel);
				}
				else
				{
					// A null entry is passed up and ends iteration.
					return null;
				}

			default:
				Log.e("StreamingDirectoryEntryIterator", "unknown buffer type in traversal stream");
				throw new FilesystemException("unknown buffer type in traversal stream");
			}
		}

		finally
		{
			parcel.recycle();
		}
	}

	/**
	 * Returns false only when the stream ends before any byte of this read, that is, at a record
	 * boundary.
	 */
	private boolean readFully(byte[] buffer, int n) throws IOException
	{
		int totalRead = 0;
		while (totalRead < n)
		{
			// A -1 after some bytes were read means the stream was truncated.
			int read = input.read(buffer, totalRead, n - totalRead);

			if (read == -1 && totalRead == 0)
				return false;
			else if (read == -1)
				throw new IOException("unexpected end of traversal stream");

			totalRead += read;
		}
		return true;
	}

	private DirectoryEntry readNextEntry() throws FilesystemException
	{
		DirectoryEntry dirEntry = null;
		int n;

		try
		{
			if (!this.readFully(sizeBuffer, 4))
				return null;

			/* little-endian size prefix */
			n = ((sizeBuffer[3] & 0xFF) << 24) | ((sizeBuffer[2] & 0xFF) << 16) | ((sizeBuffer[1] & 0xFF) << 8) | (sizeBuffer[0] & 0xFF);

			// Bytes 10 00 00 00 give n = 16; a set high bit in the last byte makes n negative, and
			// such sizes are rejected here.
			if (n <= 0)
				throw new IOException("invalid directoryentry parcel size");
			else if (n > buffer.length)
				throw new IOException("max directoryentry parcel size exceeded");

			if (!this.readFully(buffer, n))
				throw new IOException("buffer underrun");
		}
		catch (IOException e)
		{
			throw new FilesystemException(e);
		}

		dirEntry = parseEntry(buffer, n);

		// With basePath "/data", the path "a/b" becomes "/data/a/b"; paths starting with the
		// separator are kept.
		if (dirEntry != null && !dirEntry.getPath().startsWith(File.separator))
			dirEntry.setPath(basePath + File.separator + dirEntry.getPath());

		return dirEntry;
	}

	@Override
	public boolean hasNext()
	{
		return nextEntry != null;
	}

	@Override
	public DirectoryEntry next() 
	{
		DirectoryEntry ret = nextEntry;
		if (ret == null)
			throw new NoSuchElementException();
		try
		{
			nextEntry = readNextEntry();
		}
		catch (FilesystemException e)
		{
			// Clearing the lookahead makes hasNext return false after a failed read.
			nextEntry = null;
			NoSuchElementException noSuchElement = new NoSuchElementException();
			noSuchElement.initCause(e);
			throw noSuchElement;
		}

		return ret;
	}

	@Override
	public void remove()
	{
		throw new UnsupportedOperationException();
	}
}
