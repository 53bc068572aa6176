/*
 * Offers every non-default CountryCode, each shown by its own label.
 */
package app.article.list

import android.content.Context
import app.article2.CountryCode

class PlatformSpinnerAdapter(
    context: Context,
) : CellArrayAdapter(
    context,
    cells = CountryCode.getNotDefaultValues().map { type ->
        CellArrayAdapter.Cell(type = type, string = type.label)
    },
)
