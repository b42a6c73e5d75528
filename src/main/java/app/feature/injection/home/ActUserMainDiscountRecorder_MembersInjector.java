package app.feature.injection.home;

import app.contract2.MessagePresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;

import dagger.MembersInjector;

/**
 * Stores the injected MessagePresenter in the activity's public presenter field.
 */
public final class ActUserMainDiscountRecorder_MembersInjector implements MembersInjector<ActUserMainDiscountRecorder> {
    public ActUserMainDiscountRecorder_MembersInjector() {
    }

    public static void injectDependency(ActUserMainDiscountRecorder instance, MessagePresenter presenter) {
        instance.presenter = presenter;
    }
}
