/*
 * Turns one inflated item layout into a single object holding typed references to its views, so
 * callers reach each view through a field instead of repeated id lookups. All construction goes
 * through bind, which looks up each required view by its BroadcastViewIds id beneath the given
 * root and casts it to the class its field declares. Included sub-layouts are wrapped in their own
 * binding objects, and then every result goes to the private constructor. Both inflate overloads
 * inflate BroadcastLayoutIds.broadcastItem and then call bind on the inflated root, so all entry
 * points share one lookup path. Once built, the object never changes, and getRoot returns the root
 * that the lookups searched.
 */
package app.broadcast.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding2.ReplyBarBinding;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastRecyclerView;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastViewIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.BroadcastLayoutIds;
import com.dalvorix.skiyaki.bitfanUser.feature.broadcast.view.BroadcastEnqueteButton;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.EditText;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the bound tree
 * through getRoot. Every field is final and assigned once in the private constructor, which ties
 * an instance for life to the one view tree it was bound against. Binding a different tree, such
 * as a recycled item view, means calling bind again and getting a new instance. There is no way to
 * rebind or reset an existing one.
 */
public final class BroadcastItemBinding2 implements ViewBinding {

    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind passes the same
     * object both here and as quoteLayout, so these two references always point to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so bind stores whatever class sits under this id without a cast. It
     * is the first lookup in bind. If the root is not a ViewGroup, findChildViewById returns null
     * for it, and bind fails reporting this id even though nothing is wrong with the divider
     * itself.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Must be an ImageView or a subclass of it. A view of an unrelated class under this id makes
     * the cast in bind throw ClassCastException rather than the NullPointerException used for
     * missing views.
     */
    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as the EditText imported from the app's shared ui view package, not
     * android.widget.EditText. The view under this id must be an instance of that imported class,
     * or the cast in bind fails. The same holds for replyInput and footerInput.
     */
    @NonNull
    public final EditText commentInput;

    /**
     * A ConstraintLayout found by id inside the tree. It is distinct from the root, which bind
     * obtains by casting rather than by lookup.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * One of several BroadcastRecyclerView fields, along with replyList, quoteList,
     * quoteListExtra, footerList and footerReplyList. Each is filled from its own id, so they
     * never alias one another unless two ids resolve to the same view.
     */
    @NonNull
    public final BroadcastRecyclerView broadcastList;

    /**
     * A RelativeLayout, whereas the similarly named footerLayout2 is a ConstraintLayout and
     * footerLayout3 is again a RelativeLayout. Check the declared type before swapping one for
     * another in calling code.
     */
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Any TextView subclass satisfies the cast in bind, so a Button or an EditText placed under
     * this id would also bind.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The app's own BroadcastEnqueteButton class. The same class is also expected under
     * quoteEnqueteButton and footerEnquete, each from its own id.
     */
    @NonNull
    public final BroadcastEnqueteButton enqueteButton;

    /**
     * Untyped View like the other divider and separator fields, so bind applies no class check to
     * it.
     */
    @NonNull
    public final View dividerMiddle;

    /**
     * Holds the object returned by Owner.bind for the view found under the headerPanel id, not
     * that view itself. The raw view is not kept by this binding.
     */
    @NonNull
    public final Owner headerPanel;

    /**
     * ConstraintLayout located by its own id; its relation to other views here is set by the
     * layout resource, not by this class.
     */
    @NonNull
    public final ConstraintLayout contentCard;

    /**
     * ImageView located by its own id; an ImageView subclass also passes the cast.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * ConstraintLayout looked up between iconImage and thumbnailImage in bind's order. That order
     * matters only for which id is reported when several views are missing.
     */
    @NonNull
    public final ConstraintLayout bodyLayout;

    /**
     * The app's UrlImageView class. Other fields of this class are quoteThumbnail, footerThumb and
     * thumbOne through thumbFour.
     */
    @NonNull
    public final UrlImageView thumbnailImage;

    /**
     * TextView found by its own id; bind checks only that it exists and has the right class, not
     * its contents.
     */
    @NonNull
    public final TextView subtitleText;

    /**
     * TextView; like every field, it is non-null once bind returns normally.
     */
    @NonNull
    public final TextView dateText;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView badgeImage;

    /**
     * Untyped View, so no cast is applied during binding.
     */
    @NonNull
    public final View separatorView;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView arrowImage;

    /**
     * Second BroadcastRecyclerView field, filled from the replyList id.
     */
    @NonNull
    public final BroadcastRecyclerView replyList;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout replyLayout;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView replyCountText;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView replyIcon;

    /**
     * Uses the app's imported EditText type, the same as commentInput.
     */
    @NonNull
    public final EditText replyInput;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout replyPanel;

    /**
     * BroadcastRecyclerView filled from the quoteList id. It is separate from quoteListExtra,
     * which comes from a different id.
     */
    @NonNull
    public final BroadcastRecyclerView quoteList;

    /**
     * A RelativeLayout, unlike contentLayout, which is a ConstraintLayout.
     */
    @NonNull
    public final RelativeLayout contentLayout2;

    /**
     * The only field of the platform Space type. The view under this id must be a Space or a
     * subclass.
     */
    @NonNull
    public final Space spacer;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView quoteTitleText;

    /**
     * Second BroadcastEnqueteButton field.
     */
    @NonNull
    public final BroadcastEnqueteButton quoteEnqueteButton;

    /**
     * Untyped View with no class check.
     */
    @NonNull
    public final View quoteDivider;

    /**
     * Second Owner field, holding Owner.bind's result for the view under the quotePanel id.
     */
    @NonNull
    public final Owner quotePanel;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout quoteCard;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView quoteIcon;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout quoteBody;

