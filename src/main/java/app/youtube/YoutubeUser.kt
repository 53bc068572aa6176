/*
 * Each listed channel item carries an id and a snippet that holds its title.
 */
package app.youtube

/** The caller's own YouTube channels, as youtube/v3/channels lists them. */
data class YoutubeUser(val items: List<Item>)

data class Item(val id: String, val snippet: Snippet)

data class Snippet(val title: String)
