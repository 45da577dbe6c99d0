package com.zenrivio.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

/**
 * Utility class to handle INI-style configurations.
 * 
 */
public class INIParser extends Hashtable<String, Hashtable<String, String>> {
	private static final long serialVersionUID = 5458715270637957152L;

	/**
	 * Shared immutable-by-convention empty set; callers must not add to it.
	 */
	private final static Set<String> EMPTY_KEYS = new HashSet<String>();

	/**
	 * Fallback consulted by getValue only; it is never modified by this parser.
	 */
	protected final INIParser mDefaults;

	/**
	 * Constructs a new INI parser without providing a INI config to read the
	 * default values from
	 */
	public INIParser() {
		super();
		this.mDefaults = null;
	}

	/**
	 * Constructs a new INI parser using ini as provider for default values. If
	 * an attempt to read a value not found in this objects value store fails,
	 * to value is fetched from ini.
	 * 
	 * @param ini
	 *            INI provider for default values
	 */
	public INIParser(final INIParser ini) {
		super();
		this.mDefaults = ini;
	}

	/**
	 * Removes a key from the given section.
	 * 
	 * @param section
	 *            Section name to delete from
	 * @param key
	 *            name of the value to delete
	 */
	public void deleteKey(final String section, final String key) {
		final Hashtable<String, String> sectionMap = get(section);
		if (sectionMap != null) {
			sectionMap.remove(key);
		}
	}

	/**
	 * Returns value of the key from the given section. If the key has not been
	 * found, null is returned
	 * 
	 * @param section
	 *            Section the key must exist in
	 * @param key
	 *            identifier of the value to return
	 * @return Value of the key or null if not found
	 */
	public String getValue(final String section, final String key) {
		String value = null;
		final Hashtable<String, String> hash = get(section);
		if (hash != null) {
			value = hash.get(key);
		}
		// Defaults fill only missing keys; a key present here with any value hides the default.
		if (value == null && mDefaults != null) {
			/* try lookup in default values */
			value = mDefaults.getValue(section, key);
		}
		return value;
	}

	/**
	 * Returns value of the key from the given section. If the key has not been
	 * found, default value is returned
	 * 
	 * @param section
	 *            Section the key must exist in
	 * @param key
	 *            identifier of the value to return
	 * @param dfValue
	 *            default value for the key
	 * @return Value of the key or dfValue if not found
	 */
	public String getValue(final String section, final String key,
			final String dfValue) {
		String value = getValue(section, key);
		return null != value ? value : dfValue;
	}

	/**
	 * Loads contents of a stream.
	 * 
	 * @param stream
	 *            Stream to load content
	 * @throws Exception
	 *             on any failure
	 */
	public void load(final InputStream stream) throws Exception {
		final BufferedReader reader = new BufferedReader(
				new InputStreamReader(stream));
		try {
			parse(reader);
		} finally {
			reader.close();
		}
	}

	/**
	 * Loads configuration from a file.
	 * 
	 * @param path
	 *            Path of the config file
	 * @throws Exception
	 *             on any failure
	 */
	public void load(final String path) throws Exception {
		load(new FileInputStream(path));
	}

	/**
	 * Returns all key names of the given section. If the section is empty or
	 * does not exist, an empty set is returned. Null is never returned.
	 * 
	 * @param section
	 *            Section to get key names from
	 * @return Keys of the section, an empty set of the section either does not
	 *         exist or contains no values
	 */
	public Set<String> getKeys(final String section) {
		final Hashtable<String, String> hash = get(section);
		if (hash == null) {
			// Returns the shared EMPTY_KEYS set; modifying it would affect every caller.
			return EMPTY_KEYS;
		}
		// Live key view of the section; changes to it alter the section itself.
		return hash.keySet();
	}

	/**
	 * Returns names of all available sections. If no sections exist, an empty
	 * but not nil set is returned.
	 * 
	 * @return names of available ini sections, empty and not nil set if no
	 *         sections exist
	 */
	public Set<String> getSections() {
		if (isEmpty()) {
			return EMPTY_KEYS;
		}
		return keySet();
	}

	/**
	 * Merges this ini with the given one. If a section of the given ini file
	 * has not been found on this, it's added. Else an internal merge of both
	 * sections is done, values from the given ini file are added only if the
	 * key does not exist in this section.
	 * 
	 * @param ini
	 *            INIParser providing new values.
	 */
	public void merge(final INIParser ini) {
		for (Map.Entry<String, Hashtable<String, String>> set : ini.entrySet()) {
			final Hashtable<String, String> localValues = get(set.getKey());
			if (null == localValues) {
				/* direct add section */
				put(set.getKey(), new Hashtable<String, String>(set.getValue()));
			} else {
				/* do internal merge */
				for (Map.Entry<String, String> values : set.getValue().entrySet()) {
					// Existing local values always win over the merged-in ones.
					if (!localValues.containsKey(values.getKey())) {
						localValues.put(values.getKey(), values.getValue());
					}
				}
			}
		}
	}

