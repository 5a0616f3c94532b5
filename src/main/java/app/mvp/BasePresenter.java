/*
 * Base for presenters: attach stores the view and model, then calls the empty onAttach hook so
 * subclasses can act once both are set.
 */
package app.mvp;

import android.content.Context;

public abstract class BasePresenter<T, E> {
    public Context context;
    public T view;
    public E model;

    public void attach(T view, E model) {
        this.view = view;
        this.model = model;
        onAttach();
    }


    public void onAttach() {
    }

    public void onDetach() {
    }

}
