/*
 * Binds a timeline of TimelineItem rows into a RecyclerView, where each row is an article card, a
 * Loading row or an Empty label, chosen by the row's ItemType code. getItemViewType hands that
 * code to RecyclerView, and onCreateViewHolder and onBindViewHolder map it back, so the item list
 * held by BaseListAdapter is the one state every method reads. Subclasses supply the reactions to
 * card, owner, translate, origin and menu taps, which the bound card calls with its own article.
 * Paging swaps out Loading rows through setItems and appendItems, while notifyArticleChanged and
 * refreshItems patch single articles in place.
 */
package app.article.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account2.TimelineItem
import app.article.Article
import app.article.databinding.DetailContentBinding
import app.article.databinding.ImageItemBinding
import app.article.databinding.LabelBinding
import app.article.databinding.LoadingBinding
import app.article.format.getDisclosureLabelRes
import app.article.format.formatCountWithUnit
import app.article.format.getFollowingDisclosureText
import app.article.format.getLabelWithName
import app.article.format.getRelativeTimeText
import app.article.format.isNotificationOn
import app.article.format.loadImageOrEmptyAlt
import app.article.format.loadImageWithCrop
import app.article.format.rectAt
import app.article.format.screenLocation
import app.article.format.setClickAction
import app.article.format.viewPosition
import app.common.res.DrawableRes
import app.common.res.StringRes
import app.common.util.getScreenWidth
import app.common.util.indexOfFirstOrNull
import app.common.view.plus
import app.core.ContentCache
import app.locale.AppLanguage
import com.dalvorix.skiyaki.bitfanUser.models.data.DisclosureScope

