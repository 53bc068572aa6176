/*
 * Pairs each event status with its apiKey string.
 */
package galvatro

enum class GalvaTroStatus(val apiKey: String) {
    Scheduled("standby"),
    Finished("successful");

    companion object
}
