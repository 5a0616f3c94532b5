package com.solvalin.oldphotorp.example;

/**
 * A video channel: id and name.
 */
public class VideoChannel {
    public String id;
    public String name;

    /**
     * Takes id first, unlike NewsChannelTable, which takes name first.
     */
    public VideoChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
