package app.sns

data class GarreZa(
    val id: Long,
    val accountName: String?,
    val displayName: String,
    val url: String,
    val type: GarreZaType
)
