package com.solvalin.oldphotorp.example;

/**
 * A news channel: its name, id and list type, whether it is among "my channels", its place in the
 * list, and whether it is fixed (cannot be removed).
 */
public class NewsChannelTable {
    public String name;
    public String id;
    public String type;
    public boolean select;
    public int index;
    public boolean fixed;

    /**
     * Stores every value as given; nothing is checked or defaulted, so the caller keeps index and
     * fixed consistent.
     */
    public NewsChannelTable(String name, String id, String type, boolean select, int index, boolean fixed) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.select = select;
        this.index = index;
        this.fixed = fixed;
    }
}
