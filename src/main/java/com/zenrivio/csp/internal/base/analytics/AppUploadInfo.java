package com.zenrivio.csp.internal.base.analytics;

import java.util.Comparator;

/**
 * Upload schedule for one app and event type. The next upload is due at lastUploadTime +
 * uploadFrequency, with both in the same time unit.
 */
public class AppUploadInfo
{
	String appid;
	String eventType;
	long lastUploadTime = 0;
	int uploadFrequency = 0;
	
	public static Comparator<AppUploadInfo> appUploadInfoComparator(final long currentTime)
	{
		return new Comparator<AppUploadInfo>() 
		{
			
			@Override
			public int compare(AppUploadInfo lhs, AppUploadInfo rhs) 
			{
				// Entries that are both overdue are ordered by shorter frequency first. All others are
				// ordered by the earlier due time. The current time is taken once for the whole sort,
				// so the order stays the same while it runs.
				if(lhs.isExpired(currentTime) && rhs.isExpired(currentTime))
					return (lhs.getUploadFrequency()-rhs.getUploadFrequency());
				else
					return Long.compare(lhs.getLastUploadTime()+lhs.getUploadFrequency(), rhs.getLastUploadTime()+rhs.getUploadFrequency());
			}
		};
	}
	
	public AppUploadInfo()
	{
		super();
	}

	public String getAppid()
	{
		return appid;
	}
	
	public String getEventType() 
	{
		return eventType;
	}

	public long getLastUploadTime()
	{
		return lastUploadTime;
	}

	public int getUploadFrequency()
	{
		return uploadFrequency;
	}
	
	/**
	 * Has 'uploadFrequency' duration elapsed after the 'lastUploadTime'
	 * @return true if yes else false
	 */
	public boolean isExpired(long currentTime)
	{
		// Strictly after the due time. For last=1000 and freq=60, time 1060 is not expired and
		// 1061 is.
		return (currentTime > (getLastUploadTime()+getUploadFrequency()));
	}

	public void setAppid(String appid)
	{
		this.appid = appid;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}

	public void setLastUploadTime(long lastUploadTime)
	{
		this.lastUploadTime = lastUploadTime;
	}

	public void setUploadFrequency(int uploadFrequency)
	{
		this.uploadFrequency = uploadFrequency;
	}
}
