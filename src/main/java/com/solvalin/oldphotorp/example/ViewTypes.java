package com.solvalin.oldphotorp.example;

/**
 * TYPE_MIXED and TYPE_DOCUMENT share the value 3, so the two cannot be told apart.
 */
public class ViewTypes {

    public static final int TYPE_IMAGE = 1;

    public static final int TYPE_VIDEO = 2;

    public static final int TYPE_DOCUMENT = 3;

    public static final int TYPE_MIXED = 3;
}
