// Stand-in for AndroidUtilCode's PermissionUtils (com.blankj.utilcode, not served for support apps): only the members zkt calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: PermissionUtils.permission(...).callback(...).request().
 * If all are granted already the callback hears onGranted at once. Otherwise the missing ones are
 * asked for from the top activity (through a headless fragment, so the answer comes back here) and
 * the callback hears onGranted if all were then granted, else onDenied.
 */
public final class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final int REQUEST_CODE = 1;

    private final String[] mPermissions;
    private SimpleCallback mSimpleCallback;

    private PermissionUtils(String... permissions) {
        mPermissions = permissions;
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        mSimpleCallback = callback;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mSimpleCallback != null) {
                mSimpleCallback.onGranted();
            }
            return;
        }
        FragmentManager fragmentManager = ((FragmentActivity) Utils.getTopActivity()).getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.mRequest = this;
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    private void onResult(int[] grantResults) {
        if (mSimpleCallback == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mSimpleCallback.onDenied();
                return;
            }
        }
        mSimpleCallback.onGranted();
    }

    public interface SimpleCallback {

        void onGranted();

        void onDenied();
    }

    /**
     * Receives the answer to one request, hands it on, and removes itself.
     */
    public static class PermissionFragment extends Fragment {

        PermissionUtils mRequest;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mRequest != null) {
                mRequest.onResult(grantResults);
            }
        }
    }
}
