/*
 * Feedback callbacks shared by every screen view: loading, error and message.
 */
package app.mvp;

public interface BaseView {
    void showLoading();

    void showError(String msg);

    void showMessage(String msg);
}