	/**
	 * Parses the given buffered reader and fills object variables with parsed
	 * values.
	 * 
	 * @param reader
	 *            Reader to parse INI content from
	 * @throws Exception
	 *             an failure
	 */
	protected void parse(final BufferedReader reader) throws Exception {
		/* clear this to avoid partially parsed data */
		clear();

		// Keys before any section header go into the "" section.
		String section = "";
		/* read the first line */
		String line = reader.readLine();
		while (line != null) {
			/* remove whitespaces */
			line = line.trim();
			if (line.length() > 0) {
				switch (line.charAt(0)) {
				case '[':
					/* fetch section name */
					final String sectionName = parseSectionLine(line);
					// A '[' line without ']' is ignored and the current section stays.
					if (null != sectionName) {
						section = sectionName;
					}
					break;
				case ';': // comment line
				case '#': // comment line
					break;
				default:
					/* must be a key value line */
					parseKeyLine(section, line);
					break;
				}
			}
			line = reader.readLine();
		}
	}

	/**
	 * Parses a line which contains a key = value pair. Optimized method which
	 * does not handle multiline values.
	 * 
	 * @param section
	 *            Section the key / value pair belongs to
	 * @param line
	 *            Line containing key/value pair
	 */
	protected void parseKeyLine(final String section, final String line) {
		// Split drops trailing empty strings, so "key=" gives one element and is ignored entirely.
		final String[] key_value_list = line.split("=");
		if (2 == key_value_list.length) {
			setValue(section, key_value_list[0].trim(),
					line.substring(line.indexOf('=') + 1).trim());
		} else if (2 < key_value_list.length) {
			/*
			 * this might be a multi value string containing asignment char(s) in
			 * the value
			 */
			int idx = line.indexOf('=');
			// idx > 0 rejects lines starting with '=', which would have an empty key.
			if (idx > 0) {
				setValue(section, line.substring(0, idx).trim(), line.substring(
						idx + 1).trim());
			}
		}
	}

	/**
	 * Parses the section name from the given line. If this is not a valid
	 * section name line, null is returned.
	 * 
	 * @param line
	 *            Line to parse section name from
	 * @return Section name defined by this line or null if not a valid section
	 *         line
	 */
	protected String parseSectionLine(final String line) {
		final int idx = line.indexOf(']');
		if (-1 != idx) {
			// Text after ']' is discarded, e.g. "[ net ] x" gives "net".
			return line.substring(1, idx).trim();
		}
		return null;
	}

	/**
	 * Stores the config to the given file. Overwrites an existing file.
	 * 
	 * @param path
	 *            Destination to which the config contents should be written to
	 * @throws Exception
	 *             on any failure
	 */
	public void store(final String path) throws Exception {
		final FileOutputStream fostream = new FileOutputStream(path);
		try {
			store(fostream);
		} finally {
			fostream.close();
		}
	}

	/**
	 * Stores contents of this ini to the given stream.
	 * 
	 * @param stream
	 *            STream to store contents to
	 * @throws Exception
	 *             on any failure
	 */
	public void store(final OutputStream stream) throws Exception {
		// Hashtable order is unspecified, so section and key order in the output varies from the
		// input.
		for (Map.Entry<String, Hashtable<String, String>> section : entrySet()) {
			/*
			 * write only section info if there are actually key value pairs
			 * available
			 */
			if (!section.getValue().isEmpty()) {
				// Uses the platform default charset, as load() does when reading.
				stream.write(("[" + section.getKey() + "]\n").getBytes());
				final Hashtable<String, String> values = section.getValue();
				for (Map.Entry<String, String> entry : values.entrySet()) {
					// Values containing newlines would be split into separate lines on reload.
					stream.write((entry.getKey() + "=" + entry.getValue() + "\n")
							.getBytes());
				}
			}
		}
	}

	/**
	 * Adds a key value pair to the given section. If the key already exists,
	 * it's replaced by the given value and the old value is returned.
	 * 
	 * @param section
	 *            Section the key/value pair shall be added to
	 * @param key
	 *            identifier of the value
	 * @param value
	 *            Value to add
	 * @return the old value, null if no previous key / value pair exists
	 */
	public String setValue(final String section, final String key,
			final String value) {
		Hashtable<String, String> sectionMap = get(section);
		if (null == sectionMap) {
			sectionMap = new Hashtable<String, String>();
			put(section, sectionMap);
		}
		return sectionMap.put(key, value);
	}
}
