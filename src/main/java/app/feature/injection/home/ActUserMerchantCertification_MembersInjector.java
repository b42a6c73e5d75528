/*
 * Sets the action field, not a field named presenter, of an ActUserMerchantCertification to a
 * FilePresenter from the provider.
 */
package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMerchantCertification_MembersInjector implements MembersInjector<ActUserMerchantCertification> {
    /**
     * Named to match the target field; set by the one-argument constructor.
     */
    public Provider<FilePresenter> actionProvider;

    public ActUserMerchantCertification_MembersInjector(Provider<FilePresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(ActUserMerchantCertification instance) {
        injectAction(instance, actionProvider.get());
    }

    public ActUserMerchantCertification_MembersInjector() {
    }

    /**
     * Direct assignment to the action field.
     */
    public static void injectAction(ActUserMerchantCertification instance, FilePresenter action) {
        instance.action = action;
    }
}
