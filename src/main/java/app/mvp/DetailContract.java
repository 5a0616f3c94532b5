/*
 * Types for a detail screen: DetailPresenter is typed to DetailView and DetailModel, and
 * fetchDetail returns the NewsItem for a docid as an Observable.
 */
package app.mvp;

import com.solvalin.oldphotorp.example.NewsItem;

public interface DetailContract {

    interface DetailView extends BaseView {
        void showDetail(NewsItem newsItem);
    }

    interface DetailModel extends BaseModel {
        rx.Observable<NewsItem> fetchDetail(String docid);
    }


    abstract class DetailPresenter extends BasePresenter<DetailView, DetailModel> {
        public abstract void loadDetail(String docid);
    }
}
