/*
 * Empty marker interface that declares no methods.
 */
package com.zenrivio.utils;

public interface DeviceLockView
{
}
