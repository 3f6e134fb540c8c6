/*
 * Callback contract for a permission request: one method receives the permissions that were
 * granted, the other those that were denied.
 */
package com.lorvevel.heyni.grantor;

import android.support.annotation.NonNull;

public interface PermissionListener {
    /**
     * 存在的权限都已经被授予
     */
    void permissionGranted(@NonNull String[] permissions);

    /**
     * 权限被拒绝
     */
    void permissionDenied(@NonNull String[] permissions);

}
