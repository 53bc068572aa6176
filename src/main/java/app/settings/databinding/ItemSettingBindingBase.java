/*
 * Base class for a data-binding object over one settings form: it holds final references to the
 * form's views, including edit fields, text views, dividers, layouts, three MSpinner views and
 * four nested CheckableItemBinding blocks, all handed in once through the constructor. It also
 * declares three protected values, a UserProfileViewModel, a click listener and a spinner-close
 * listener, which subclasses receive through the abstract setters. Callers read the public view
 * fields directly and supply behaviour only through the setters; this class does nothing beyond
 * storing what it receives.
 */
package app.settings.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;

import app.settings.UserProfileViewModel;

public abstract class ItemSettingBindingBase extends ViewDataBinding {

    /**
     * Nothing in this class assigns or reads it; the subclass's setChangeListener is the declared
     * way a value arrives.
     */
    protected UserProfileViewModel changeListener;

    /**
     * Like changeListener, unassigned here; setClickListener, implemented by a subclass, is the
     * declared way in.
     */
    protected View.OnClickListener clickListener;

    /**
     * Unassigned in this class; the subclass's setSpinnerListener is where it gets its value.
     */
    protected MSpinner.OnSpinnerCloseListener spinnerListener;
    /**
     * Every view field below is public and final, assigned exactly once in the constructor from
     * the argument of the same name, so a binding never swaps one of its views for another.
     */
    public final AppCompatEditText nameEdit;
    public final AppCompatEditText emailEdit;
    public final AppCompatEditText phoneEdit;
    /**
     * Divider and separator fields are typed as plain View, so only View methods apply to them
     * without a cast.
     */
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    public final TextView titleText;
    public final AppCompatEditText codeEdit;
    public final FrameLayout countryLayout;
    /**
     * headerBlock, bodyBlock, footerBlock and infoBlock are nested CheckableItemBinding objects
     * rather than views, so their own views are reached through them.
     */
    public final CheckableItemBinding headerBlock;
    public final FrameLayout genderLayout;
    public final TextView subtitleText;
    public final TextView captionText;
    public final CheckableItemBinding bodyBlock;
    public final TextView footerText;
    public final FrameLayout birthdayLayout;
    public final CheckableItemBinding footerBlock;
    public final MSpinner countrySpinner;
    /**
     * scrollView is the single NestedScrollView field; focusTarget and contentLayout are the two
     * ConstraintLayout fields.
     */
    public final NestedScrollView scrollView;
    public final FrameLayout prefectureLayout;
    public final TextView summaryText;
    public final TextView infoText;
    public final CheckableItemBinding infoBlock;
    public final MSpinner prefectureSpinner;
    public final AppCompatEditText addressEdit;
    public final AppCompatEditText cityEdit;
    public final AppCompatEditText postalEdit;
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;
    public final View separatorFour;
    public final TextView labelOne;
    public final AppCompatEditText extraEditOne;
    public final AppCompatEditText extraEditTwo;
    public final ConstraintLayout focusTarget;
    public final TextView helperText;
    public final AppCompatEditText passwordEdit;
    public final TextView errorText;
    public final ImageView backButton;
    public final TextView hintText;
    public final ConstraintLayout contentLayout;
    public final View dividerFive;
    public final AppCompatEditText fieldOne;
    public final TextView fieldOneLabel;
    public final AppCompatEditText fieldTwo;
    public final TextView fieldTwoLabel;
    public final View dividerSix;
    public final AppCompatEditText fieldThree;
    public final TextView fieldThreeLabel;
    public final AppCompatEditText fieldFour;
    public final TextView fieldFourLabel;
    public final ImageView arrowView;
    /**
     * Typed as TextView, so code that expects a Button type must not cast it.
     */
    public final TextView saveButton;
    public final TextView actionText;
    public final TextView linkText;
    public final AppCompatEditText noteEdit;
    public final AppCompatEditText remarkEdit;
    public final AppCompatEditText memoEdit;
    public final MSpinner genderSpinner;
    public final TextView closingText;