    /**
     * UrlImageView located by its own id.
     */
    @NonNull
    public final UrlImageView quoteThumbnail;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView quoteNameText;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView quoteTimeText;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView quoteBadge;

    /**
     * Untyped View with no class check.
     */
    @NonNull
    public final View quoteSeparator;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView quoteArrow;

    /**
     * BroadcastRecyclerView filled from its own id, separate from quoteList.
     */
    @NonNull
    public final BroadcastRecyclerView quoteListExtra;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout quoteListLayout;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView quoteCountText;

    /**
     * Not looked up by id. bind sets it by casting the root itself, so it is the same object that
     * getRoot returns. Changes made through either reference affect the same view.
     */
    @NonNull
    public final ConstraintLayout quoteLayout;

    /**
     * Holds the ReplyBarBinding built from the view under the footerPanel id. The similarly named
     * footerPanel2 holds an Owner instead.
     */
    @NonNull
    public final ReplyBarBinding footerPanel;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerText;

    /**
     * Untyped View with no class check.
     */
    @NonNull
    public final View footerDivider;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView footerIcon;

    /**
     * Third field using the app's imported EditText type.
     */
    @NonNull
    public final EditText footerInput;

    /**
     * ConstraintLayout; see footerLayout for the mix of types among the footerLayout fields.
     */
    @NonNull
    public final ConstraintLayout footerLayout2;

    /**
     * BroadcastRecyclerView filled from its own id.
     */
    @NonNull
    public final BroadcastRecyclerView footerList;

    /**
     * RelativeLayout, matching footerLayout's type but bound from a different id.
     */
    @NonNull
    public final RelativeLayout footerLayout3;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerTitle;

    /**
     * Third BroadcastEnqueteButton field.
     */
    @NonNull
    public final BroadcastEnqueteButton footerEnquete;

    /**
     * Untyped View with no class check.
     */
    @NonNull
    public final View footerSeparator;

    /**
     * Third Owner field, built by Owner.bind from the view under the footerPanel2 id.
     */
    @NonNull
    public final Owner footerPanel2;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout footerCard;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView footerBadge;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout footerSection;

    /**
     * UrlImageView located by its own id.
     */
    @NonNull
    public final UrlImageView footerThumb;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerName;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerTime;

    /**
     * First of four UrlImageView fields, thumbOne through thumbFour, each looked up from its own
     * id in that order.
     */
    @NonNull
    public final UrlImageView thumbOne;

    /**
     * Second of the four numbered thumbnails.
     */
    @NonNull
    public final UrlImageView thumbTwo;

    /**
     * Third of the four numbered thumbnails.
     */
    @NonNull
    public final UrlImageView thumbThree;

    /**
     * Fourth numbered thumbnail, and the last UrlImageView looked up in bind.
     */
    @NonNull
    public final UrlImageView thumbFour;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerNote;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout footerBox;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerSubtitleText;

    /**
     * TextView located by its own id.
     */
    @NonNull
    public final TextView footerTitleText;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView footerArrowIcon;

    /**
     * Untyped View with no class check.
     */
    @NonNull
    public final View footerSeparator2;

    /**
     * ImageView located by its own id.
     */
    @NonNull
    public final ImageView footerBadgeIcon;

    /**
     * Last BroadcastRecyclerView field.
     */
    @NonNull
    public final BroadcastRecyclerView footerReplyList;

    /**
     * ConstraintLayout located by its own id.
     */
    @NonNull
    public final ConstraintLayout footerPanelContent;

    /**
     * TextView from the final lookup in bind. If this view is the only one missing, it is the id
     * that the error reports.
     */
    @NonNull
    public final TextView footerDateText;

