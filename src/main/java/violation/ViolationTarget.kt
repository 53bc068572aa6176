/*
 * Content kinds a report can target; label is the targetType string sent, and Parcelable lets it
 * travel in fragment arguments.
 */
package violation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ViolationTarget(val label: String) : Parcelable {
    FeedOwner("Feed::Owner"),
    ClubArticle("Club::Content"),
    FeedArticle("Feed::Content"),
    ClubComment("Club::Comment"),
    FeedComment("Feed::Comment"),
    GroupChatContent("ChatContent"),
}
