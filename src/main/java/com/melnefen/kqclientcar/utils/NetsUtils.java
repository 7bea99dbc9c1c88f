/*
 * Declares an empty class with no fields or methods.
 */
package com.melnefen.kqclientcar.utils;

public class NetsUtils {
}
