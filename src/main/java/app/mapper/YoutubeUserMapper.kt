/*
 * Converts a user response into YoutubeUser by mapping every item to an Item that holds its id and
 * a Snippet carrying only the title.
 */
package app.mapper

import app.youtube.Item
import app.youtube.Snippet
import app.youtube.YoutubeUser
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.ItemResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.SnippetResponse
import com.dalvorix.skiyaki.bitfanUser.network.user.sns.YoutubeUserResponse

fun ItemResponse.toItem(): Item =
    Item(id, snippet.toSnippet())

fun SnippetResponse.toSnippet(): Snippet =
    Snippet(title)

fun YoutubeUserResponse.toYoutubeUser(): YoutubeUser =
    YoutubeUser(items.map { it.toItem() })
