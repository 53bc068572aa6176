package notice

/**
 * @param feedOwnerCode オーナーコード
 * @param name オーナー名
 * @param iconImage アイコン画像URL
 * */
data class NoticeInfoMessageOwner(
    val feedOwnerCode: String = "",
    val name: String = "",
    val iconImage: String = "",
)
