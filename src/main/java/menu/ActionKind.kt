package menu

import android.os.Parcelable

/**
 * The kind of action a menu cell stands for; each kind parcels itself so that a menu can be
 * handed to its dialog and back.
 */
interface ActionKind : Parcelable
