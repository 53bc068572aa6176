/*
 * Decides whether a dotted version string is above the fixed minimum 5.15.1 by comparing major and
 * then minor: 6.0.0 and 5.16.0 give true, while 5.15.9 and 5.15.1 give false.
 */
package app.currency

import app.log.Logger

data class StoreVersion(
    private val version: String,
) {
    fun isNewerThanMinimum(): Boolean {
        try {
            if (version.isBlank()) return false
            val versions = version.split(".")
            // Only three-part strings are compared, so "5.16" gives false.
            if (versions.size != 3) return false
            val minVersions = "5.15.1".split(".")
            if (minVersions.size != 3) return false
            // まず主バージョンを比較
            if (versions[0].toInt() > minVersions[0].toInt()) return true
            // 主バージョンが同じ場合、副バージョンを比較
            if (versions[0].toInt() == minVersions[0].toInt() && versions[1].toInt() > minVersions[1].toInt()) {
                return true
            }
        } catch (e: Exception) {
            // A non-numeric part makes toInt throw, which lands here and is logged before false is
            // returned.
            Logger.AppLogger.error("Compare Version is Error Occurred:$e")
        }
        return false
    }
}
