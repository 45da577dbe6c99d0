/*
 * Declares an empty final class with no members.
 */
package com.zenrivio.dsf.scan.core;

final public class ScanUtilsHolder {
}
