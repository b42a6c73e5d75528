package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * A message's page: marks the message read.
 */
public interface NewsDetailPresenter extends BasePresenter<NewsDetailView> {

    void markNewsRead(String customerId, String type, String messageId);
}
