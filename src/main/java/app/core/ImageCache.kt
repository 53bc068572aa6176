/*
 * Keeps image bytes in memory, keyed by URL with the query string removed. put evicts the entries
 * with the oldest access time until the total byte count is back under the limit, and get
 * refreshes an entry's access time so it survives eviction longer.
 */
package app.core

import app.common.view.toUnixSeconds
import java.util.Date

object ImageCache {
    /**
     * Sorts ascending by access second, so the oldest entry comes first.
     */
    class AccessTimeComparator : Comparator<Pair<String, CacheData>> {
        override fun compare(o1: Pair<String, CacheData>, o2: Pair<String, CacheData>): Int {
            return compareValues(o1.second.unixSec, o2.second.unixSec)
        }
    }

    data class CacheData(
        val byteArray: ByteArray,
        var useCount: Int,
        var unixSec: Long
    )

    private val CACHE_MAX_SIZE = 30000000 // 30MB
    private val cacheMap = mutableMapOf<String, CacheData>()

    /**
     * Sums every entry again on each call, which eviction does after each removal.
     */
    private fun totalSize(): Int = cacheMap.values.sumOf { it.byteArray.size }

    /**
     * キャッシュに追加
     * パラメーターを除去して保存する
     */
    fun put(url: String, byteArray: ByteArray) {
        // Because the check normalizes the URL, the same image with a different query keeps its
        // first bytes.
        if (contains(url)) return
        cacheMap[url.normalizeUrl()] = CacheData(byteArray, 0, Date().toUnixSeconds())

        // The new entry has the latest time and was inserted last, so it is removed last. If it
        // alone exceeds 30 MB, every entry including it is removed.
        if (totalSize() > CACHE_MAX_SIZE) {
            // アクセス時間の古い順から削除
            val removeKeys = cacheMap
                .toList()
                .sortedWith(ImageCache.AccessTimeComparator())
                .map { it.first }
                .iterator()
            while (removeKeys.hasNext()) {
                val key = removeKeys.next()
                cacheMap.remove(key)
                if (totalSize() <= CACHE_MAX_SIZE) break
            }
        }
    }


    fun clear() = cacheMap.clear()

    /**
     * Keeps the text before the first "?", so "a.png?w=1" becomes "a.png".
     */
    fun String.normalizeUrl(): String = this.split("?")[0]
    fun remove(url: String) {
        cacheMap.remove(url.normalizeUrl())
    }

    fun contains(url: String): Boolean = cacheMap.containsKey(url.normalizeUrl())
    /**
     * A miss returns an empty array rather than null, so a miss cannot be told apart from cached
     * empty bytes.
     */
    operator fun get(url: String): ByteArray {
        return when(val entry = cacheMap[url.normalizeUrl()]){
            null -> byteArrayOf()
            else -> {
                entry.useCount++
                entry.unixSec = Date().toUnixSeconds()
                entry.byteArray
            }
        }
    }
}
