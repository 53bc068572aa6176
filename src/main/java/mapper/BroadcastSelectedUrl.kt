package mapper

import app.broadcast.Broadcast
import app.currency.SelectedUrl

/** The broadcast's thumbnail as the edit forms hold it: a picked image (none yet) or its url. */
fun Broadcast.toSelectedUrl(): SelectedUrl = SelectedUrl.fromUrl(thumbnail)