/** Article 一覧用 Adapter 抽象クラス */
abstract class ArticleAdapter(
    private val activity: FragmentActivity,
    private val authorized: Boolean,
    private val languageSetting: AppLanguage
) : BaseListAdapter<TimelineItem>(activity) {

    /** 0=Article 1=Loading -1=Empty */
    enum class ItemType(val code: Int) {
        Article(0),
        Loading(1),
        Empty(-1);

        companion object {
            /**
             * Any code that matches no entry falls back to Article, so an unknown view type is
             * inflated and bound as an article card.
             */
            fun fromCode(code: Int): ItemType {
                return values().firstOrNull { it.code == code } ?: Article
            }
        }
    }

    /**
     * Only the Empty row reads this mode, to choose between two empty-timeline messages.
     */
    enum class DisplayMode {
        Bitfan,
        Sns
    }
    
    /**
     * Changing it does not notify the adapter, so an Empty row already on screen keeps its old
     * text until it is bound again.
     */
    private var displayMode: DisplayMode = DisplayMode.Bitfan
    
    /**
     * true selects the default mode and false selects Sns.
     */
    fun setBitfanMode(enabled: Boolean) {
        this.displayMode = if (enabled) DisplayMode.Bitfan else DisplayMode.Sns
    }

    /**
     * Receives the menu button's rectangle in screen coordinates, built in the menu click handler
     * below, as the anchor.
     */
    abstract fun showMenuAt(article: Article, anchor: Rect)

    abstract fun onTranslateClicked(article: Article)

    /**
     * Has an empty body, so subclasses that ignore owner-icon taps need not override it.
     */
    open fun onOwnerClicked(article: Article) {}
    
    /** 元記事クリック */
    abstract fun onOriginClicked(article: Article)

    /**
     * Called both for a tap on the whole card and for a tap on the multi-image strip.
     */
    abstract fun onArticleTapped(article: Article)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the code returned by getItemViewType, so each ItemType gets its own holder
        // class and binding.
        return when (ItemType.fromCode(viewType)) {
            ItemType.Article -> ArticleViewHolder(DetailContentBinding.inflate(this.layoutInflater, parent, false))

            ItemType.Loading -> LoadingViewHolder(LoadingBinding.inflate(this.layoutInflater, parent, false))
            
            ItemType.Empty -> EmptyViewHolder(LabelBinding.inflate(this.layoutInflater, parent, false))
        }
    }
    
    /**
     * The current list's Loading rows are notified at their present positions before the new list
     * replaces them.
     */
    override fun setItems(items: List<TimelineItem>) {
        this.notifyLoadingRows()
        super.setItems(items)
    }

    /** A later page takes the place of the Loading row that stood for it at the list end. */
    override fun appendItems(newItems: List<TimelineItem>) {
        // Calls super.setItems, not the override, so notifyLoadingRows is skipped; e.g. [A1, A2,
        // Loading] with newItems [A3, Loading] becomes [A1, A2, A3, Loading].
        super.setItems(this.items.filter { it.type != ItemType.Loading } + newItems)
    }

    /** Article 一覧を TimelineItem 一覧に変換 */
    fun toTimelineItems(articles: List<Article>): List<TimelineItem> {
        // Every article becomes an Article row; Loading or Empty rows must be added by the caller.
        return articles.map { TimelineItem(ItemType.Article, it) }
    }

    override fun getItemViewType(position: Int): Int {
        // The code round-trips through fromCode in onCreateViewHolder and onBindViewHolder.
        return this.items[position].type.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (ItemType.fromCode(holder.itemViewType)) {
            ItemType.Article -> {
                val binding = (holder as ArticleViewHolder).binding
                // Article rows must carry content; a null content here throws.
                val article: Article = this.items[position].content!!
                
                // A recycled holder keeps the scroll offset of the article it showed before, so
                // the image strip is reset to its start.
                binding.articleImagesScroll.scrollTo(0, 0)

                // account icon
                binding.ownerIcon.loadImageOrEmptyAlt(
                    article.owner.thumbnailUrl,
                    this.activity
                )
                // account name
                binding.dateText.text = article.getLabelWithName(this.context, this.languageSetting)
                // date
                binding.replyCount.text = article.publishedAt.getRelativeTimeText(this.context)
                // authorizedLayout Visibility
                binding.authorizedLayout.visibility =
                    if (article.authorized && (!this.authorized || !article.disclosureScope.isSpecific)) View.VISIBLE else View.GONE
                // 表示されない場合 以降の処理は行わない
                if (binding.authorizedLayout.visibility == View.VISIBLE) {
                    // Image display
                    binding.articleImage.visibility =
                        if (article.thumbnailUrl.isNotEmpty() && (article.hasSingleMedia() || article.webEdited)) View.VISIBLE else View.GONE
                    // Loading
                    if (binding.articleImage.visibility == View.VISIBLE) {
                        // This block runs only when the card body is shown: the article is
                        // authorized and either the adapter was built with authorized false or the
                        // scope is not specific; an authorized adapter with a specific scope hides
                        // it and shows the unauthorized layout instead.
                        binding.articleImage.loadRounded(
                            article.thumbnailUrl,
                            DrawableRes.image,
                            radius = 4,
                            lifecycleOwner = this.activity
                        )
                    }
                    // The play icon needs a non-empty thumbnail and a playable single media.
                    binding.playIcon.visibility =
                        if (article.thumbnailUrl.isNotEmpty() && article.hasPlayableSingleMedia()) View.VISIBLE else View.GONE

                    binding.articleImagesScroll.visibility = if (article.hasMultipleMedias()) View.VISIBLE else View.GONE
                    // 複数画像
                    if (binding.articleImagesScroll.visibility == View.VISIBLE) {
                        // 既存 画像 削除
                        binding.articleImagesLayout.removeAllViews()
                        // 新画像 生成上追加
                        article.medias.forEach {
                            // Inflated with no parent; the item is attached to the strip by
                            // addView below with its own params.
                            val binder: ImageItemBinding = ImageItemBinding.inflate(this.layoutInflater, null, false)
                            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
                            // アスペクト比固定
                            binder.image.apply {
                                // Each image is a square nine sixteenths of the screen width, e.g.
                                // 1080 px gives 9720 / 16 = 607 px after integer division.
                                layoutParams.width = (this@ArticleAdapter.context.getScreenWidth()) * 9 / 16
                                layoutParams.height = layoutParams.width
                            }
                            // Video 再生ボタン 表示
                            binder.tbsmImg.visibility = if (it.isVideo()) View.VISIBLE else View.GONE
                            // 画像読み込み
                            binder.image.loadRounded(
                                url = it.getImageUrl(),
                                placeholderResId = DrawableRes.image,
                                radius = 4,
                                lifecycleOwner = this.activity
                            )
                            // Viewをまとめて追加
                            binding.articleImagesLayout.addView(binder.root, params)
                        }
                        // タップ時
                        binding.articleImagesLayout.setClickAction {
                            // Tapping the image strip acts the same as tapping the card.
                            this.onArticleTapped(article)
                        }
                    }
                    // via
                    binding.viaNameText.text = article.viaName
                    // title
                    binding.title.visibility = if (article.title.isNotEmpty()) View.VISIBLE else View.GONE
                    // The text is set even when the title view is hidden, so no stale title
                    // lingers.
                    binding.title.text = article.title
                    // Visibility Body content
                    binding.body.visibility = if (article.isViaYoutube() || article.sanitizedBody.isEmpty()) View.GONE else View.VISIBLE
                    // The body stays hidden for articles via YouTube or with an empty sanitized
                    // body.
                    binding.body.text = article.sanitizedBody
                }
                // 未認証 Layout Visibility Block
                binding.unauthorizedLayout.visibility = if (binding.authorizedLayout.visibility != View.VISIBLE) {
                    // blurImage
                    binding.blurImage.loadImageWithCrop(article.fallbackImageUrl(), this.activity)
                    // 公開範囲 icon
                    binding.icon.setImageResource(
                        if (article.disclosureScope.isFollower) DrawableRes.audience_follower else DrawableRes.audience_follower_not
                    )
                    // Caption Text
                    binding.captionExtra.text = article.title
                    val disclosure: DisclosureScope = article.disclosureScope
                    // The format string depends on isHighestCourse; its argument is the scope's
                    // following-disclosure text.
                    binding.captionText.text = context.getString(
                        if (disclosure.isHighestCourse) StringRes.content_caption_right else StringRes.content_caption_details,
                        disclosure.getFollowingDisclosureText(this.activity, false)
                    )
                    // The block yields VISIBLE, so the unauthorized layout shows exactly when the
                    // authorized layout is hidden, and the blur image and caption load only then.
                    View.VISIBLE
                } else View.GONE

                binding.tagConstraintLayout.visibility = if (article.subTags.isEmpty()) View.GONE else View.VISIBLE
                // ポストタグ組み込み
                GalvaTroPhotoViewModel(this.context).apply {
                    // A new tag adapter filled with the article's subTags is created and attached
                    // on each bind.
                    this.setItems(article.subTags)
                    // Adapter設定
                    binding.recycler.adapter = this
                }
                // Count
                binding.likeCount.text = Article.formatCountWithUnit(article.likeCount)
                binding.tip.visibility = if (article.isNotificationOn) View.VISIBLE else View.GONE
                binding.tip.text = Article.formatCountWithUnit(article.tipCount)
                // Scope
                binding.scope.visibility =
                    if (article.disclosureScope.isSpecific) View.VISIBLE else View.GONE
                // The label icon is set whether or not the scope view is visible.
                binding.scope.setImageResource(article.disclosureScope.getDisclosureLabelRes())
                // Allowed Comment
                binding.comment.visibility = if (article.commentPermission) View.VISIBLE else View.GONE
                binding.comment.text = Article.formatCountWithUnit(article.commentCount)
                // translation button
                binding.translateButton.visibility = if (article.displayLanguage != this.languageSetting.key) View.VISIBLE else View.GONE
                // origin button
                binding.originButton.visibility = if (article.isTranslated().not()) View.GONE else View.VISIBLE
                // article tap
                binding.layout.setClickAction {
                    // Click handlers are reassigned on every bind, so a recycled holder calls back
                    // with the article now bound, not an earlier one.
                    this.onArticleTapped(article)
                }
                // owner icon click
                binding.ownerIcon.setClickAction {
                    this.onOwnerClicked(article)
                }
                // 翻訳
                binding.translateButton.setClickAction {
                    this.onTranslateClicked(article)
                }
                // origin label
                binding.originButton.setClickAction {
                    this.onOriginClicked(article)
                }
                // menu button
                binding.menuButton.setClickAction {
                    val location = binding.root.screenLocation
                    // Adds the menu button's position to the card root's screen location to get
                    // the button's screen position.
                    val position = location + binding.menuButton.viewPosition
                    val anchor = binding.menuButton.rectAt(position)
                    // The rectangle at that position is what showMenuAt receives as the anchor.
                    this.showMenuAt(article, anchor)
                }
            }
            // Loading は何もしない
            ItemType.Loading -> Unit

            ItemType.Empty -> {
                // Returns early if an Empty view type was bound to a holder of another class.
                if (holder !is EmptyViewHolder) return
                // The text follows displayMode at bind time.
                holder.binding.labelText.text = this.context.getString(when (this.displayMode) {
                    DisplayMode.Bitfan -> StringRes.timelineEmptyBitfan
                    DisplayMode.Sns -> StringRes.timelineEmptySns
                })
            }
        }
    }
    
    /** Loading 行を更新 */
    private fun notifyLoadingRows() {
        // Walks the list as it is before replacement, so the indices notified are the old
        // positions.
        this.items.forEachIndexed { index, entry ->
            if (entry.type == ItemType.Loading) {
                this.notifyItemChanged(index)
            }
        }
    }

    /** 既存Articleを置換 存在しなければ無視する */
    fun notifyArticleChanged(article: Article) {
        // Matches on article id and takes the first hit; rows without content never match.
        val index: Int = this.items.indexOfFirstOrNull { entry ->
            entry.content?.id == article.id
        } ?: return

        // When no row matches, the elvis return above exits and nothing is updated.
        this.updateItem(TimelineItem(ItemType.Article, article), index)
    }
    
    /** 変更された Article を更新 (index -> TimelineItem) */
    fun refreshItems() {
        // Rows without content, such as Loading and Empty, map to null and are dropped.
        this.items.mapIndexed { index, entry: TimelineItem ->
            val article: Article = entry.content ?: return@mapIndexed null

            // Only articles the cache reports as changed are replaced.
            val changed: Boolean = ContentCache.isArticleChanged(article)
            if (changed) {
                // The entry is changed in place before applyChanges runs, so the list already
                // holds the resolved article.
                entry.content = ContentCache.resolveArticle(article)
                // Changed rows are collected as index to entry pairs, so applyChanges receives
                // only the positions that differ.
                return@mapIndexed (index to entry)
            }
            null
        }.filterNotNull()
            .toMap()
            .let { this.applyChanges(it) }
    }

    /**
     * The binding is public because onBindViewHolder fills its views directly.
     */
    class ArticleViewHolder(val binding: DetailContentBinding) : RecyclerView.ViewHolder(binding.root)
    
    /**
     * Nothing is bound into Loading rows, so its binding stays private.
     */
    class LoadingViewHolder(private val binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root)
    
    /**
     * The binding is public so the Empty branch can set the label text.
     */
    class EmptyViewHolder(val binding: LabelBinding) : RecyclerView.ViewHolder(binding.root)

}
