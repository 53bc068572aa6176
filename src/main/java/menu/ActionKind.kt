package menu

import android.os.Parcelable

/** A kind of action that a menu cell carries; each set of actions is an enum that writes itself to a parcel. */
interface ActionKind : Parcelable
