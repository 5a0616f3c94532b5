/*
 * Types for a paged summary list: SummaryPresenter is typed to SummaryView and SummaryModel,
 * fetchSummaries takes a channel name, id and page, and the view shows either summaries or an
 * empty state.
 */
package app.mvp;

import com.solvalin.oldphotorp.example.ArticleInfo;

import java.util.List;

public interface SummaryContract {

    interface SummaryView extends BaseView {
        void showSummaries(List<ArticleInfo> newsSummaries);

        void showEmpty();
    }

    interface SummaryModel extends BaseModel {
        rx.Observable<List<ArticleInfo>> fetchSummaries(String channelName, String channelId, int page);
    }


    abstract class SummaryPresenter extends BasePresenter<SummaryView, SummaryModel> {
        public abstract void loadSummaries(String channelName, String channelId, int page);
    }
}
