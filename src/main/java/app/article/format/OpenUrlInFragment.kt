package app.article.format

import androidx.fragment.app.Fragment
import app.analytics.BrowserOpener

/** Opens [url] from [fragment] in a custom tab (see [BrowserOpener.openCustomTab]). */
fun openUrlInFragment(fragment: Fragment, url: String) = BrowserOpener.openCustomTab(fragment.requireContext(), url)
