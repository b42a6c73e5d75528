package app.merchant.presenter;

import app.contract2.NoticePresenter;
import app.contract2.NoticeView;

import javax.inject.Inject;

/**
 * The main shell's presenter: it only holds the shell while it is shown; the shell's pages load
 * their own data.
 */
public class NoticePresenterImpl implements NoticePresenter {
    public NoticeView view;

    @Inject
    public NoticePresenterImpl() {
    }

    @Override
    public void takeView(NoticeView view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
