package app.common.presenter;

import app.common.contract.NewsPresenter;
import app.common.contract.NewsView;

/**
 * The messages screen's presenter: it holds the screen; the tab's list asks the server through
 * NewsListPresenterImpl.
 */
public class NewsPresenterImpl implements NewsPresenter {

    public NewsView view;

    @Override
    public void takeView(NewsView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
