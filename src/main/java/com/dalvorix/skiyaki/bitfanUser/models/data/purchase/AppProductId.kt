package com.dalvorix.skiyaki.bitfanUser.models.data.purchase

import android.content.Context
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class AppProductId(
    open val longId: String
) : Parcelable {

    /**
     * The id without this package's prefix, so it differs per installed package.
     */
    fun getFullId(context: Context): String {
        return longId.removePrefix(getPackagePrefix(context))
    }

    companion object {
        /**
         * Yields the app package name followed by a dot, used as the prefix passed with longId.
         */
        private fun getPackagePrefix(context: Context ): String {
            return "${context.packageName}."
        }
    }
}
