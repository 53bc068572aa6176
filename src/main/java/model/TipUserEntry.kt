package model

/** A follower entry of the follower lists, under the name the list fetcher gives it. */
typealias TipUserEntry = app.follower.Follower
