package app.article.list

import android.content.Context
import profile.attributes.Prefecture

/**
 * One spinner entry per prefecture, labelled with its name; the default (unset) entry leads the
 * list only when [withDefault] is true.
 */
class DropdownAdapter(
    context: Context,
    withDefault: Boolean,
) : CellArrayAdapter(
    context,
    cells = Prefecture.values().filter { withDefault || !it.isDefault() }.map { prefecture ->
        CellArrayAdapter.Cell(type = prefecture, string = prefecture.getLabel(context))
    },
)
