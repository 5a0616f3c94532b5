/*
 * Builds news channel tables from paired string-array resources read through the application
 * context. Names and ids are matched by index, each id is mapped to a type through
 * ChannelTypes.getType, and each table receives its index as its position. The two methods differ
 * only in which resource arrays they read and in the last constructor argument, false for the
 * first set and true for the static set.
 */
package com.solvalin.oldphotorp.example;

import com.solvalin.oldphotorp.R;
import com.solvalin.oldphotorp.YWRecoverApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsChannelFactory {

    public static List<NewsChannelTable> loadNewsChannels() {
        List<String> listName = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.news_channel_name));
        List<String> listId = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.news_channel_id));

        List<NewsChannelTable> listNewsChannels = new ArrayList<>();
        NewsChannelTable newsChannel;
        for (int i = 0; i < listName.size(); i++){
            // i <= 5 makes the flag true for the first six entries, indices 0 to 5; the id array
            // needs at least as many items as the name array, or get throws.
            newsChannel = new NewsChannelTable(listName.get(i), listId.get(i),
                    ChannelTypes.getType(listId.get(i)), i <= 5, i,false);
            listNewsChannels.add(newsChannel);
        }
        return listNewsChannels;
    }

    public static List<NewsChannelTable> loadStaticNewsChannels() {
        List<String> listName = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.news_channel_name_static));
        List<String> listId = Arrays.asList(YWRecoverApp.getContext().getResources().getStringArray(
                R.array.news_channel_id_static));

        List<NewsChannelTable> listNewsChannels = new ArrayList<>();
        NewsChannelTable newsChannel;
        for (int i = 0; i < listName.size(); i++){
            newsChannel = new NewsChannelTable(listName.get(i), listId.get(i),
                    ChannelTypes.getType(listId.get(i)), i <= 5, i,true);
            listNewsChannels.add(newsChannel);
        }
        return listNewsChannels;
    }

}
