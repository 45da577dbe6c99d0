/*
 * Empty marker interface that DeviceThreat implements; it declares no members.
 */
package com.zenrivio.onboarding.scan.fw.threats

interface Threat {
}
