/*
 * Declares an empty class with no fields or methods.
 */
package com.solvalin.oldphotorp.example.commonutils;

public class Placeholder {
}
