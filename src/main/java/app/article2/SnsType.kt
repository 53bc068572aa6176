/*
 * Only two services exist, so code that matches on SnsType covers both cases.
 */
package app.article2

/**
 * The SNS services an owner can link to the channel.
 */
enum class SnsType {
  Instagram,
  Youtube
}
