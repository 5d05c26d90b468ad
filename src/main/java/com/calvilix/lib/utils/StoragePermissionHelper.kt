/*
 * Checks broad storage access and, when it is missing, opens the matching system settings screen
 * so the user can grant it.
 */
package com.calvilix.lib.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.core.content.ContextCompat

object StoragePermissionHelper {
    /**
     * 是否有所有文件访问权限
     */
    fun checkAllFilesAccess(context: Context): Boolean {
        // Above Q, all-files access via isExternalStorageManager is required; on Q exactly, the
        // WRITE_EXTERNAL_STORAGE runtime permission; below Q the method always returns true.
        val isRGreater = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
        val isPermission =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        if ((isRGreater && !Environment.isExternalStorageManager()) || isPermission) {
            val uri = Uri.fromParts("package", context.packageName, null)
            val intent = if (isRGreater) {
                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            }
            context.startActivity(intent)
            // false means a settings screen has just been opened; it does not report what the user
            // then chose.
            return false
        }
        return true
    }
}
