package app.article2

/** The owner of a channel, as the feed, articles and member screens name it. */
typealias ChannelOwner = Owner
