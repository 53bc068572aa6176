package app.article.list

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * One reason of the violation report dialog, added to its option group.
 */
class ViolationRadioButton(context: Context) : AppCompatRadioButton(context)
