package uri

import android.net.Uri
import app.common.view.isEmptyUri as isEmptyUriOf

/** True for Uri.EMPTY, what the pickers answer when nothing was picked (see [app.common.view.isEmptyUri]). */
fun Uri.isEmptyUri(): Boolean = this.isEmptyUriOf()
