package com.zenrivio.utils;

/**
 * Declares no members; implementing it only marks a type.
 */
public interface ThreatPrivacyIssue{
}
