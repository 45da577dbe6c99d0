/*
 * Holds one aggregated telemetry event, identified by name, type, origin and a day bucket, and
 * accumulates counters on it: long totals per counter name and running averages kept as Fraction
 * sums and counts. Callers add values with addNumericCounter and accumulateAverage, which create
 * the maps on first use. load fills the event from a JSON string, and toJSON2 writes it back out
 * with the same keys, each average nested as a numerator and denominator object.
 */
package com.zenrivio.csp.internal.base.telemetry;

import android.annotation.SuppressLint;

import com.zenrivio.csp.internal.base.logging.Tracer;
import com.zenrivio.csp.internal.base.serializer.CspJsonSerializer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AggregateEvent data structure
 *
 */
class CspAggregateEvent{

	private String name;
	private String type;
	private CspTelemetryOrigin origin;

	private String bucketId;
	
	private String creationTimeStamp;
	
	private String lastActiveEvent; //time stamp of what was last stored here. 
	 
	private static final String logTag = CspAggregateEvent.class.getSimpleName();
	/**
	 * Both counter maps stay null until the first add or a load that finds entries.
	 */
	private HashMap<String,Fraction> avgCounters;
	private HashMap<String,Long> numericCounters;
	
	static String getLogTag() {
		return logTag;
	}
	
	/**
	 * An inner, non-static class, so each Fraction belongs to an event and builds its serializer
	 * and JSON object through that event's factory methods.
	 */
	public class Fraction{

		double numerator = 0;
		double denominator = 0;
		public Fraction(){

		}
		
		public double getDenominator() {
			return denominator;
		}
		
		public double getNumerator() {
			return numerator;
		}
		
		/**
		 * A Fraction with no samples reports 0 rather than dividing by zero.
		 */
		public double getValue() {
			if(this.denominator <= 0)
				return 0;
			else
			return  this.numerator/this.denominator;
		}
		
		/**
		 * Returns false and logs if either field cannot be read; a numerator read before a failing
		 * denominator has already been overwritten.
		 */
		public boolean loadFromJson(String json) {
			
			CspJsonSerializer jsonSerializer = newJsonSerializer();
			try {
				jsonSerializer.loadJSON(json, false);
				numerator = jsonSerializer.extractDoubleFromJSON("numerator", false, false);
				denominator = jsonSerializer.extractDoubleFromJSON("denominator", false, false);
			} catch (Exception e) {
				Tracer.e(logTag, "Exception in load :" + e.getMessage());
				return false;
			}
			
			return true;
		}
		
		public void setDenominator(double denominator) {
			this.denominator = denominator;
		}

		public void setNumerator(double numerator) {
			this.numerator = numerator;
		}
		
		public JSONObject toJSON () {
			JSONObject jsonObject = newJsonObject();
			try {
				jsonObject.put("numerator", numerator);
				jsonObject.put("denominator", denominator);
			} catch (JSONException e) {
				Tracer.e(logTag, "Exception in toJSON " + e.getMessage());
			}

			return jsonObject;
		}
	}

	/**
	 * The timestamp is in seconds, scaled by 1000 to milliseconds and formatted as year, month and
	 * day in the default time zone: "86400" gives 19700102 in UTC. Non-numeric input yields an
	 * empty string.
	 */
	public static String bucketIdFromTimestamp(String creationTimestamp) {
		try {
			long timestamp = Long.parseLong(creationTimestamp);
			Date date = new Date(timestamp * 1000L);
			@SuppressLint("SimpleDateFormat") DateFormat format = new SimpleDateFormat("yyyyMMdd");
			return  format.format(date);
		}catch (NumberFormatException nfe) {
			Tracer.e(logTag, "NumberFormatException in getBucketId :" + nfe.getMessage());
		}catch(Exception e) {
			Tracer.e(logTag, "Exception in getBucketId :" + e.getMessage());
		}
		return "";
	}

	public String getBucketId() {
		return bucketId;
	}

	public String getCreationTimeStamp() {
		return creationTimeStamp;
	}
	
	public CspJsonSerializer newJsonSerializer(){
		return new CspJsonSerializer();
	}
	
	public Fraction newFraction() {
		return new Fraction();
	}
	/**
	 * Returns the stored Fraction itself, so changing it changes the event; null when no averages
	 * exist or the key is absent.
	 */
	public Fraction getAvgCounter(String key) {
		if(this.avgCounters != null) {
			if(this.avgCounters.containsKey(key)) {
				return this.avgCounters.get(key);
			}
			else
				return null;
		}
		return null;
	}
	

	/**
	 * null, not zero, when the counter was never set.
	 */
	public Long getNumericCounter(String key) {
		if(numericCounters != null) {
			if(numericCounters.containsKey(key)) {
				return numericCounters.get(key);
			}
			else
				return null;
		}
		return null;
	}

	public JSONObject newJsonObject(){
		return new JSONObject();
	}
	
