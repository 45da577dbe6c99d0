/*
 * Declares an empty final class, CommonUtils2, with no members.
 */
package com.android.mcafee.util;

public final class CommonUtils2 {
}
