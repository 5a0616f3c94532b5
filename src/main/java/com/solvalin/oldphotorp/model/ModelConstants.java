/*
 * Final class with no members, so it holds no constants yet.
 */
package com.solvalin.oldphotorp.model;

public final class ModelConstants {
}
