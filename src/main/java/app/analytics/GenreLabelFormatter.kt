package app.analytics

import app.article2.CountryCode
import app.common.view.nonBlankItems
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.Genre
import java.util.Locale

// Formats a label from the country code and genre
object GenreLabelFormatter {

    fun formatCountryGenre(country: CountryCode, genre: Genre?): String {
        // Example: country JP and genre "Pop" give "JP , Pop"; a null or blank genre gives just
        // "JP".
        val label = country.name.uppercase(Locale.ENGLISH)
        return listOfNotNull(label, genre?.value).nonBlankItems().joinToString(" , ")
    }
}