    /**
     * Private, so instances come only from bind, directly or through inflate. Parameters are
     * positional and follow the field order, and many neighbouring ones share a type. Swapping two
     * arguments of the same type in bind still compiles but attaches fields to the wrong views, so
     * keep bind's argument list aligned with this list.
     */
    private BroadcastItemBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull View dividerTop,
            @NonNull ImageView avatarImage,
            @NonNull EditText commentInput,
            @NonNull ConstraintLayout contentLayout,
            @NonNull BroadcastRecyclerView broadcastList,
            @NonNull RelativeLayout footerLayout,
            @NonNull TextView titleText,
            @NonNull BroadcastEnqueteButton enqueteButton,
            @NonNull View dividerMiddle,
            @NonNull Owner headerPanel,
            @NonNull ConstraintLayout contentCard,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull UrlImageView thumbnailImage,
            @NonNull TextView subtitleText,
            @NonNull TextView dateText,
            @NonNull ImageView badgeImage,
            @NonNull View separatorView,
            @NonNull ImageView arrowImage,
            @NonNull BroadcastRecyclerView replyList,
            @NonNull ConstraintLayout replyLayout,
            @NonNull TextView replyCountText,
            @NonNull ImageView replyIcon,
            @NonNull EditText replyInput,
            @NonNull ConstraintLayout replyPanel,
            @NonNull BroadcastRecyclerView quoteList,
            @NonNull RelativeLayout contentLayout2,
            @NonNull Space spacer,
            @NonNull TextView quoteTitleText,
            @NonNull BroadcastEnqueteButton quoteEnqueteButton,
            @NonNull View quoteDivider,
            @NonNull Owner quotePanel,
            @NonNull ConstraintLayout quoteCard,
            @NonNull ImageView quoteIcon,
            @NonNull ConstraintLayout quoteBody,
            @NonNull UrlImageView quoteThumbnail,
            @NonNull TextView quoteNameText,
            @NonNull TextView quoteTimeText,
            @NonNull ImageView quoteBadge,
            @NonNull View quoteSeparator,
            @NonNull ImageView quoteArrow,
            @NonNull BroadcastRecyclerView quoteListExtra,
            @NonNull ConstraintLayout quoteListLayout,
            @NonNull TextView quoteCountText,
            @NonNull ConstraintLayout quoteLayout,
            @NonNull ReplyBarBinding footerPanel,
            @NonNull TextView footerText,
            @NonNull View footerDivider,
            @NonNull ImageView footerIcon,
            @NonNull EditText footerInput,
            @NonNull ConstraintLayout footerLayout2,
            @NonNull BroadcastRecyclerView footerList,
            @NonNull RelativeLayout footerLayout3,
            @NonNull TextView footerTitle,
            @NonNull BroadcastEnqueteButton footerEnquete,
            @NonNull View footerSeparator,
            @NonNull Owner footerPanel2,
            @NonNull ConstraintLayout footerCard,
            @NonNull ImageView footerBadge,
            @NonNull ConstraintLayout footerSection,
            @NonNull UrlImageView footerThumb,
            @NonNull TextView footerName,
            @NonNull TextView footerTime,
            @NonNull UrlImageView thumbOne,
            @NonNull UrlImageView thumbTwo,
            @NonNull UrlImageView thumbThree,
            @NonNull UrlImageView thumbFour,
            @NonNull TextView footerNote,
            @NonNull ConstraintLayout footerBox,
            @NonNull TextView footerSubtitleText,
            @NonNull TextView footerTitleText,
            @NonNull ImageView footerArrowIcon,
            @NonNull View footerSeparator2,
            @NonNull ImageView footerBadgeIcon,
            @NonNull BroadcastRecyclerView footerReplyList,
            @NonNull ConstraintLayout footerPanelContent,
            @NonNull TextView footerDateText) {
        // Plain assignments with no null checks. The @NonNull annotations are only hints to tools.
        // The guarantee that no field is null comes from bind, which calls this constructor only
        // after every lookup has returned a view.
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.avatarImage = avatarImage;
        this.commentInput = commentInput;
        this.contentLayout = contentLayout;
        this.broadcastList = broadcastList;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.enqueteButton = enqueteButton;
        this.dividerMiddle = dividerMiddle;
        // Stores the Owner object, not a View. Callers reach the header's parts through whatever
        // that object exposes.
        this.headerPanel = headerPanel;
        this.contentCard = contentCard;
        this.iconImage = iconImage;
        this.bodyLayout = bodyLayout;
        this.thumbnailImage = thumbnailImage;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.badgeImage = badgeImage;
        this.separatorView = separatorView;
        this.arrowImage = arrowImage;
        this.replyList = replyList;
        this.replyLayout = replyLayout;
        this.replyCountText = replyCountText;
        this.replyIcon = replyIcon;
        this.replyInput = replyInput;
        this.replyPanel = replyPanel;
        this.quoteList = quoteList;
        this.contentLayout2 = contentLayout2;
        this.spacer = spacer;
        this.quoteTitleText = quoteTitleText;
        this.quoteEnqueteButton = quoteEnqueteButton;
        this.quoteDivider = quoteDivider;
        this.quotePanel = quotePanel;
        this.quoteCard = quoteCard;
        this.quoteIcon = quoteIcon;
        this.quoteBody = quoteBody;
        this.quoteThumbnail = quoteThumbnail;
        this.quoteNameText = quoteNameText;
        this.quoteTimeText = quoteTimeText;
        this.quoteBadge = quoteBadge;
        this.quoteSeparator = quoteSeparator;
        this.quoteArrow = quoteArrow;
        this.quoteListExtra = quoteListExtra;
        this.quoteListLayout = quoteListLayout;
        this.quoteCountText = quoteCountText;
        // When called from bind, this receives the same reference as rootView, because bind passes
        // the cast root in both positions.
        this.quoteLayout = quoteLayout;
        // Stores the ReplyBarBinding built in bind, so the footer bar's views are reached through
        // that nested binding rather than through fields here.
        this.footerPanel = footerPanel;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.footerIcon = footerIcon;
        this.footerInput = footerInput;
        this.footerLayout2 = footerLayout2;
        this.footerList = footerList;
        this.footerLayout3 = footerLayout3;
        this.footerTitle = footerTitle;
        this.footerEnquete = footerEnquete;
        this.footerSeparator = footerSeparator;
        this.footerPanel2 = footerPanel2;
        this.footerCard = footerCard;
        this.footerBadge = footerBadge;
        this.footerSection = footerSection;
        this.footerThumb = footerThumb;
        this.footerName = footerName;
        this.footerTime = footerTime;
        this.thumbOne = thumbOne;
        this.thumbTwo = thumbTwo;
        this.thumbThree = thumbThree;
        this.thumbFour = thumbFour;
        this.footerNote = footerNote;
        this.footerBox = footerBox;
        this.footerSubtitleText = footerSubtitleText;
        this.footerTitleText = footerTitleText;
        this.footerArrowIcon = footerArrowIcon;
        this.footerSeparator2 = footerSeparator2;
        this.footerBadgeIcon = footerBadgeIcon;
        this.footerReplyList = footerReplyList;
        this.footerPanelContent = footerPanelContent;
        // Last assignment. After the constructor returns, the instance holds 78 references: the
        // private root plus 77 public fields.
        this.footerDateText = footerDateText;
    }

    /**
     * Builds a binding for a tree that is already inflated. Each lookup sits inside the null check
     * of the one before, so the success path passes every check in order and ends in the
     * constructor call. Any null result skips the rest of the chain and reaches the final throw.
     * For example, if the root holds every view except thumbTwo, the chain stops after thumbOne,
     * id still holds the thumbTwo id, and the exception names that resource. Only the first
     * missing view in lookup order is reported, even when several are absent.
     */
    @NonNull
    public static BroadcastItemBinding2 bind(@NonNull View rootView) {
        // The id variable is reassigned before every lookup and is read only by the throw at the
        // end. When a lookup returns null, control drops through the closing braces with id still
        // naming the view that was missing.
        int id = BroadcastViewIds.dividerTop;
        // findChildViewById returns null when the root is not a ViewGroup. Otherwise it runs
        // findViewById on each direct child in turn and returns the first hit. So the root's own
        // id is never matched, and with duplicate ids the earliest child subtree wins.
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop != null) {
            // Moving id to the next view before looking it up is what makes the error message name
            // avatarImage rather than dividerTop, which was already found.
            id = BroadcastViewIds.avatarImage;
            // The cast comes before the null test, and casting null is legal in Java, so a missing
            // view arrives at the test as null. A present view of the wrong class instead throws
            // ClassCastException right here, and it is never reported by id.
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage != null) {
                id = BroadcastViewIds.commentInput;
                // The cast target is the app's imported EditText. A view inflated as any class
                // outside that hierarchy fails here with ClassCastException.
                EditText commentInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (commentInput != null) {
                    id = BroadcastViewIds.contentLayout;
                    // Every successful lookup opens one more nested block. Reordering lookups
                    // changes only which id is reported when several views are missing; with all
                    // views present, the result is the same.
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = BroadcastViewIds.broadcastList;
                        // Reaching this point requires that the divider, the avatar image, the
                        // comment input and contentLayout were all found first.
                        BroadcastRecyclerView broadcastList = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (broadcastList != null) {
                            id = BroadcastViewIds.footerLayout;
                            // The result must be a RelativeLayout or a subclass; a
                            // ConstraintLayout under this id would fail the cast.
                            RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                id = BroadcastViewIds.titleText;
                                // The TextView cast also accepts subclasses such as Button or
                                // EditText, so only the view's presence and its TextView ancestry
                                // are checked.
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = BroadcastViewIds.enqueteButton;
                                    // The cast to BroadcastEnqueteButton requires that exact app
                                    // class or a subclass. A plain platform Button under this id
                                    // would fail.
                                    BroadcastEnqueteButton enqueteButton = (BroadcastEnqueteButton) ViewBindings.findChildViewById(rootView, id);
                                    if (enqueteButton != null) {
                                        id = BroadcastViewIds.dividerMiddle;
                                        // No cast is needed because the field is a plain View, so
                                        // this step fails only when the id is absent.
                                        View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
                                        if (dividerMiddle != null) {
                                            id = BroadcastViewIds.headerPanel;
                                            // Fetched as a plain View because it is used only as
                                            // input to Owner.bind. The raw view is not stored
                                            // anywhere in this binding.
                                            View header = ViewBindings.findChildViewById(rootView, id);
                                            if (header != null) {
                                                // Owner.bind runs only after the null check. If a
                                                // later lookup fails, the Owner object built here
                                                // stays local and is dropped along with the
                                                // exception.
                                                Owner headerPanel = Owner.bind(header);
                                                // Lookups after the Owner step still search from
                                                // rootView, not from the header view, so the
                                                // header's subtree is only searched again if it lies
                                                // under one of the root's children.
                                                id = BroadcastViewIds.contentCard;
                                                ConstraintLayout contentCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (contentCard != null) {
                                                    id = BroadcastViewIds.iconImage;
                                                    // ImageView cast; an unrelated class under this id
                                                    // throws here instead of reaching the missing-view
                                                    // error.
                                                    ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (iconImage != null) {
                                                        id = BroadcastViewIds.bodyLayout;
                                                        // Another ConstraintLayout; its position in the
                                                        // chain affects only error reporting.
                                                        ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (bodyLayout != null) {
                                                            id = BroadcastViewIds.thumbnailImage;
                                                            // The UrlImageView cast requires the app's class, so
                                                            // a platform ImageView under this id is rejected.
                                                            UrlImageView thumbnailImage = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (thumbnailImage != null) {
                                                                id = BroadcastViewIds.subtitleText;
                                                                // TextView lookup; any TextView subclass passes.
                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (subtitleText != null) {
                                                                    id = BroadcastViewIds.dateText;
                                                                    // TextView lookup; any TextView subclass passes.
                                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (dateText != null) {
                                                                        id = BroadcastViewIds.badgeImage;
                                                                        // ImageView lookup; any ImageView subclass passes.
                                                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (badgeImage != null) {
                                                                            id = BroadcastViewIds.separatorView;
                                                                            // Untyped lookup with no cast; this step fails only
                                                                            // on absence.
                                                                            View separatorView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (separatorView != null) {
                                                                                id = BroadcastViewIds.arrowImage;
                                                                                // ImageView lookup; any ImageView subclass passes.
                                                                                ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (arrowImage != null) {
                                                                                    id = BroadcastViewIds.replyList;
                                                                                    // Looked up from the replyList id, so it is a
                                                                                    // different object from broadcastList unless both
                                                                                    // ids resolve to the same view.
                                                                                    BroadcastRecyclerView replyList = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (replyList != null) {
                                                                                        id = BroadcastViewIds.replyLayout;
                                                                                        // ConstraintLayout lookup.
                                                                                        ConstraintLayout replyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (replyLayout != null) {
                                                                                            id = BroadcastViewIds.replyCountText;
                                                                                            // TextView lookup.
                                                                                            TextView replyCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (replyCountText != null) {
                                                                                                id = BroadcastViewIds.replyIcon;
                                                                                                // ImageView lookup.
                                                                                                ImageView replyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (replyIcon != null) {
                                                                                                    id = BroadcastViewIds.replyInput;
                                                                                                    // Second lookup cast to the app's imported EditText.
                                                                                                    EditText replyInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (replyInput != null) {
                                                                                                        id = BroadcastViewIds.replyPanel;
                                                                                                        // ConstraintLayout lookup.
                                                                                                        ConstraintLayout replyPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (replyPanel != null) {
                                                                                                            id = BroadcastViewIds.quoteList;
                                                                                                            // BroadcastRecyclerView cast; the view must be that
                                                                                                            // app class or a subclass.
                                                                                                            BroadcastRecyclerView quoteList = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (quoteList != null) {
                                                                                                                id = BroadcastViewIds.contentLayout2;
                                                                                                                // Cast to RelativeLayout even though the name echoes
                                                                                                                // contentLayout, which is cast to ConstraintLayout.
                                                                                                                // Each cast follows its field's type, not its name.
                                                                                                                RelativeLayout contentLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (contentLayout2 != null) {
                                                                                                                    id = BroadcastViewIds.spacer;
                                                                                                                    // The only Space cast in the chain. A Space has no
                                                                                                                    // drawing of its own, so this step checks only that
                                                                                                                    // the placeholder exists.
                                                                                                                    Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (spacer != null) {
                                                                                                                        id = BroadcastViewIds.quoteTitleText;
                                                                                                                        // TextView lookup.
                                                                                                                        TextView quoteTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (quoteTitleText != null) {
                                                                                                                            id = BroadcastViewIds.quoteEnqueteButton;
                                                                                                                            // Second cast to the app's BroadcastEnqueteButton.
                                                                                                                            BroadcastEnqueteButton quoteEnqueteButton = (BroadcastEnqueteButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (quoteEnqueteButton != null) {
                                                                                                                                id = BroadcastViewIds.quoteDivider;
                                                                                                                                // Untyped lookup with no cast.
                                                                                                                                View quoteDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (quoteDivider != null) {
                                                                                                                                    id = BroadcastViewIds.quotePanel;
                                                                                                                                    // Kept as a plain View only long enough to pass it
                                                                                                                                    // to Owner.bind.
                                                                                                                                    View quotePanelView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (quotePanelView != null) {
                                                                                                                                        // Second Owner.bind call, with the same pattern as
                                                                                                                                        // the header: the view is checked for null first,
                                                                                                                                        // and the binding object is what gets stored.
                                                                                                                                        Owner quotePanel = Owner.bind(quotePanelView);
                                                                                                                                        id = BroadcastViewIds.quoteCard;
                                                                                                                                        // ConstraintLayout lookup, again searched from
                                                                                                                                        // rootView.
                                                                                                                                        ConstraintLayout quoteCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (quoteCard != null) {
                                                                                                                                            id = BroadcastViewIds.quoteIcon;
                                                                                                                                            // ImageView lookup.
                                                                                                                                            ImageView quoteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (quoteIcon != null) {
                                                                                                                                                id = BroadcastViewIds.quoteBody;
                                                                                                                                                // ConstraintLayout lookup.
                                                                                                                                                ConstraintLayout quoteBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (quoteBody != null) {
                                                                                                                                                    id = BroadcastViewIds.quoteThumbnail;
                                                                                                                                                    // UrlImageView cast; only the app class or a
                                                                                                                                                    // subclass passes.
                                                                                                                                                    UrlImageView quoteThumbnail = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (quoteThumbnail != null) {
                                                                                                                                                        id = BroadcastViewIds.quoteNameText;
                                                                                                                                                        // TextView lookup.
                                                                                                                                                        TextView quoteNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (quoteNameText != null) {
                                                                                                                                                            id = BroadcastViewIds.quoteTimeText;
                                                                                                                                                            // TextView lookup.
                                                                                                                                                            TextView quoteTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (quoteTimeText != null) {
                                                                                                                                                                id = BroadcastViewIds.quoteBadge;
                                                                                                                                                                // ImageView lookup.
                                                                                                                                                                ImageView quoteBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (quoteBadge != null) {
                                                                                                                                                                    id = BroadcastViewIds.quoteSeparator;
                                                                                                                                                                    // Untyped lookup with no cast.
                                                                                                                                                                    View quoteSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (quoteSeparator != null) {
                                                                                                                                                                        id = BroadcastViewIds.quoteArrow;
                                                                                                                                                                        // ImageView lookup.
                                                                                                                                                                        ImageView quoteArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (quoteArrow != null) {
                                                                                                                                                                            id = BroadcastViewIds.quoteListExtra;
                                                                                                                                                                            // Separate BroadcastRecyclerView from quoteList,
                                                                                                                                                                            // bound from its own id.
                                                                                                                                                                            BroadcastRecyclerView quoteListExtra = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (quoteListExtra != null) {
                                                                                                                                                                                id = BroadcastViewIds.quoteListLayout;
                                                                                                                                                                                // ConstraintLayout lookup.
                                                                                                                                                                                ConstraintLayout quoteListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (quoteListLayout != null) {
                                                                                                                                                                                    id = BroadcastViewIds.quoteCountText;
                                                                                                                                                                                    // TextView lookup; it is the last view checked
                                                                                                                                                                                    // before the root cast.
                                                                                                                                                                                    TextView quoteCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (quoteCountText != null) {
                                                                                                                                                                                        // The root is cast directly instead of looked up,
                                                                                                                                                                                        // because findChildViewById only searches beneath
                                                                                                                                                                                        // the root's children and never returns the root
                                                                                                                                                                                        // itself. If the root is a ViewGroup but not a
                                                                                                                                                                                        // ConstraintLayout, every earlier lookup can succeed
                                                                                                                                                                                        // and this cast still throws ClassCastException. id
                                                                                                                                                                                        // is not changed here, so no missing-view message
                                                                                                                                                                                        // can name the root.
                                                                                                                                                                                        ConstraintLayout quoteLayout = (ConstraintLayout) rootView;
                                                                                                                                                                                        id = BroadcastViewIds.footerPanel;
                                                                                                                                                                                        // Fetched as a plain View because only
                                                                                                                                                                                        // ReplyBarBinding.bind consumes it.
                                                                                                                                                                                        View footerPanelView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (footerPanelView != null) {
                                                                                                                                                                                            // Builds the nested binding for this part. The raw
                                                                                                                                                                                            // view is not stored, so callers reach it through
                                                                                                                                                                                            // the ReplyBarBinding object.
                                                                                                                                                                                            ReplyBarBinding footerPanel = ReplyBarBinding.bind(footerPanelView);
                                                                                                                                                                                            id = BroadcastViewIds.footerText;
                                                                                                                                                                                            // Lookups resume from rootView after the nested
                                                                                                                                                                                            // bind.
                                                                                                                                                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                                id = BroadcastViewIds.footerDivider;
                                                                                                                                                                                                // Untyped lookup with no cast.
                                                                                                                                                                                                View footerDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (footerDivider != null) {
                                                                                                                                                                                                    id = BroadcastViewIds.footerIcon;
                                                                                                                                                                                                    // ImageView lookup.
                                                                                                                                                                                                    ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (footerIcon != null) {
                                                                                                                                                                                                        id = BroadcastViewIds.footerInput;
                                                                                                                                                                                                        // Third cast to the app's imported EditText.
                                                                                                                                                                                                        EditText footerInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (footerInput != null) {
                                                                                                                                                                                                            id = BroadcastViewIds.footerLayout2;
                                                                                                                                                                                                            // ConstraintLayout lookup.
                                                                                                                                                                                                            ConstraintLayout footerLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (footerLayout2 != null) {
                                                                                                                                                                                                                id = BroadcastViewIds.footerList;
                                                                                                                                                                                                                // BroadcastRecyclerView lookup.
                                                                                                                                                                                                                BroadcastRecyclerView footerList = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (footerList != null) {
                                                                                                                                                                                                                    id = BroadcastViewIds.footerLayout3;
                                                                                                                                                                                                                    // RelativeLayout lookup.
                                                                                                                                                                                                                    RelativeLayout footerLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (footerLayout3 != null) {
                                                                                                                                                                                                                        id = BroadcastViewIds.footerTitle;
                                                                                                                                                                                                                        // TextView lookup.
                                                                                                                                                                                                                        TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (footerTitle != null) {
                                                                                                                                                                                                                            id = BroadcastViewIds.footerEnquete;
                                                                                                                                                                                                                            // Third cast to BroadcastEnqueteButton.
                                                                                                                                                                                                                            BroadcastEnqueteButton footerEnquete = (BroadcastEnqueteButton) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (footerEnquete != null) {
                                                                                                                                                                                                                                id = BroadcastViewIds.footerSeparator;
                                                                                                                                                                                                                                // Untyped lookup with no cast.
                                                                                                                                                                                                                                View footerSeparator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (footerSeparator != null) {
                                                                                                                                                                                                                                    id = BroadcastViewIds.footerPanel2;
                                                                                                                                                                                                                                    // Plain View handed straight to Owner.bind.
                                                                                                                                                                                                                                    View footerPanelView2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (footerPanelView2 != null) {
                                                                                                                                                                                                                                        // Third and last Owner.bind call. Like the other
                                                                                                                                                                                                                                        // two, it runs only after the null check and keeps
                                                                                                                                                                                                                                        // only the binding object.
                                                                                                                                                                                                                                        Owner footerPanel2 = Owner.bind(footerPanelView2);
                                                                                                                                                                                                                                        id = BroadcastViewIds.footerCard;
                                                                                                                                                                                                                                        // ConstraintLayout lookup.
                                                                                                                                                                                                                                        ConstraintLayout footerCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        if (footerCard != null) {
                                                                                                                                                                                                                                            id = BroadcastViewIds.footerBadge;
                                                                                                                                                                                                                                            // ImageView lookup.
                                                                                                                                                                                                                                            ImageView footerBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                            if (footerBadge != null) {
                                                                                                                                                                                                                                                id = BroadcastViewIds.footerSection;
                                                                                                                                                                                                                                                // ConstraintLayout lookup.
                                                                                                                                                                                                                                                ConstraintLayout footerSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                if (footerSection != null) {
                                                                                                                                                                                                                                                    id = BroadcastViewIds.footerThumb;
                                                                                                                                                                                                                                                    // UrlImageView lookup.
                                                                                                                                                                                                                                                    UrlImageView footerThumb = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                    if (footerThumb != null) {
                                                                                                                                                                                                                                                        id = BroadcastViewIds.footerName;
                                                                                                                                                                                                                                                        // TextView lookup.
                                                                                                                                                                                                                                                        TextView footerName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                        if (footerName != null) {
                                                                                                                                                                                                                                                            id = BroadcastViewIds.footerTime;
                                                                                                                                                                                                                                                            // TextView lookup.
                                                                                                                                                                                                                                                            TextView footerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                            if (footerTime != null) {
                                                                                                                                                                                                                                                                id = BroadcastViewIds.thumbOne;
                                                                                                                                                                                                                                                                // Start of four consecutive UrlImageView lookups,
                                                                                                                                                                                                                                                                // each from its own id. A missing thumbThree, for
                                                                                                                                                                                                                                                                // instance, ends the chain with id set to
                                                                                                                                                                                                                                                                // thumbThree, after thumbOne and thumbTwo were
                                                                                                                                                                                                                                                                // already found.
                                                                                                                                                                                                                                                                UrlImageView thumbOne = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                if (thumbOne != null) {
                                                                                                                                                                                                                                                                    id = BroadcastViewIds.thumbTwo;
                                                                                                                                                                                                                                                                    // Second numbered thumbnail lookup.
                                                                                                                                                                                                                                                                    UrlImageView thumbTwo = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                    if (thumbTwo != null) {
                                                                                                                                                                                                                                                                        id = BroadcastViewIds.thumbThree;
                                                                                                                                                                                                                                                                        // Third numbered thumbnail lookup.
                                                                                                                                                                                                                                                                        UrlImageView thumbThree = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                        if (thumbThree != null) {
                                                                                                                                                                                                                                                                            id = BroadcastViewIds.thumbFour;
                                                                                                                                                                                                                                                                            // Fourth numbered thumbnail lookup.
                                                                                                                                                                                                                                                                            UrlImageView thumbFour = (UrlImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                            if (thumbFour != null) {
                                                                                                                                                                                                                                                                                id = BroadcastViewIds.footerNote;
                                                                                                                                                                                                                                                                                // TextView lookup.
                                                                                                                                                                                                                                                                                TextView footerNote = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                if (footerNote != null) {
                                                                                                                                                                                                                                                                                    id = BroadcastViewIds.footerBox;
                                                                                                                                                                                                                                                                                    // ConstraintLayout lookup.
                                                                                                                                                                                                                                                                                    ConstraintLayout footerBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                    if (footerBox != null) {
                                                                                                                                                                                                                                                                                        id = BroadcastViewIds.footerSubtitleText;
                                                                                                                                                                                                                                                                                        // TextView lookup.
                                                                                                                                                                                                                                                                                        TextView footerSubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                        if (footerSubtitleText != null) {
                                                                                                                                                                                                                                                                                            id = BroadcastViewIds.footerTitleText;
                                                                                                                                                                                                                                                                                            // TextView lookup.
                                                                                                                                                                                                                                                                                            TextView footerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                            if (footerTitleText != null) {
                                                                                                                                                                                                                                                                                                id = BroadcastViewIds.footerArrowIcon;
                                                                                                                                                                                                                                                                                                // ImageView lookup.
                                                                                                                                                                                                                                                                                                ImageView footerArrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                if (footerArrowIcon != null) {
                                                                                                                                                                                                                                                                                                    id = BroadcastViewIds.footerSeparator2;
                                                                                                                                                                                                                                                                                                    // Untyped lookup with no cast.
                                                                                                                                                                                                                                                                                                    View footerSeparator2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                    if (footerSeparator2 != null) {
                                                                                                                                                                                                                                                                                                        id = BroadcastViewIds.footerBadgeIcon;
                                                                                                                                                                                                                                                                                                        // ImageView lookup.
                                                                                                                                                                                                                                                                                                        ImageView footerBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                        if (footerBadgeIcon != null) {
                                                                                                                                                                                                                                                                                                            id = BroadcastViewIds.footerReplyList;
                                                                                                                                                                                                                                                                                                            // Last BroadcastRecyclerView lookup.
                                                                                                                                                                                                                                                                                                            BroadcastRecyclerView footerReplyList = (BroadcastRecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                            if (footerReplyList != null) {
                                                                                                                                                                                                                                                                                                                id = BroadcastViewIds.footerPanelContent;
                                                                                                                                                                                                                                                                                                                // ConstraintLayout lookup.
                                                                                                                                                                                                                                                                                                                ConstraintLayout footerPanelContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                if (footerPanelContent != null) {
                                                                                                                                                                                                                                                                                                                    // Final reassignment of id. No further lookup
                                                                                                                                                                                                                                                                                                                    // follows, so if this view is found, id is never
                                                                                                                                                                                                                                                                                                                    // read.
                                                                                                                                                                                                                                                                                                                    id = BroadcastViewIds.footerDateText;
                                                                                                                                                                                                                                                                                                                    // Last required view. Only when this is non-null can
                                                                                                                                                                                                                                                                                                                    // execution reach the constructor.
                                                                                                                                                                                                                                                                                                                    TextView footerDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                                                                                                    if (footerDateText != null) {
                                                                                                                                                                                                                                                                                                                        // Reached only when every lookup and the root cast
                                                                                                                                                                                                                                                                                                                        // have succeeded. The cast root goes first, as the
                                                                                                                                                                                                                                                                                                                        // private rootView, and appears again later as
                                                                                                                                                                                                                                                                                                                        // quoteLayout.
                                                                                                                                                                                                                                                                                                                        return new BroadcastItemBinding2(
                                                                                                                                                                                                                                                                                                                                quoteLayout,
                                                                                                                                                                                                                                                                                                                                dividerTop,
                                                                                                                                                                                                                                                                                                                                avatarImage,
                                                                                                                                                                                                                                                                                                                                commentInput,
                                                                                                                                                                                                                                                                                                                                contentLayout,
                                                                                                                                                                                                                                                                                                                                broadcastList,
                                                                                                                                                                                                                                                                                                                                footerLayout,
                                                                                                                                                                                                                                                                                                                                titleText,
                                                                                                                                                                                                                                                                                                                                enqueteButton,
                                                                                                                                                                                                                                                                                                                                dividerMiddle,
                                                                                                                                                                                                                                                                                                                                headerPanel,
                                                                                                                                                                                                                                                                                                                                contentCard,
                                                                                                                                                                                                                                                                                                                                iconImage,
                                                                                                                                                                                                                                                                                                                                bodyLayout,
                                                                                                                                                                                                                                                                                                                                thumbnailImage,
                                                                                                                                                                                                                                                                                                                                subtitleText,
                                                                                                                                                                                                                                                                                                                                dateText,
                                                                                                                                                                                                                                                                                                                                badgeImage,
                                                                                                                                                                                                                                                                                                                                separatorView,
                                                                                                                                                                                                                                                                                                                                arrowImage,
                                                                                                                                                                                                                                                                                                                                replyList,
                                                                                                                                                                                                                                                                                                                                replyLayout,
                                                                                                                                                                                                                                                                                                                                replyCountText,
                                                                                                                                                                                                                                                                                                                                replyIcon,
                                                                                                                                                                                                                                                                                                                                replyInput,
                                                                                                                                                                                                                                                                                                                                replyPanel,
                                                                                                                                                                                                                                                                                                                                quoteList,
                                                                                                                                                                                                                                                                                                                                contentLayout2,
                                                                                                                                                                                                                                                                                                                                spacer,
                                                                                                                                                                                                                                                                                                                                quoteTitleText,
                                                                                                                                                                                                                                                                                                                                quoteEnqueteButton,
                                                                                                                                                                                                                                                                                                                                quoteDivider,
                                                                                                                                                                                                                                                                                                                                quotePanel,
                                                                                                                                                                                                                                                                                                                                quoteCard,
                                                                                                                                                                                                                                                                                                                                quoteIcon,
                                                                                                                                                                                                                                                                                                                                quoteBody,
                                                                                                                                                                                                                                                                                                                                quoteThumbnail,
                                                                                                                                                                                                                                                                                                                                quoteNameText,
                                                                                                                                                                                                                                                                                                                                quoteTimeText,
                                                                                                                                                                                                                                                                                                                                quoteBadge,
                                                                                                                                                                                                                                                                                                                                quoteSeparator,
                                                                                                                                                                                                                                                                                                                                quoteArrow,
                                                                                                                                                                                                                                                                                                                                quoteListExtra,
                                                                                                                                                                                                                                                                                                                                quoteListLayout,
                                                                                                                                                                                                                                                                                                                                quoteCountText,
                                                                                                                                                                                                                                                                                                                                quoteLayout,
                                                                                                                                                                                                                                                                                                                                footerPanel,
                                                                                                                                                                                                                                                                                                                                footerText,
                                                                                                                                                                                                                                                                                                                                footerDivider,
                                                                                                                                                                                                                                                                                                                                footerIcon,
                                                                                                                                                                                                                                                                                                                                footerInput,
                                                                                                                                                                                                                                                                                                                                footerLayout2,
                                                                                                                                                                                                                                                                                                                                footerList,
                                                                                                                                                                                                                                                                                                                                footerLayout3,
                                                                                                                                                                                                                                                                                                                                footerTitle,
                                                                                                                                                                                                                                                                                                                                footerEnquete,
                                                                                                                                                                                                                                                                                                                                footerSeparator,
                                                                                                                                                                                                                                                                                                                                footerPanel2,
                                                                                                                                                                                                                                                                                                                                footerCard,
                                                                                                                                                                                                                                                                                                                                footerBadge,
                                                                                                                                                                                                                                                                                                                                footerSection,
                                                                                                                                                                                                                                                                                                                                footerThumb,
                                                                                                                                                                                                                                                                                                                                footerName,
                                                                                                                                                                                                                                                                                                                                footerTime,
                                                                                                                                                                                                                                                                                                                                thumbOne,
                                                                                                                                                                                                                                                                                                                                thumbTwo,
                                                                                                                                                                                                                                                                                                                                thumbThree,
                                                                                                                                                                                                                                                                                                                                thumbFour,
                                                                                                                                                                                                                                                                                                                                footerNote,
                                                                                                                                                                                                                                                                                                                                footerBox,
                                                                                                                                                                                                                                                                                                                                footerSubtitleText,
                                                                                                                                                                                                                                                                                                                                footerTitleText,
                                                                                                                                                                                                                                                                                                                                footerArrowIcon,
                                                                                                                                                                                                                                                                                                                                footerSeparator2,
                                                                                                                                                                                                                                                                                                                                footerBadgeIcon,
                                                                                                                                                                                                                                                                                                                                footerReplyList,
                                                                                                                                                                                                                                                                                                                                footerPanelContent,
                                                                                                                                                                                                                                                                                                                                footerDateText);
                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns id into its full
        // resource name in the package:type/entry form, so the message names the missing view. For
        // example, a root that is not a ViewGroup fails the very first lookup and reports the
        // dividerTop id. No partially built binding escapes, because the constructor is never
        // called on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Convenience overload with no parent. Because the inflater gets no parent, the root's layout_
     * attributes do not produce LayoutParams. Code that later adds the root to a container must
     * supply parameters itself or accept that container's defaults.
     */
    @NonNull
    public static BroadcastItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToRoot false. The false keeps the three-argument
        // overload from calling addView on the null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the broadcastItem layout and binds it in one call. When attachToRoot is true,
     * parent must not be null, because the method calls addView on it.
     */
    @NonNull
    public static BroadcastItemBinding2 inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always passes false to the inflater, even when attaching. With false, inflate returns
        // the layout's own root, which is what bind needs. With true, it would return the parent
        // instead. Passing parent still lets the inflater build LayoutParams for the root from the
        // parent's type.
        View root =
                inflater.inflate(BroadcastLayoutIds.broadcastItem, parent, false);
        // Attaching is done by hand so that root keeps referring to the inflated layout rather
        // than to the parent.
        if (attachToRoot) {
            // Adds the view before binding. bind does not depend on attachment, because its
            // lookups search only beneath the inflated root.
            parent.addView(root);
        }
        // Any missing view or class mismatch in the inflated layout surfaces here as the exception
        // from bind. When attachToRoot is true, the root has already been added to parent by then.
        return bind(root);
    }

    /**
     * Returns ConstraintLayout, which is narrower than the View declared by ViewBinding, through
     * Java's covariant return types. Callers holding this class get the specific type without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same object as quoteLayout, since bind passes the cast root into both fields.
        return this.rootView;
    }
}
