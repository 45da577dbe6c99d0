/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zenrivio.utils;

public final class ToastStyleHolderB {
}
