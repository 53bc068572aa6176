package app.article.list

import android.content.Context
import app.common.res.StringRes
import profile.attributes.Prefecture

/**
 * One spinner entry per prefecture, in declaration order (so an entry's position is its ordinal);
 * with showUnknown the default entry reads as unknown, otherwise it shows its own label.
 */
class DropdownAdapter(
    context: Context,
    showUnknown: Boolean,
) : CellArrayAdapter(
    context,
    cells = Prefecture.values().map { prefecture ->
        CellArrayAdapter.Cell(
            type = prefecture,
            string = if (prefecture.isDefault() && showUnknown) {
                context.getString(StringRes.unknownLabel)
            } else {
                prefecture.getLabel(context)
            },
        )
    },
)
