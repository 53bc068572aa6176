package app.ranking

enum class RankingTier(val min: Int) {
    /**
     * Order matters: entries are listed from highest minimum down, so the first match is the best
     * tier.
     */
    A(100),B(50),C(25),D(20),E(10),F(5),G(1);

    companion object {
        // First tier whose minimum the points reach, lowest tier otherwise
        fun fromPoints(point: Int) = entries.firstOrNull { point >= it.min } ?: G
    }
}
