package app.link

/** A page's preview as LinkPreviewParser reads it: the url, its title, description, image and icon urls. */
data class LinkPreview(
    val siteUrl: String,
    val thumbnailTitle: String,
    val previewBody: String,
    val thumbnailGraphic: String,
    val faviconIcon: String,
)
