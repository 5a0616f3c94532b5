package com.solvalin.oldphotorp.example;

import java.util.List;

/**
 * Groups a list of ChannelEntry objects with one selected flag; the list is stored and returned by
 * reference, not copied.
 */
public class ChannelState {

    //所有栏目分类都保存在这个集合中
    private List<ChannelEntry> channels;
    //是否选中
    private boolean selected;

    public List<ChannelEntry> getChannels() {
        return channels;
    }

    public boolean isSelected() {
        return selected;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChannels(List<ChannelEntry> channels) {
        this.channels = channels;
    }
}
