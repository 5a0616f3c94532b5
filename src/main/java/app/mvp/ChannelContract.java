/*
 * Groups the view, model and presenter types for a channel screen that shows two channel lists,
 * reorders one and saves both. ChannelPresenter's abstract methods take the same arguments as the
 * model calls, which return Observables of channel lists or of a String.
 */
package app.mvp;

import com.solvalin.oldphotorp.example.NewsChannelTable;

import java.util.ArrayList;
import java.util.List;

public interface ChannelContract {

    interface ChannelView extends BaseView {
        void showMyChannels(List<NewsChannelTable> channels);

        void showOtherChannels(List<NewsChannelTable> channels);
    }

    interface ChannelModel extends BaseModel {
        rx.Observable<List<NewsChannelTable>> loadOtherChannels();

        rx.Observable<List<NewsChannelTable>> loadMyChannels();

        rx.Observable<String> moveChannel(ArrayList<NewsChannelTable> myChannelItems, int from, int to);

        rx.Observable<String> saveChannels(ArrayList<NewsChannelTable> myChannelItems, ArrayList<NewsChannelTable> otherChannelItems);

    }

    /**
     * Binds BasePresenter's type parameters, so view and model are typed as this contract's
     * ChannelView and ChannelModel.
     */
    abstract class ChannelPresenter extends BasePresenter<ChannelView, ChannelModel> {
        public abstract void loadChannels();

        public abstract void moveChannel(ArrayList<NewsChannelTable> myChannelItems, int from, int to);

        public abstract void saveChannels(ArrayList<NewsChannelTable> myChannelItems, ArrayList<NewsChannelTable> otherChannelItems);
    }
}
