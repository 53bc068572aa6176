/*
 * Holds a replaceable ServerClock, which starts from a default AppDate.
 */
package app.time

class ClockHolder {
    private var value = ServerClock()
    fun setValue(value: ServerClock) {
        this.value = value
    }
}
