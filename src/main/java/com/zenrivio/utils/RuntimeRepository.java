package com.zenrivio.utils;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.zenrivio.android.debug.Tracer;

import java.io.Serializable;

public final class RuntimeRepository {
	private static volatile RuntimeRepository publicRepository = null;
	
	/**
	 * Handle to a stored object that can travel by Parcel or serialization. writeToParcel and the
	 * Parcel constructor must keep the same field order: magic, then id.
	 */
	public static final class Stub implements Serializable, Parcelable { 
		private static final long serialVersionUID = 2202536899216474585L;
		
		final long magic;
		final int id;
		
		Stub(long magic, int id) {
			this.magic = magic;
			this.id = id;
		}
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		@Override
	    public String toString() {
	        StringBuilder builder = new StringBuilder(128);
	        builder.append("RuntimeRepository.Stub {");
	        builder.append(" magic = ");
	        builder.append(this.magic);
	        builder.append(", id = ");
	        builder.append(this.id);
	        builder.append(" }");
	        
	        return builder.toString();
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(this.magic);
			dest.writeInt(this.id);
		}
		
		private Stub(Parcel in) {
			this.magic = in.readLong();
			this.id = in.readInt();
		}
		
		public static final Parcelable.Creator<Stub> CREATOR = new Parcelable.Creator<Stub>() {
			@Override
			public Stub createFromParcel(Parcel in) {
				return new Stub(in);
			}

			@Override
			public Stub[] newArray(int size) {
				return new Stub[size];
			}
		};
	}
	
	public static RuntimeRepository getPublicRepository() {
		if (RuntimeRepository.publicRepository == null) {
			synchronized (RuntimeRepository.class) {
				if (RuntimeRepository.publicRepository == null) {
					RuntimeRepository.publicRepository = RuntimeRepository.newPrivateRepository("RuntimeRepository");
				}
			}
		}
		
		return RuntimeRepository.publicRepository;
	}
	
	public static RuntimeRepository newPrivateRepository(String tag) {
		return new RuntimeRepository(tag);
	}
	
	
	private final String tag;
	/**
	 * Creation time, copied into every stub. get and remove return null for stubs whose magic
	 * differs, such as stubs from another repository.
	 */
	private final long magic;
	private int nextId;
	private final SparseArray<Object> values;
	
	private RuntimeRepository(final String tag) {
		this.magic = SystemClock.elapsedRealtime();
		this.nextId = 0;
		this.values = new SparseArray<Object>();
		this.tag = tag;
	}
	
	/**
	 * Ids start at 0 and grow by one per add, so the third add returns id 2. A null object may be
	 * stored.
	 */
	public synchronized <T> Stub add(T object) {
		this.values.append(this.nextId, object);
		Stub stub = new Stub(this.magic, this.nextId++);
		if (Tracer.isLoggable(tag, Log.DEBUG)) {
			Tracer.d(tag, (toString() + " add(" + object + ") = " + stub));
		}
		
		return stub;
	}
	
	/**
	 * Returns null when the stub has another magic, the id is unknown, or the stored object is not
	 * a clazz instance. The entry always stays stored.
	 */
	public synchronized <T> T get(Stub stub, Class<T> clazz) {
		Object object = null;
		
		if (stub.magic == this.magic) {
			object = this.values.get(stub.id);
			if ((object != null) && (!clazz.isInstance(object))) {
				object = null;
			}
		}
		
		if (Tracer.isLoggable(tag, Log.DEBUG)) {
			Tracer.d(tag, (toString() + " get(" + stub 
					+ ", " + clazz.getName() + ") = " + object));
		}
		
		return clazz.cast(object);
	}
	
	@SuppressLint("NewApi")
	public synchronized <T> T remove(Stub stub, Class<T> clazz) {
		Object object = null;
		
		if (stub.magic == this.magic) {
			int index = this.values.indexOfKey(stub.id);
			if (index >= 0) {
				object = this.values.valueAt(index);
				if ((object == null) || clazz.isInstance(object)) {
					this.values.removeAt(index);
				} else {
					object = null;
				}
			}
		}
		
		if (Tracer.isLoggable(tag, Log.DEBUG)) {
			Tracer.d(tag, (toString() + " remove(" + stub 
					+ ", " + clazz + ") = " + object));
		}
		
		return clazz.cast(object);
	}
	
	/**
	 * Replaces the object a stub stands for, only while the stub is still registered.
	 *
	 * @return whether the stub was registered, and its previous object (null when it was not)
	 */
	public synchronized Pair<Boolean, Object> set(Stub stub, Object object) {
		if (stub.magic == this.magic) {
			int index = this.values.indexOfKey(stub.id);
			if (index >= 0) {
				Object previous = this.values.valueAt(index);
				this.values.setValueAt(index, object);
				return new Pair<Boolean, Object>(Boolean.TRUE, previous);
			}
		}
		return new Pair<Boolean, Object>(Boolean.FALSE, null);
	}
	
	public synchronized int size() {
		return this.values.size();
	}
	
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(64);
        builder.append("RuntimeRepository {");
        builder.append(" magic = ");
        builder.append(this.magic);
        builder.append(", size = ");
        builder.append(this.values.size());
        builder.append(" }");
        result =  builder.toString();
        return result;
    }	
}
