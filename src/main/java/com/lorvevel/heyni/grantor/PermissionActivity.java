/*
 * Runs one runtime-permission request in an invisible activity and reports the outcome to the
 * listener registered under the key the intent carries. onCreate asks the system, and
 * onRequestPermissionsResult collects the refused permissions. Those go straight to report unless
 * a tip is present; then a dialog either reports them or opens the app's settings page, and
 * onActivityResult checks the permissions again on return. report takes the listener out of
 * PermissionsUtil.listeners and finishes, so each request ends in exactly one listener call or
 * none.
 */
package com.lorvevel.heyni.grantor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Invisible screen that runs one PermissionsUtil request and hands the outcome to its listener.
 */
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Package-private so that PermissionsUtil can fill the launching intent with the same keys.
     */
    static final String EXTRA_KEY = "key";
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_TIP = "tip";
    /**
     * The two request codes tell the permission dialog's result apart from the return from the
     * settings page.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_SETTINGS = 2;

    /**
     * The full requested list from the intent, kept because the grant report and the settings
     * recheck both need all of it, not only the refused part.
     */
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A recreated instance, for example after rotation, skips this so a second system dialog
        // is not stacked on the first; the pending result is delivered to the new instance.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
        }
    }

    /**
     * The parameter hides the field here; this.permissions is the full requested list. Example:
     * CAMERA and RECORD_AUDIO with results GRANTED and DENIED give denied = [RECORD_AUDIO], which
     * is reported at once when no tip was passed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        final List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionsUtil.TipInfo tip = (PermissionsUtil.TipInfo) getIntent().getSerializableExtra(EXTRA_TIP);
        // An all-granted result reports an empty array, which report turns into permissionGranted
        // with the full list.
        if (permissions.length == 0 || denied.isEmpty() || tip == null) {
            // An empty result means the request was interrupted, which counts as a refusal.
            report(permissions.length == 0 ? this.permissions : denied.toArray(new String[0]));
            return;
        }
        // The dialog cannot be dismissed, so only one of its two buttons decides how the request
        // ends.
        new AlertDialog.Builder(this)
                .setTitle(tip.title)
                .setMessage(tip.content)
                .setCancelable(false)
                .setNegativeButton(tip.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        report(denied.toArray(new String[0]));
                    }
                })
                .setPositiveButton(tip.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null)), REQUEST_SETTINGS);
                    }
                })
                .show();
    }

    /**
     * The settings page's result code is ignored; every requested permission is checked again,
     * since the user may have granted only some of them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SETTINGS) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (!PermissionsUtil.hasPermission(this, permission)) {
                    denied.add(permission);
                }
            }
            report(denied.toArray(new String[0]));
        }
    }

    /**
     * Grants all when denied is empty, then closes.
     */
    private void report(String[] denied) {
        // Removing the entry means a key is answered at most once and the map does not keep the
        // listener. If the static map was emptied, as after the process was restarted, nobody is
        // told, but the screen still closes.
        PermissionListener listener = PermissionsUtil.listeners.remove(getIntent().getStringExtra(EXTRA_KEY));
        if (listener != null) {
            if (denied.length == 0) {
                listener.permissionGranted(permissions);
            } else {
                listener.permissionDenied(denied);
            }
        }
        finish();
    }
}