    /**
     * Takes three values for ViewDataBinding, then one argument per view field in declaration
     * order; since many arguments share a type, swapping two of the same type still compiles but
     * binds the wrong view, so callers must keep this order.
     */
    protected ItemSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText nameEdit,
            AppCompatEditText emailEdit, AppCompatEditText phoneEdit, View dividerTop, View dividerMiddle,
            View dividerBottom, TextView titleText, AppCompatEditText codeEdit, FrameLayout countryLayout,
            CheckableItemBinding headerBlock, FrameLayout genderLayout, TextView subtitleText, TextView captionText,
            CheckableItemBinding bodyBlock, TextView footerText, FrameLayout birthdayLayout,
            CheckableItemBinding footerBlock, MSpinner countrySpinner, NestedScrollView scrollView,
            FrameLayout prefectureLayout, TextView summaryText, TextView infoText, CheckableItemBinding infoBlock,
            MSpinner prefectureSpinner, AppCompatEditText addressEdit, AppCompatEditText cityEdit,
            AppCompatEditText postalEdit, View separatorOne, View separatorTwo, View separatorThree,
            View separatorFour, TextView labelOne, AppCompatEditText extraEditOne, AppCompatEditText extraEditTwo,
            ConstraintLayout focusTarget, TextView helperText, AppCompatEditText passwordEdit, TextView errorText,
            ImageView backButton, TextView hintText, ConstraintLayout contentLayout, View dividerFive,
            AppCompatEditText fieldOne, TextView fieldOneLabel, AppCompatEditText fieldTwo, TextView fieldTwoLabel,
            View dividerSix, AppCompatEditText fieldThree, TextView fieldThreeLabel, AppCompatEditText fieldFour,
            TextView fieldFourLabel, ImageView arrowView, TextView saveButton, TextView actionText, TextView linkText,
            AppCompatEditText noteEdit, AppCompatEditText remarkEdit, AppCompatEditText memoEdit, MSpinner genderSpinner,
            TextView closingText) {
        // Must come first, as Java requires; the binding component, root view and local field
        // count go to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so a null argument leaves that
        // field null.
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.phoneEdit = phoneEdit;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.codeEdit = codeEdit;
        this.countryLayout = countryLayout;
        this.headerBlock = headerBlock;
        this.genderLayout = genderLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.bodyBlock = bodyBlock;
        this.footerText = footerText;
        this.birthdayLayout = birthdayLayout;
        this.footerBlock = footerBlock;
        this.countrySpinner = countrySpinner;
        this.scrollView = scrollView;
        this.prefectureLayout = prefectureLayout;
        this.summaryText = summaryText;
        this.infoText = infoText;
        this.infoBlock = infoBlock;
        this.prefectureSpinner = prefectureSpinner;
        this.addressEdit = addressEdit;
        this.cityEdit = cityEdit;
        this.postalEdit = postalEdit;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.labelOne = labelOne;
        this.extraEditOne = extraEditOne;
        this.extraEditTwo = extraEditTwo;
        this.focusTarget = focusTarget;
        this.helperText = helperText;
        this.passwordEdit = passwordEdit;
        this.errorText = errorText;
        this.backButton = backButton;
        this.hintText = hintText;
        this.contentLayout = contentLayout;
        this.dividerFive = dividerFive;
        this.fieldOne = fieldOne;
        this.fieldOneLabel = fieldOneLabel;
        this.fieldTwo = fieldTwo;
        this.fieldTwoLabel = fieldTwoLabel;
        this.dividerSix = dividerSix;
        this.fieldThree = fieldThree;
        this.fieldThreeLabel = fieldThreeLabel;
        this.fieldFour = fieldFour;
        this.fieldFourLabel = fieldFourLabel;
        this.arrowView = arrowView;
        this.saveButton = saveButton;
        this.actionText = actionText;
        this.linkText = linkText;
        this.noteEdit = noteEdit;
        this.remarkEdit = remarkEdit;
        this.memoEdit = memoEdit;
        this.genderSpinner = genderSpinner;
        this.closingText = closingText;
    }

    /**
     * Each setter is abstract; the subclass decides how storing the value affects the bound views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Takes a UserProfileViewModel, the declared type of changeListener, as its only argument.
     */
    public abstract void setChangeListener(UserProfileViewModel changeListener);

    /**
     * Receives the close callback for the MSpinner views held above, such as countrySpinner,
     * prefectureSpinner and genderSpinner.
     */
    public abstract void setSpinnerListener(MSpinner.OnSpinnerCloseListener spinnerListener);

}
