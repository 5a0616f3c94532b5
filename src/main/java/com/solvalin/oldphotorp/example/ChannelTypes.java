package com.solvalin.oldphotorp.example;

/**
 * The list type a channel's items are fetched with: the headline channel has its own, every other
 * channel is a plain list.
 */
public class ChannelTypes {
    public static final String HEADLINE_ID = "T1001";
    public static final String TYPE_HEADLINE = "headline";
    public static final String TYPE_LIST = "list";

    public static String getType(String channelId) {
        // Null, or any id other than HEADLINE_ID, gives TYPE_LIST.
        return HEADLINE_ID.equals(channelId) ? TYPE_HEADLINE : TYPE_LIST;
    }
}
