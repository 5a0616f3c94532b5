/*
 * Declares an empty utility class with no fields or methods.
 */
package com.solvalin.oldphotorp.util;

public class PlaceholderUtils {
}
