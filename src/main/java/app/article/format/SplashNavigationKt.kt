/*
 * Starts the home screen through a TaskStackBuilder that holds only the intent the factory builds
 * for this context.
 */
package app.article.format

import android.app.TaskStackBuilder
import android.content.Context
import app.intents.HomeIntentFactory

fun Context.navigateWithBackStack(splashDirections: HomeIntentFactory) =
    splashDirections.createHomeIntent(this).let {
        TaskStackBuilder.create(this).addNextIntent(it).startActivities()
    }
