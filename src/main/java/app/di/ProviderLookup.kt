/*
 * Fetches a graph entry point from any Context, which reaches the application's graph through it.
 */
package app.di

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** Looks up an entry point of the application's graph (Hilt's EntryPointAccessors.fromApplication). */
object ProviderLookup {
    fun <T : Any> get(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)
}
