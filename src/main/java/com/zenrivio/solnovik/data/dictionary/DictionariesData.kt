/*
 * Groups the event and global maps with a map of per-profile parameter maps.
 */
package com.zenrivio.solnovik.data.dictionary

import java.util.HashMap

data class DictionariesData(
    var event: HashMap<String, String>?,
    var global: HashMap<String, String>?,
    var profile: HashMap<String, HashMap<String, String>>
)