	public String getLastActiveEvent() {
		return lastActiveEvent;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
	/**
	 * Adds a value to the running average of the named counter.
	 * @param counterName
	 * @param newValue
	 * @return the updated average
	 */
	
	public double accumulateAverage(String counterName, double newValue) {
		// Adds newValue to the sum and 1 to the count: adding 4 then 6 leaves 10 over 2 and
		// returns 5.
		Fraction average = null;
		if(avgCounters == null) {
			avgCounters = new HashMap<String, CspAggregateEvent.Fraction>();
		}
		
		if(this.avgCounters != null) {
			if(this.avgCounters.containsKey(counterName)) {
				average = avgCounters.get(counterName);
			}
		}

		if(average == null) {
			average = new Fraction();
		}
		
		average.setNumerator(average.getNumerator() + newValue);
		average.setDenominator(average.getDenominator() + 1);
		
		this.avgCounters.put(counterName, average);
		
		return average.getValue();
	}

	
	/**
	 * Adds value to the stored total, treating an absent counter as 0: adding 3 then 5 returns 8.
	 */
	public long addNumericCounter(String counterName, long value) {
		long total = 0;
		if(this.numericCounters == null) {
			numericCounters = new HashMap<String, Long>();
		}
		
		if(numericCounters != null){
			if(numericCounters.containsKey(counterName))
				total = numericCounters.get(counterName);
		}
		
		total +=  value;
		
		numericCounters.put(counterName, total);
		
		return total;
	}
	
	/**
	 * Returns false and logs on any exception; fields assigned before the failure keep their new
	 * values.
	 */
	public boolean load(String json) {
		
		CspJsonSerializer jsonSerializer = newJsonSerializer();
		try {
			jsonSerializer.loadJSON(json, false);
			type = jsonSerializer.extractStringFromJSON("type");
			name = jsonSerializer.extractStringFromJSON("name");
			origin = new CspTelemetryOrigin();
			origin.setModule(jsonSerializer.extractStringFromJSON("origin_module"));
			origin.setComponent(jsonSerializer.extractStringFromJSON("origin_component"));
			origin.setLocation(jsonSerializer.extractStringFromJSON("origin_location"));
			origin.setAppid(jsonSerializer.extractStringFromJSON("origin_appid"));
			bucketId = jsonSerializer.extractStringFromJSON("bucketId");
			creationTimeStamp = jsonSerializer.extractStringFromJSON("creationTimeStamp");
			lastActiveEvent =  jsonSerializer.extractStringFromJSON("lastActiveEvent");
			numericCounters = jsonSerializer.extractHashmapLongValueFromJSON("numericCounters", false);
			
			HashMap<String, String> avgMap = jsonSerializer.extractHashmapFromJSON("avgcounters", false);
			
			// When no average entries are found, avgCounters keeps its previous contents;
			// otherwise it is rebuilt from scratch.
			if(avgMap != null && avgMap.size()>0){
				avgCounters = new HashMap<String, Fraction>();
				Set<Entry<String, String>> entrySet = avgMap.entrySet();
				
				for(Map.Entry<String, String> entry : entrySet) {
					String key = entry.getKey();
					Fraction fraction = newFraction(); 
					// An entry whose text does not load as a Fraction is dropped instead of
					// failing the whole load.
					if(fraction.loadFromJson(entry.getValue())){
						avgCounters.put(key, fraction);
					}
						
				}
			}
			
		} catch (Exception e) {
			Tracer.e(logTag, "Exception in load :" + e.getMessage());
			return false;
		}
		
		return true;
	}

	public void setBucketId(String id) {
		this.bucketId = id;
	}

	public void setCreationTimeStamp(String timeStamp) {
		this.creationTimeStamp = timeStamp;
	}

	public void setLastActiveEvent(String timeStamp) {
		this.lastActiveEvent = timeStamp;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setOrigin(CspTelemetryOrigin origin) {
		this.origin = origin;
	}

	public CspTelemetryOrigin getOrigin() {
		return origin;
	}

	public void setType(String type) {
		this.type = type;
	}
	

	/**
	 * Errors from put are only logged, so the returned object may be partly filled.
	 */
	public JSONObject toJSON2() {
		JSONObject jo = newJsonObject();
		
		try {
			jo.put("type", type);
			jo.put("name", name);
			// With no origin each origin key gets null, which org.json treats as leaving the key
			// out.
			jo.put("origin_component", origin == null? null: origin.getComponent());
			jo.put("origin_location", origin == null? null: origin.getLocation());
			jo.put("origin_appid", origin == null? null: origin.getAppid());
			jo.put("origin_module", origin == null? null: origin.getModule());
			jo.put("bucketId", bucketId);
			jo.put("creationTimeStamp", creationTimeStamp);
			jo.put("lastActiveEvent", lastActiveEvent);
			
			// Counter maps are written only when non-empty, so an event without counters has
			// neither key.
			if(numericCounters != null && numericCounters.size() > 0){
				JSONObject numericJo = new JSONObject();
				Set<String> nListKeys = numericCounters.keySet();
				
				for(String key : nListKeys) {
					
					numericJo.put(key, numericCounters.get(key));
				}

				jo.put("numericCounters", numericJo);
			}
			
			if(avgCounters != null && avgCounters.size() > 0){
				JSONObject avgJo = new JSONObject();
				Set<String> avgListKeys = avgCounters.keySet();
				
				for(String key : avgListKeys) {
					avgJo.put(key, avgCounters.get(key).toJSON());
				}
				
				jo.put("avgcounters", avgJo);
			}
			
		} catch (JSONException e) {
			Tracer.e(logTag, "Exception in toJSON " + e.getMessage());
		}
	
		return jo;
	}
}
