package notice

/**
 * @param name 名
 * @param image 画像URL
 * */
data class NoticeOrigin(
    val name: String,
    val image: String,
)
