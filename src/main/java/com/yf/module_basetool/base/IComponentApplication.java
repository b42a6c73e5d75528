package com.yf.module_basetool.base;

import android.app.Application;

/**
 * A module's own start-up, run by the application after its common set-up.
 */
public interface IComponentApplication {

    void init(Application application);
}
