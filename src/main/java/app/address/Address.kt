/*
 * Immutable postal address record; getters expose prefecture, city and street line, while the two
 * zip parts have no getter and surface only through generated data-class members.
 */
package app.address

data class Address(
    private val zip1: String,
    private val zip2: String,
    private val prefectureId: String,
    private val prefectureName: String,
    private val city: String,
    private val address: String,
) {
    fun getAddress(): String {
        return address
    }

    fun getCity(): String {
        return city
    }

    fun getPrefectureId(): String {
        return prefectureId
    }

    fun getPrefectureName(): String {
        return prefectureName
    }
}
