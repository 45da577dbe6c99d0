/*
 * Holds a version string with profile data keyed by string names.
 */
package com.zenrivio.solnovik.data.profiles

data class Profiles(val version: String, val data: HashMap<String, ProfileData>)
