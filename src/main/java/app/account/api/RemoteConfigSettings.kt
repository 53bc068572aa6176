package app.account.api

/**
 * How often RemoteConfigManager may fetch the remote config.
 */
class RemoteConfigSettings(val minimumFetchIntervalInSeconds: Long)
