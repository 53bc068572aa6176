/*
 * Offers every Gender value. The default value shows the generic default-option string, and the
 * others show their own label resources.
 */
package app.article.list

import android.content.Context
import app.common.res.StringRes
import profile.attributes.Gender

class PlayModeSpinnerAdapter(
    context: Context,
) : CellArrayAdapter(
    context,
    cells = Gender.values().map { gender: Gender ->
        CellArrayAdapter.Cell(
            type = gender,
            string = context.getString(
                if (gender.isDefault()) StringRes.default_option else gender.labelResId,
            ),
        )
    },
)
