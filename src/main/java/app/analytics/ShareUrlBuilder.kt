/*
 * Builds page URLs by reading a base URL and a path from string resources and joining them as
 * base/path, then adding "?" with QueryParam pairs joined by "&" and an optional "#fragment".
 * Getters choose baseUrl, appBaseUrl or layoutBaseUrl as the base, or take a full URL from a
 * formatted resource. Most add layout_type=app, while getHelpUrl and getTosUrl add nothing.
 * buildSharedUrl instead appends through Uri.Builder. LanguageParam keeps its value in the shared
 * object, so it must be set just before it is rendered.
 */
package app.analytics

import android.content.Context
import android.net.Uri
import app.common.res.StringRes

// Builds web page URLs with the app's query parameters
object ShareUrlBuilder {
    /** The builder under the form that callers reach it by (`ShareUrlBuilder.instance.getXUrl(...)`). */
    val instance: ShareUrlBuilder get() = this


    /**
     * format renders key=value using the value exactly as getValue returns it, with no
     * percent-encoding. getValue takes a Context, though neither subclass here reads it.
     */
    sealed class QueryParam {
        abstract val key: String

        abstract fun getValue(context: Context): String

        fun format(context: Context): String = "$key=${getValue(context)}"

        object LanguageParam : QueryParam() {

            /**
             * Shared by every caller because LanguageParam is an object. The code set by
             * withLanguage stays until the next call, and is empty before the first one.
             */
            private var languageCode: String = ""

            override val key = "lang"

            override fun getValue(context: Context): String = languageCode

            /**
             * Returns the same singleton, so it can be set and placed into a query list in one
             * expression, as getOfficialUrl does.
             */
            fun withLanguage(code: String): LanguageParam {
                languageCode = code
                return this
            }
        }

        /**
         * Always renders layout_type=app.
         */
        object LayoutParam : QueryParam() {

            override val key = "layout_type"

            override fun getValue(context: Context): String = "app"

        }
    }

    /**
     * Wraps the single path into a one-segment list. The path may itself hold slashes, as
     * getStockUrl's "path/code" does, and is inserted unchanged.
     */
    private fun buildEncodedUrl(
        context: Context,
        baseUrl: String,
        path: String,
        query: List<QueryParam> = emptyList(),
        fragment: String = "",
    ): String =
        buildUrlWithPath(context, baseUrl, listOf(path), query, fragment)

    // Private URL generation helper functions
    private fun buildUrlWithQuery(
        context: Context,
        url: String,
        query: List<QueryParam> = emptyList(),
        fragment: String = "",
    ): String {
        // With url "B/p", query [LayoutParam] and fragment "f", this yields
        // "B/p?layout_type=app#f". An empty query list drops the "?" entirely, and "?" is added
        // even if url already has a query.
        val result1 = url
        val result2 =
            if (query.isEmpty()) "" else "?" + query.joinToString("&") { it.format(context) }
        val result3 = if (fragment.isNotEmpty()) "#${fragment}" else ""
        return "$result1$result2$result3"
    }

    private fun buildUrlWithPath(
        context: Context,
        baseUrl: String,
        pathSegments: List<String>,
        query: List<QueryParam>,
        fragment: String,
    ): String {

        // Segments ["a","b"] under base "B" give "B/a/b", and an empty list gives "B/". No slashes
        // are trimmed, so a base ending in "/" yields a double slash.
        val result = "%s/%s".format(baseUrl, pathSegments.joinToString("/"))

        return buildUrlWithQuery(
            context,
            url = result,
            query,
            fragment,
        )
    }

    /** A page's URL as the app shows it: with the app's layout parameter. */
    fun build(context: Context, url: String): String =
        buildUrlWithQuery(context, url, listOf(QueryParam.LayoutParam))

