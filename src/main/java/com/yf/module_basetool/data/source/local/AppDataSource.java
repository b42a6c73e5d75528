package com.yf.module_basetool.data.source.local;

/**
 * The app's own start state: its version, the first start, and the privacy policy having been read.
 */
public interface AppDataSource {

    int getCurrentVersionCode();

    void setFirstIntoApp(boolean isFirstIntoApp);

    boolean isFirstIntoApp();

    void setPersonPolicyRead(boolean read);

    boolean personPolicyRead();
}
