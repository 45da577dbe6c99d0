package com.intel.asf;

import android.os.Parcel;
import android.os.Parcelable;

/** A watch on inter-component communication via Android Intent constructs.
 * "Communication" includes both the act of initiating a component, as well as
 * passing a message.
 * 
 * @see InterprocessSecurityEvent
 * @see com.intel.asf.OnSecurityEventListener
 * @see InterprocessSecurityManager#addWatch(InterprocessWatch)
 */
public class InterprocessWatch implements Parcelable
{
	/**
	 * Every field may be null; a null field is a wildcard for that condition.
	 */
	private String source = null;
	private String destination = null;
	private String action = null;
	private String category = null;
	private String uri = null;

	@SuppressWarnings("unused") // used via reflection
	public static final Parcelable.Creator<InterprocessWatch> CREATOR = new Parcelable.Creator<InterprocessWatch>()
	{
		@Override
		public InterprocessWatch[] newArray(int size)
		{
			return new InterprocessWatch[size];
		}
		
		@Override
		public InterprocessWatch createFromParcel(Parcel src)
		{
			return new InterprocessWatch(src);
		}
	};

	/** Creates a new watch with no elements defined.  
	 * This matches everything, thus has little value.  
	 */
	public InterprocessWatch()
	{
		/* an empty object allows anything to call anything
		 * else with anything.  little value. */
	}

	/**
	 * <p>Creates an inter-process watch with independant conditions specified by 
	 * each arguments.  Null values match everything.</p>
	 * 
	 * <p>For example,</p>
	 * 
	 * <pre>
	 * iw = new InterprocessWatch("com.example.app", "com.example.evil.app", null, null, null) 
	 * </pre>
	 * 
	 * <p>will match all intents sent by com.example.app that target
	 * com.example.evil.app, independent of action, intent category, and data
	 * URI.</p>
	 * 
	 * @param source The source component package name.  If this is a null value, 
	 * this watch will match regardless of the source package name.
	 * @param destination The target component package name.  If this is a null value, 
	 * this watch will match regardless of the target package name.
	 * @param action An intent action to test for (i.e., <code>android.intent.action.main</code>).  If this is 
	 * null, this watch will match regardless of the intent action.
	 * @param category An intent category to test for (i.e., <code>android.intent.category.DEFAULT</code>).  If 
	 * this is null, this watch will match regardless of the intent category, including no set category.
	 * @param uri An intent data URI to test for (i.e., <code>file:///etc/hosts</code>).  If this is null, this watch 
	 * will match regardless of the intent data URI.
	 * 
	 * @see InterprocessSecurityEvent
	 * @see com.intel.asf.OnSecurityEventListener#onSecurityEvent(SecurityEvent)
	 * @see InterprocessSecurityManager#addWatch(InterprocessWatch)
	 */
	public InterprocessWatch(String source, String destination, String action, String category, String uri)
	{
		this.source = source;
		this.destination = destination;
		this.action = action;
		this.category = category;
		this.uri = uri;
	}

	/**
	 * Fields are read in the same order writeToParcel writes them: source, destination, action,
	 * category, uri.
	 */
	InterprocessWatch(Parcel in)
	{
		source = in.readString();
		destination = in.readString();
		action = in.readString();
		category = in.readString();
		uri = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof InterprocessWatch)
		{
			if (this == obj)
				return true;
			InterprocessWatch o = (InterprocessWatch) obj;
			// Null-safe field-by-field comparison; two nulls count as equal, so two empty watches
			// are equal.
			return ( ((o.source == null && this.source == null) || (o.source != null && o.source.equals(this.source))) 
					&& ((o.destination == null && this.destination == null) || (o.destination != null && o.destination.equals(this.destination))) 
					&& ((o.action == null && this.action == null) || (o.action != null && o.action.equals(this.action))) 
					&& ((o.category == null && this.category == null) || (o.category != null && o.category.equals(this.category))) 				
					&& ((o.uri == null && this.uri == null) || (o.uri != null && o.uri.equals(this.uri))));
		} else
		{
			return false;
		}
	}

	/** Get the action field of this watch, or null if not set.
	 */
	public String getAction()
	{
		return action;
	}

	/** Get the category field of this watch, or null if not set.
	 * 
	 **/
	public String getCategory()
	{
		return category;
	}
	
	/** Get the destination field of this watch, or null if not set.
	 */
	public String getDestination()
	{
		return destination;
	}
	
	/** Get the source field of this watch, or null if not set.
	 */
	public String getSource()
	{
		return source;
	}


	/** Get the URI field of this watch, or null if not set.
	 */
	public String getUri()
	{
		return uri;
	}

	@Override
	public int hashCode()
	{
		// Standard 17/31 polynomial hash; a null field contributes 0 but still multiplies, so
		// field position matters and it stays consistent with equals.
		int hash = 17;
	
		if (source == null)
			hash = 31 * hash;
		else
			hash = 31 * hash + source.hashCode();
		
		if (destination == null)
			hash = 31 * hash;
		else
			hash = 31 * hash + destination.hashCode();
		
		if (action == null)
			hash = 31 * hash;
		else
			hash = 31 * hash + action.hashCode();

		if (category == null)
			hash = 31 * hash;
		else
			hash = 31 * hash + category.hashCode();

		if (uri == null)
			hash = 31 * hash;
		else
			hash = 31 * hash + uri.hashCode();

		return hash;
	}

	@Override
	public String toString()
	{
		return new StringBuffer().append("IPCWatch[").append(source)
				.append(":").append(destination)
				.append(":").append(action)
				.append(":").append(category)
				.append(":").append(uri)
				.append("]")
				.toString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// A null parcel writes nothing instead of throwing.
		if (dest != null)
		{
			dest.writeString(source);
			dest.writeString(destination);
			dest.writeString(action);
			dest.writeString(category);
			dest.writeString(uri);
		}
	}
}
