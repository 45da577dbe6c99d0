/*
 * Declares an empty final class that defines no fields or methods.
 */
package com.zenrivio.dsf.scan.impl;

public final class ScanImplHolder {
}
