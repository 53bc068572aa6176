package app.article.tab

import com.dalvorix.skiyaki.bitfanUser.R
import com.dalvorix.skiyaki.bitfanUser.models.data.article.ArticleTab

/** The icon of the article screen's tip tab while [selected] is the shown tab: lit when it is the tip tab. */
fun tipTabIcon(selected: ArticleTab): Int = if (selected.isTip) R.drawable.article_tab_on else R.drawable.article_tab_off

/** The icon of the article screen's comment tab while [selected] is the shown tab: lit when it is the comment tab. */
fun commentTabIcon(selected: ArticleTab): Int = if (selected.isComment) R.drawable.article_tab_on else R.drawable.article_tab_off
