/*
 * Mutable holder for one channel entry: string fields plus a selected flag, each exposed through a
 * plain getter and setter with no validation or derived values.
 */
package com.solvalin.oldphotorp.example;

public class ChannelEntry {

    /**
     * No uniqueness or non-null check is made on id, so duplicate ids across entries are possible.
     */
    private String id;

    private String title;

    private String iconUrl;

    private String summary;

    private String link;

    private String type;

    private  String coverUrl;

    /**
     * 是否选中
     */
    private boolean selected;

    private String extra;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getLink() {
        return link;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setIconUrl(final String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public void setLink(final String link) {
        this.link = link;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setCoverUrl(final String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * The flag starts false and changes only through this setter; nothing here ties it to the
     * separate selected flag in ChannelState.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public void setExtra(final String extra) {
        this.extra = extra;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