    // Public URL generation functions for specific app pages
    fun getShareAppUrl(context: Context): String {
        // Built on appBaseUrl (through getTitle) rather than baseUrl, as getInviteUrl is.
        val shareAppPath = context.getString(StringRes.shareAppPath)
        return buildTitledUrl(
            context,
            shareAppPath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getHelpUrl(context: Context): String {
        // No query list, so the result is just baseUrl/helpPath with no layout parameter.
        val helpPath = context.getString(StringRes.helpPath)
        return buildBaseUrlWithQuery(
            context,
            helpPath,
            emptyList(),
        )
    }

    fun getStockUrl(context: Context, stockCode: String): String {
        // The stock code is appended raw after a slash, giving
        // baseUrl/stockPath/stockCode?layout_type=app.
        val stockPath = context.getString(StringRes.stockPath)
        return buildBaseUrlWithQuery(
            context,
            "$stockPath/$stockCode",
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getFeedbackUrl(context: Context): String {
        val feedbackPath = context.getString(StringRes.feedbackPath)
        return buildBaseUrlWithQuery(
            context,
            feedbackPath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getInviteUrl(context: Context): String {
        val invitePath = context.getString(StringRes.invitePath)
        return buildTitledUrl(
            context,
            invitePath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getRateUrl(context: Context): String {
        val ratePath = context.getString(StringRes.ratePath)
        return buildBaseUrlWithQuery(
            context,
            ratePath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getPrivacyUrl(context: Context): String {
        val privacyPath = context.getString(StringRes.privacyPath)
        return buildBaseUrlWithQuery(
            context,
            privacyPath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getLicenseUrl(context: Context): String {
        val licensePath = context.getString(StringRes.licensePath)
        // Goes through buildNonEmptyUrl, so the site prefix segment is placed before the path.
        return buildNonEmptyUrl(context, licensePath)
    }

    fun getTermsUrl(context: Context): String {
        val termsPath = context.getString(StringRes.termsPath)

        return buildBaseUrlWithQuery(
            context,
            termsPath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getAboutUrl(context: Context): String {
        val aboutPath = context.getString(StringRes.aboutPath)
        // Uses layoutBaseUrl as the base, giving layoutBaseUrl/aboutPath?layout_type=app.
        return buildLayoutUrl(context, aboutPath)
    }

    fun getOfficialUrl(context: Context, officialUrl: String, key: Long, language: String): String {
        // officialPath is a formatted resource filled with officialUrl and key, and it is used
        // whole as the URL with no base prepended. The query becomes
        // layout_type=app&lang=<language>, in that list order. withLanguage writes the shared
        // LanguageParam first, so the language passed here is the one rendered.
        val officialPath = context.getString(StringRes.officialPath, officialUrl, key)
        val lang = QueryParam.LanguageParam.withLanguage(language)

        return buildUrlWithQuery(
            context,
            officialPath,
            listOf(QueryParam.LayoutParam, lang),
            "",
        )
    }

    fun getHomeUrl(context: Context): String {
        val homePath = context.getString(StringRes.homePath)
        return buildBaseUrlWithQuery(
            context,
            homePath,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getIdentificationImageUrl(context: Context): String {
        // Same base, path and query as getHomeUrl plus a fragment, giving
        // baseUrl/<homePath>?layout_type=app#identification_image_list.
        val identificationPath = context.getString(StringRes.homePath)
        return buildBaseUrlWithQuery(
            context,
            identificationPath,
            listOf(QueryParam.LayoutParam),
            "identification_image_list",
        )
    }

    fun getSupportUrl(context: Context): String {
        val supportPath = context.getString(StringRes.supportPath)
        return buildBaseUrlWithQuery(
            context,
            supportPath,
            listOf(
                QueryParam.LayoutParam,
            ),
        )
    }

    /**
     * Unlike buildUrlWithQuery, Uri.Builder adds layout_type=app after any query the url already
     * has, using "&" where one exists, and encodes the key and value.
     */
    fun buildSharedUrl(context: Context, url: String): String {
        return appendQueryParameter(
            url,
            QueryParam.LayoutParam.key,
            QueryParam.LayoutParam.getValue(context),
        )
    }

    private fun appendQueryParameter(url: String, key: String, value: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter(key, value).toString()

    private fun buildLayoutUrl(context: Context, path: String): String =
        buildEncodedUrl(context, getLayoutBaseUrl(context), path, listOf(QueryParam.LayoutParam))

    private fun getLayoutBaseUrl(context: Context): String =
        context.getString(StringRes.layoutBaseUrl)

    private fun getBaseUrl(context: Context): String =
        context.getString(StringRes.baseUrl)

    private fun buildBaseUrlWithQuery(
        context: Context,
        path: String,
        query: List<QueryParam>,
        fragment: String = "",
    ): String =
        buildEncodedUrl(context, getBaseUrl(context), path, query, fragment)

    private fun buildBaseUrlWithPath(
        context: Context,
        pathSegments: List<String>,
        query: List<QueryParam>,
        fragment: String = "",
    ): String =
        buildUrlWithPath(context, getBaseUrl(context), pathSegments, query, fragment)

    /**
     * Empty segments are dropped before joining. With sitePrefix "s" and path "p" the URL is
     * baseUrl/s/p, with an empty path it is baseUrl/s, and if both are empty it is baseUrl/, each
     * followed by ?layout_type=app.
     */
    private fun buildNonEmptyUrl(context: Context, path: String): String {
        val segments = listOf(context.getString(StringRes.sitePrefix), path)
        return buildBaseUrlWithPath(
            context,
            segments.filter(String::isNotEmpty),
            listOf(QueryParam.LayoutParam),
        )
    }

    private fun buildTitledUrl(context: Context, path: String, query: List<QueryParam>): String =
        buildEncodedUrl(context, getTitle(context), path, query)

    private fun getTitle(context: Context): String =
        context.getString(StringRes.appBaseUrl)

    fun getNoticeUrl(context: Context): String {
        val path = context.getString(StringRes.noticePath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getTosUrl(context: Context): String {
        // No query list, as in getHelpUrl, giving the bare baseUrl/tosPath.
        val path = context.getString(StringRes.tosPath)
        return buildBaseUrlWithQuery(
            context,
            path,
            emptyList(),
        )
    }

    fun getCommunityUrl(context: Context): String {
        val path = context.getString(StringRes.communityPath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getProfileUrl(context: Context, userId: Long): String {
        val path = context.getString(StringRes.profilePath, userId)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getRankingUrl(context: Context): String {
        val path = context.getString(StringRes.rankingPath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getSearchUrl(context: Context): String {
        val path = context.getString(StringRes.searchPath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getMyPageUrl(context: Context): String {
        val path = context.getString(StringRes.myPagePath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getNewArticleUrl(context: Context): String {
        val path = context.getString(StringRes.newArticlePath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    fun getEditArticleUrl(context: Context, articleId: Long): String {
        val path = context.getString(StringRes.editArticlePath, articleId)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }

    /**
     * Passes an empty path, which buildNonEmptyUrl filters out, leaving
     * baseUrl/<sitePrefix>?layout_type=app.
     */
    fun getDefaultUrl(context: Context): String {
        return buildNonEmptyUrl(context, "")
    }

    fun getFaqUrl(context: Context): String {
        val path = context.getString(StringRes.faqPath)
        return buildNonEmptyUrl(context, path)
    }

    /**
     * A plain prefix test against baseUrl plus "/helps" that does not consult helpPath. Any URL
     * starting with that text matches, including ones with a query or a longer path.
     */
    fun isHelpUrl(context: Context, url: String) =
        url.startsWith("${getBaseUrl(context)}/helps")

    fun getContactUrl(context: Context): String {
        val path = context.getString(StringRes.contactPath)
        return buildBaseUrlWithQuery(
            context,
            path,
            listOf(QueryParam.LayoutParam),
        )
    }
}
