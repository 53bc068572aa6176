/*
 * Models who may see a piece of content as a sealed set of scopes. Three are fixed singletons, and
 * two are owner-scoped classes that carry a name, a highest-course flag, a publication flag and an
 * open date. Callers build scopes through create, or through fromCode when only a code is known;
 * create picks the subtype from the code string by exact match or by prefix. Equality rests on
 * code, and the flag properties let callers branch on the kind of scope without type checks.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data

import android.os.Parcel
import android.os.Parcelable
import com.dalvorix.skiyaki.bitfanUser.models.data.owner.OwnerScoped
import java.util.Objects
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed class DisclosureScope() : Parcelable {

    companion object {
        /**
         * Fills every other field with fixed defaults: not free, empty name, published and a
         * default AppDate(). Rank 0 means any Paid or Pro result is marked as the highest course.
         */
        fun fromCode(code: String): DisclosureScope {
            return create(
                code = code,
                isFree = false,
                name = "",
                rank = 0,
                published = true,
                openDate = AppDate()
            )
        }

        fun create(
            code: String,
            isFree: Boolean,
            name: String,
            rank: Int,
            published: Boolean,
            openDate: AppDate
        ): DisclosureScope = when {
            // Branches are tried in order and unknown codes fall back to All. For example,
            // "bitfan_course_x" gives Paid, "member_x" gives Pro, "has_ticket" gives Ticket and
            // "xyz" gives All.
            code == All.code -> All
            code == Follower.code -> Follower
            // Only rank 0 sets isHighestCourse, so rank 2 gives false. Paid takes no isFree
            // argument, so the isFree passed to create is ignored here.
            code.startsWith(Paid.PREFIX) -> Paid(
                code = code,
                isHighestCourse = rank.isRankZero(),
                name = name,
                published = published,
                openDateUnixSec = openDate.toEpochSecond()
            )
            code.startsWith(Pro.PREFIX) -> Pro(
                code = code,
                isHighestCourse = rank.isRankZero(),
                isFree = isFree,
                name = name,
                published = published,
                openDateUnixSec = openDate.toEpochSecond()
            )
            code == Ticket.code -> Ticket
            else -> All
        }

        // Rank 0 marks the highest course.
        private fun Int.isRankZero(): Boolean = this == 0
    }

    abstract val code: String
    abstract val isHighestCourse: Boolean
    abstract val isFree: Boolean

    // Owner scopes carry their own publication flag; every other scope counts as published.
    val isPublished: Boolean
        get() = if (this is OwnerScoped) isActive() else true

    val isFollower: Boolean get() = this == Follower
    val isPaid: Boolean get() = this is Paid
    val isPro: Boolean get() = this is Pro
    val isTicket: Boolean get() = this == Ticket
    val isOwnerScope: Boolean get() = this is OwnerScoped
    val isFreePro: Boolean get() = this is Pro && this.isFree
    /**
     * True for every scope except All.
     */
    val isSpecific: Boolean get() = this.isFollower || this.isPaid || this.isPro || this.isTicket

    /** Locked to followers: following the owner opens it. */
    fun isLorderioLocked(): Boolean = isFollower

    /** Locked to ticket holders: the owner's page sells the ticket. */
    fun isTicketLocked(): Boolean = isTicket

    /**
     * Only code is compared, so two Pro scopes with code "member_a" but different names or dates
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisclosureScope) return false
        return this.code == other.code
    }

    override fun hashCode(): Int {
        // The hash combines the runtime class name with code.
        return Objects.hash(this.javaClass.name, this.code)
    }

    @Parcelize
    @Serializable
    object All : DisclosureScope() {
        override val code: String get() = "all"
        override val isHighestCourse: Boolean get() = false
        override val isFree: Boolean get() = true
    }

    @Parcelize
    @Serializable
    object Follower : DisclosureScope() {
        override val code: String get() = "follower"
        override val isHighestCourse: Boolean get() = false
        override val isFree: Boolean get() = true
    }

    @Parcelize
    @Serializable
    class Paid(
        override val code: String,
        override val isHighestCourse: Boolean,
        override val name: String,
        val published: Boolean,
        private val openDateUnixSec: Long
    ) : DisclosureScope(), OwnerScoped {

        /**
         * A Paid scope is never free.
         */
        override val isFree: Boolean get() = false
        /**
         * Always taken from the open date given at creation; create passes
         * openDate.toEpochSecond() into this field.
         */
        override val epochSeconds get() = openDateUnixSec

        override fun isActive(): Boolean = published

        companion object {
            const val PREFIX = "bitfan_course_"
        }
    }

    @Parcelize
    @Serializable
    class Pro(
        override val code: String,
        override val isHighestCourse: Boolean,
        override val isFree: Boolean,
        override val name: String,
        val published: Boolean,
        private val openDateUnixSec: Long
    ) : DisclosureScope(), OwnerScoped {

        /**
         * Returns the open date as the seconds value stored at creation.
         */
        override val epochSeconds get() = openDateUnixSec

        /**
         * Supplies the publication flag that isPublished reads for owner scopes.
         */
        override fun isActive(): Boolean = published

        companion object {
            const val PREFIX = "member_"
        }
    }

    @Parcelize
    @Serializable
    object Ticket : DisclosureScope() {
        /**
         * create matches this code exactly, after both prefix checks have failed.
         */
        override val code: String get() = "has_ticket"
        override val isHighestCourse: Boolean get() = false
        override val isFree: Boolean get() = true
    }
}
