/*
 * Checks and requests the microphone and camera runtime permissions as one pair. hasPermissions is
 * true only when both are granted. requestAllPermissions asks for both in a single system dialog.
 * isAllGranted reads the resulting grant array in the permission result callback.
 */
package app.core

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    private fun getAudioPermission(): String = Manifest.permission.RECORD_AUDIO

    private fun getCameraPermission(): String = Manifest.permission.CAMERA

    private fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Uses the fixed request code 100, which comes back in the activity's permission result
     * callback.
     */
    private fun requestPermissionList(activity: Activity, permissions: List<String>) {
        ActivityCompat.requestPermissions(
            activity,
            Array(permissions.size) { permissions[it] },
            100
        )
    }

    /**
     * An empty result array counts as not granted, which happens when a request is cancelled.
     */
    fun isAllGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Returns false if either permission is missing.
     */
    fun hasPermissions(context: Context): Boolean =
        listOf(
            getAudioPermission(),
            getCameraPermission()
        ).all { isPermissionGranted(context, it) }

    /**
     * Both permissions are requested every time, even one that is already granted.
     */
    fun requestAllPermissions(activity: Activity) {
        requestPermissionList(
            activity,
            listOf(
                getAudioPermission(),
                getCameraPermission()
            )
        )
    }
}
