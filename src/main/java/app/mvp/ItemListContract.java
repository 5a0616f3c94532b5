/*
 * Types for a paged list of ArticleInfo items: ItemListPresenter is typed to the view and model
 * below, fetchItems takes a channel id and page, and the view can hide its refresh indicator.
 */
package app.mvp;

import com.solvalin.oldphotorp.example.ArticleInfo;

import java.util.List;

public interface ItemListContract {

    interface ItemListView extends BaseView {
        void showItems(List<ArticleInfo> items);

        void hideRefresh();
    }

    interface ItemListModel extends BaseModel {
        rx.Observable<List<ArticleInfo>> fetchItems(String channelId, int page);
    }


    abstract class ItemListPresenter extends BasePresenter<ItemListView, ItemListModel> {
        public abstract void loadItems(String channelId, int page);
    }
}
