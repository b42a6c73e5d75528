package com.yf.module_basetool.utils;

import okhttp3.Call;

/**
 * Glide's loader for http(s) images over OkHttp (Glide's okhttp3 integration), under the name the
 * application registers.
 */
public class OkHttpUrlLoader extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader {

    public OkHttpUrlLoader(Call.Factory client) {
        super(client);
    }

    public static class Factory extends com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory {

        public Factory(Call.Factory client) {
            super(client);
        }
    }
}
