package violation

import androidx.fragment.app.DialogFragment

/**
 * Base of the report dialogs.
 */
abstract class BaseDialogFragment : DialogFragment()
