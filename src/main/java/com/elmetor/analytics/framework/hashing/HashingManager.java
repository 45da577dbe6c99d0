package com.elmetor.analytics.framework.hashing;

import android.content.Context;
import android.text.TextUtils;

import com.elmetor.analytics.framework.AnalyticsContext;
import com.elmetor.analytics.framework.configuration.IConfiguration;
import com.elmetor.analytics.framework.exception.InitializationException;
import com.elmetor.analytics.framework.utility.LogUtils;
import com.zenrivio.solnovik.hashing.HashSHA256;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class HashingManager {

	private String hashedID;
	private String hashedEventType;
	private List<String> hashedIndex;
	private List<HashVO> parentHashedColumns = new ArrayList<HashVO>();
	private List<HashVO> childHashedColumns = new ArrayList<HashVO>();
	private HashSHA256 hasher = new HashSHA256();
	private SharedPrefDbHelper dbHelper;
	private Context context;
	public static final String TAG = "com.elmetor.analytics.framework.hashing.HashingManager";

	/**
	 * Intialize the class and parse the configuration.
	 * 
	 * @param context
	 *            App context.
	 * @param configManager
	 *            Hashing configuration node
	 * @throws InitializationException
	 */
	public HashingManager(Context context, IConfiguration configManager) throws InitializationException {
		this.context = context;
		dbHelper = new SharedPrefDbHelper(context);
		parseHashedColumns(configManager);
		parseHashDataIndex(configManager);
	}

	/**
	 * Create AttributeMap for hashing
	 * 
	 * @param attr
	 *            Original attribute
	 * @param reportingAppId
	 *            Reporting App ID
	 * @param parentColumn
	 *            Hashvo of Parent Column
	 * @param childColumn
	 *            Hashvo of Child Column, may be null
	 * @return attribute map
	 */
	private Map<String, String> buildAttributeMap(Map<String, String> attr, String reportingAppId, HashVO parentColumn, HashVO childColumn) {

		Map<String, String> attributeMap = new HashMap<String, String>();

		attributeMap.put("key_type_id", parentColumn.getColumnID());
		// key_value is the stored original for the value, which by now should already be the hash;
		// a missing entry gives null.
		attributeMap.put("key_value", dbHelper.getAttribute(attr.get(parentColumn.getColumnName())));
		attributeMap.put("key_value_hash", attr.get(parentColumn.getColumnName()));

		if (childColumn != null) {
			attributeMap.put("attr_type_id", childColumn.getColumnID());
			attributeMap.put("attr_original_value", dbHelper.getAttribute(attr.get(childColumn.getColumnName())));
			attributeMap.put("attr_hash_value", attr.get(childColumn.getColumnName()));
		} else {
			// attr_type_id = 0 when there is no child attribute
			attributeMap.put("attr_type_id", "0");
		}
		attributeMap.put("ref_app_id", reportingAppId);

		return attributeMap;
	}

	/**
	 * Calculate hash value of attribute.
	 * 
	 * @param attr
	 *            Original attribute map.
	 * @param persistOriginalAttributes
	 *            Persistence flag.
	 * @param fields
	 *            Hash field entity.
	 * @param columnValue
	 *            Attribute value in string.
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	private void hashAttribute(Map<String, String> attr, boolean persistOriginalAttributes, HashVO fields, String columnValue)
	        throws NoSuchAlgorithmException, UnsupportedEncodingException {
		// Null or blank values are left as they are and are not hashed.
		if ((columnValue != null) && (columnValue.trim().length() != 0)) {
			// Salted with hashedID, so changing that value changes every hash and leaves earlier
			// stored originals unmatched.
			String columnValueHash = this.hasher.getHashValue(this.getHashedID(), columnValue);
			if (persistOriginalAttributes) {
				// Each hash is stored only once; IsAttributeMap is set only when a new original
				// was stored during this call.
				if (dbHelper.isExist(columnValueHash) == false) {
					attr.put("IsAttributeMap", "Yes");
					dbHelper.setAttribute(columnValueHash, columnValue);
				}
			}
			// Replaces the original value in the event with its hash.
			attr.put(fields.getColumnName(), columnValueHash);
		}
	}

	/**
	 * Parse the configuration for parent and child hash attribute.
	 * 
	 * @param hashcolumnNode
	 *            List of hash attributes.
	 * @throws InitializationException
	 */
	private void parseHashedColumns(IConfiguration hashcolumnNode) throws InitializationException {
		List<IConfiguration> nodes = hashcolumnNode.getConfigurations("hashedColumns");
		if (nodes != null) {
			for (IConfiguration node : nodes) {
				HashVO hashcolumn = new HashVO();
				hashcolumn.setColumnName(node.getValue("columnName"));
				hashcolumn.setColumnID(node.getValue("columnID"));
				hashcolumn.setAttributeType(node.getValue("attributeType"));

				String attributeType = node.getValue("attributeType");
				List<String> hashedEvents = node.getValues("hashedEvent");
				if (hashedEvents != null && !hashedEvents.isEmpty()) {
					hashcolumn.setHashedEvents(new HashSet<String>(node.getValues("hashedEvent")));
				}
				hashcolumn.setAttributeType(attributeType);
				// Only "child" (case ignored) makes a child column; any other or missing type
				// counts as a parent.
				if ("child".equalsIgnoreCase(attributeType)) {
					this.childHashedColumns.add(hashcolumn);
				} else {
					this.parentHashedColumns.add(hashcolumn);
				}
			}
			// Child columns are only reported paired with a parent column, so children without any
			// parent cannot be used.
			if ((this.parentHashedColumns.size() == 0) && (this.childHashedColumns.size() > 0)) {
				throw new InitializationException("Initialization is failed as Parent Hashed Attribute is not defined.");
			}

			this.hashedID = hashcolumnNode.getValue("hashedID");
			this.hashedEventType = hashcolumnNode.getValue("hashedEventType");

			// Only an empty string is rejected here; a missing key that comes back as null passes.
			if ((this.parentHashedColumns.size() > 0) && ("".equals(this.hashedID))) {
				throw new InitializationException("Initialization is failed as HashedID is not defined.");
			}
			if ((this.parentHashedColumns.size() > 0) && ("".equals(this.hashedEventType))) {
				throw new InitializationException("Initialization is failed as HashedEventType is not defined.");
			}
		}
	}

	/**
	 * Parse the hashdataindex configuration.
	 * 
	 * @param configManager
	 *            Hashing configuration node.
	 * @throws InitializationException
	 */
	private void parseHashDataIndex(IConfiguration configManager) throws InitializationException {
		this.hashedIndex = configManager.getValues("hashDataIndex");
		// With no parent columns the index may stay null.
		if ((this.parentHashedColumns.size() > 0) && (this.hashedIndex == null)) {
			throw new InitializationException("Initialization is failed as HashDataIndex is not defined.");
		}
	}

	/**
	 * This method return true if the event hashing is allow or hashedEvents is
	 * empty else it will return false.
	 *
	 * @param attr
	 *            Attribute map
	 * @param hashedEvents
	 *            Event ids for which hashing applies
	 * @return true if the event is hashed
	 */
	private boolean isEventHashed(Map<String, String> attr, HashSet<String> hashedEvents) {
		if (hashedEvents == null || hashedEvents.isEmpty()) {
			return true;
		}
		// An event with no unique id is treated as hashed for every column.
		String eventUniqueId = attr.get("Event.UniqueId");
		if (TextUtils.isEmpty(eventUniqueId)) {
			return true;
		}
		if (hashedEvents.contains(eventUniqueId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Apply hashing algorithm instance on attributes
	 *
	 * @param attr
	 *            Attribute list
	 * @param persistOriginalAttributes
	 *            true to persist original attributes
	 */
	public Map<String, String> applyHash(Map<String, String> attr, boolean persistOriginalAttributes) {
		// Parents are hashed before children, so the whole map is hashed before createAttributeMap
		// reads it.
		applyHashingOnAttributes(attr, getParentHashedColumns(), persistOriginalAttributes);
		applyHashingOnAttributes(attr, getChildHashedColumns(), persistOriginalAttributes);
		return attr;
	}

	/**
	 * Apply hashing algorithm on attribute collection
	 *
	 * @param attr
	 *            Attribute list
	 * @param columns
	 *            To hash attributes collection
	 * @param isPersistableAttribute
	 *            True if attribute need to be persist
	 */
	public void applyHashingOnAttributes(Map<String, String> attr, List<HashVO> columns, boolean isPersistableAttribute) {

		if (columns == null) {
			return;
		}

		// A hashing failure stops the remaining columns and leaves the map partly hashed; it is
		// logged only in debug mode.
		try {
			for (HashVO fields : columns) {
				if (attr.containsKey(fields.getColumnName())) {
					String columnValue = attr.get(fields.getColumnName());
					if (fields.getHashedEvents() != null && !fields.getHashedEvents().isEmpty()) {
						// Same rule as isEventHashed: an empty event id hashes everything,
						// otherwise the id must be listed.
						String eventUniqueId = attr.get("Event.UniqueId");
						if (TextUtils.isEmpty(eventUniqueId)) {
							hashAttribute(attr, isPersistableAttribute, fields, columnValue);
						} else {
							if (fields.getHashedEvents().contains(eventUniqueId)) {
								hashAttribute(attr, isPersistableAttribute, fields, columnValue);
							}
						}
					} else {
						hashAttribute(attr, isPersistableAttribute, fields, columnValue);
					}

				}
			}
		} catch (NoSuchAlgorithmException nsae) {
			if (AnalyticsContext.getContext().isDebug()) {
				LogUtils.D(TAG, nsae.getMessage());
			}
		} catch (UnsupportedEncodingException uee) {
			if (AnalyticsContext.getContext().isDebug()) {
				LogUtils.D(TAG, uee.getMessage());
			}
		}
	}

	/**
	 * Create an attribute map for each mapped hash attribute with child.
	 *
	 * @param attr
	 *            Events Original Attributes.
	 * @param reportingAppId
	 *            Reporting App Id.
	 * @return attribute map list for each hashed mapped attribute
	 */
	public ArrayList<Map<String, String>> createAttributeMap(Map<String, String> attr, String reportingAppId) {
		ArrayList<Map<String, String>> attrArray = new ArrayList<Map<String, String>>();
		// Yields one map per parent and matching child pair, or one map for the parent alone when
		// no child has a value. For example, 2 parents and 3 children with values give 6 maps.
		for (HashVO parentColumn : getParentHashedColumns()) {
			String parentColumnValue = attr.get(parentColumn.getColumnName());
			// Parents without a value produce no map, even when children have values.
			if ((parentColumnValue != null) && (parentColumnValue.trim().length() != 0)) {
				if ((isEventHashed(attr, parentColumn.getHashedEvents()))) {
					if ((getChildHashedColumns() != null) && (getChildHashedColumns().size() != 0)) {
						boolean childColumnExist = false;
						for (HashVO childColumn : getChildHashedColumns()) {
							if ((isEventHashed(attr, childColumn.getHashedEvents()))) {
								String childColumnValue = attr.get(childColumn.getColumnName());
								if ((childColumnValue != null) && (childColumnValue.trim().length() != 0)) {
									Map<String, String> tempAttrArray = buildAttributeMap(attr, reportingAppId, parentColumn, childColumn);
									attrArray.add(tempAttrArray);
									childColumnExist = true;
								}
							}
						}
						if (childColumnExist == false) {

							Map<String, String> tempAttrArray = buildAttributeMap(attr, reportingAppId, parentColumn, null);
							attrArray.add(tempAttrArray);
						}
					} else {
						Map<String, String> tempAttrArray = buildAttributeMap(attr, reportingAppId, parentColumn, null);
						attrArray.add(tempAttrArray);
					}
				}
			}
		}
		return attrArray;
	}

	/**
	 * Get child attributes
	 *
	 * @return child attributes
	 */
	public List<HashVO> getChildHashedColumns() {
		return this.childHashedColumns;
	}

	/**
	 * Get hashed attribute event type
	 *
	 * @return hashed attribute type
	 */
	public String getHashedAttributeEventType() {
		return this.hashedEventType;
	}

	/**
	 * Get hashedID
	 *
	 * @return hashed ID
	 */
	public String getHashedID() {
		return this.hashedID;
	}

	/**
	 * Get hashedIndex
	 *
	 * @return hashed index
	 */
	public List<String> getHashedIndex() {
		return this.hashedIndex;
	}

	/**
	 * Get parent hashed columns
	 *
	 * @return parent list
	 */
	public List<HashVO> getParentHashedColumns() {
		return this.parentHashedColumns;
	}
}
