// Stand-in for XXPermissions (com.hjq.permissions), not served by any registry: the old OnPermission
// API. Runtime permissions are checked with ContextCompat and the missing ones asked for through a
// headless fragment; MANAGE_EXTERNAL_STORAGE (API 30+) and REQUEST_INSTALL_PACKAGES (API 26+) are
// granted only on a settings page, so when missing they come back denied with quick = true.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {
    private static final String INSTALL = "android.permission.REQUEST_INSTALL_PACKAGES";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(FragmentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... names) {
        Collections.addAll(permissions, names);
        return this;
    }

    public void request(OnPermission callback) {
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            // Permissions granted only on a settings page are never asked for here and come back
            // denied, while the library opens their settings page itself during the request.
            if (!isGranted(activity, p) && !isSpecial(p)) ask.addAll(runtimeNames(p));
        }
        if (ask.isEmpty()) {
            deliver(callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.callback = callback;
        fragment.ask = ask.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    private void deliver(OnPermission callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean quick = false;
        for (String p : permissions) {
            if (isGranted(activity, p)) {
                granted.add(p);
                continue;
            }
            denied.add(p);
            if (isSpecial(p)) quick = true;
            else for (String r : runtimeNames(p)) quick |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, r);
        }
        if (!granted.isEmpty()) callback.hasPermission(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.noPermission(denied, quick);
    }

    public static boolean hasPermission(Context context, String... names) {
        for (String p : names) {
            if (!isGranted(context, p)) return false;
        }
        return true;
    }

    public static void startPermissionActivity(Activity activity, List<String> denied) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        String action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        if (denied.contains(Permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
        } else if (denied.contains(INSTALL) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
        }
        activity.startActivity(new Intent(action, uri));
    }

    private static boolean isSpecial(String p) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                || INSTALL.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    // below API 30 all-files access is the two storage permissions
    private static List<String> runtimeNames(String p) {
        return Permission.MANAGE_EXTERNAL_STORAGE.equals(p) ? Arrays.asList(READ, WRITE) : Collections.singletonList(p);
    }

    private static boolean isGranted(Context context, String p) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        if (INSTALL.equals(p)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
        }
        for (String r : runtimeNames(p)) {
            if (ContextCompat.checkSelfPermission(context, r) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static final class RequestFragment extends Fragment {
        XXPermissions request;
        OnPermission callback;
        String[] ask;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // kept across rotation so the answer still reaches the callback
            setRetainInstance(true);
            if (request != null) requestPermissions(ask, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) request.deliver(callback);
        }
    }
}
