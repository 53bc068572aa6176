/*
 * Holds an owner's site settings as a serializable record in which every property has a default,
 * so fields missing from the input decode to those defaults. Derived properties read through the
 * nested stock and allCourses objects. The stock summary and cover helpers pass candidates in
 * priority order to firstNonBlank. Disclosed courses are the course titles whose own flag marks
 * them published.
 */
package com.dalvorix.skiyaki.bitfanUser.models.data.owner

import com.dalvorix.skiyaki.bitfanUser.models.data.AppDate
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleMenu
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.Courses
import com.dalvorix.skiyaki.bitfanUser.models.data.lorderio.LorderioPublishedState
import com.dalvorix.skiyaki.bitfanUser.models.data.language.LanguageSetting
import kotlinx.serialization.Serializable
import app.common.view.firstNonBlank

/**
 * Although hasMember is private, it is still a constructor property, so it is serialized and takes
 * part in the generated equals, hashCode and copy.
 */
@Serializable
data class OwnerLorderio constructor(
    val name: String = "",
    val description: String = "",
    val subdomainName: String = "",
    val iconImage: String = "",
    val movieCapacity: Long = 0L,
    val menus: List<ArticleMenu> = emptyList(),
    val feedOwnerCode: String = "",
    val stock: Stock = Stock(),
    val enableTip: Boolean = false,
    val showTipRanking: Boolean = false,
    val showFanList: Boolean = false,
    val language: LanguageSetting = LanguageSetting.English,
    val publishedState: LorderioPublishedState = LorderioPublishedState.NotPublished,
    val publishedDate: AppDate? = null,
    private val hasMember: Boolean = false,
    val enableTwitterPost: Boolean = false,
    val isSubOwner: Boolean = false,
    val ajustWithdrawalAllowed: Boolean = false,
    val allCourses: Courses = Courses()
) {
    /**
     * Filters on each scope's own isPublished flag, independently of this site's publishedState,
     * and recomputes the list on every read.
     */
    val disclosedCourses: List<DisclosureScope>
        get() = getAllCoursesList().filter { it.isPublished }

    val isStockEnabled: Boolean
        get() = stock.status

    val stockCategoryName: String
        get() = stock.genre.value

    /**
     * The candidates are the stock name first, then the keywords (code, then description).
     */
    val stockSummary: String
        get() = listOf(
                stockName(),
                stockKeywords()
            ).firstNonBlank()

    fun getAllCoursesList(): List<DisclosureScope> = allCourses.courseTitles

    /**
     * Uses isEmpty rather than isBlank, so a name made only of spaces makes this false.
     */
    fun hasOnlyKeywords(): Boolean = stockName().isEmpty() && stockKeywords().isNotEmpty()

    fun isPublished(): Boolean = publishedState.isPublished()

    /** The site's cover: the one set in the app, else the wide one, else the default. */
    fun coverImageUrl(): String =
        listOf(stock.coverImage.wideApp, stock.coverImage.wide, stock.coverImage.default).firstNonBlank()

    /** A cover is already set, so choosing another replaces it (the site settings ask first). */
    fun needsCoverConfirmation(): Boolean = coverImageUrl().isNotBlank()

    private fun stockName(): String = stock.name

    /**
     * The code is tried before the description.
     */
    private fun stockKeywords(): String = listOf(stock.code, stock.description).firstNonBlank()
}
