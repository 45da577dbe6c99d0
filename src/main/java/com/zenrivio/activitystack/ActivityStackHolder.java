/*
 * An empty final class with no members or behaviour.
 */
package com.zenrivio.activitystack;

public final class ActivityStackHolder
{
}
