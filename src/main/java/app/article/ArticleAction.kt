package app.article

import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab

/** The tab an article screen opens on, under the name the navigators and push handling use. */
typealias ArticleAction = ArticleTab
