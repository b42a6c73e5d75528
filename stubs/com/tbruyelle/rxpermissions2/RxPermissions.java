// Stands in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2): request(permissions) asks the
// system, through ActivityCompat.requestPermissions, for those not yet granted, and emits one
// Boolean: true only when every permission is granted once asked (under Robolectric, the grants
// ShadowApplication holds decide).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Emits one Boolean per request, checking each permission with ContextCompat against the given
 * activity, or against the fragment's activity when built from a fragment.
 */
public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            Activity host = activity != null ? activity : fragment.getActivity();
            List<String> missing = missing(host, permissions);
            if (missing.isEmpty()) {
                return true;
            }
            ActivityCompat.requestPermissions(host, missing.toArray(new String[0]), REQUEST_CODE);
            // Unlike RxPermissions, which waits for the user's answer before emitting, this checks
            // the grants again straight after asking, because requestPermissions returns before
            // any reply.
            return missing(host, permissions).isEmpty();
        });
    }

    private static List<String> missing(Activity host, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
