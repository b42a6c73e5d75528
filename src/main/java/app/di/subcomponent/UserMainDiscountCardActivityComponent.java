package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;

/**
 * Injects ActUserMainDiscountCard; AppComponentImpl implements it and its Builder.
 */
public interface UserMainDiscountCardActivityComponent extends AndroidInjector<ActUserMainDiscountCard> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMainDiscountCard> {
    }
}
