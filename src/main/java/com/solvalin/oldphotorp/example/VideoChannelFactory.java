/*
 * Builds a list of VideoChannel objects from two string-array resources read through the
 * application context, pairing names and ids by index in resource order.
 */
package com.solvalin.oldphotorp.example;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.YWRecoverApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoChannelFactory {

    public static List<VideoChannel> loadVideoChannels() {
        List<String> videoChannelName = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.video_channel_name));
        List<String> videoChannelId = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.video_channel_id));

        List<VideoChannel> listVideoChannels = new ArrayList<>();
        VideoChannel videoChannel;
        for (int i = 0; i < videoChannelName.size(); i++){
            // Arguments are id first, then name; the id array needs at least as many items as the
            // name array, or get throws.
            videoChannel = new VideoChannel(videoChannelId.get(i),videoChannelName.get(i));
            listVideoChannels.add(videoChannel);
        }

        return listVideoChannels;
    }

}
