/*
 * Holds four distinct int constants, numbered 1 to 4, for view types.
 */
package com.solvalin.oldphotorp.example;

public class ViewTypes {

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_DOCUMENT = 3;

    public static final int TYPE_MIXED = 4;
}
