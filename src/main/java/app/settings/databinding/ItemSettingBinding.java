/*
 * Binds a profile settings layout to a UserProfileViewModel in both directions. executeBindings
 * reads the view model's LiveData values into seventeen text fields, three MSpinner pickers, four
 * included checkable_item bindings and several labels, while one InverseBindingListener per text
 * field writes typed text back into its MutableLiveData. All scheduling goes through the shared
 * dirtyFlags bit set: the three setters, invalidateAll and the onChange handlers each OR in a bit
 * under the object lock and request a rebind, and executeBindings takes and clears that set before
 * touching any view. The handler for local field id n always sets dirty bit n, so one changed
 * value rewrites only the views it feeds. Nothing is shown or kept until setChangeListener
 * supplies a view model.
 */
package app.settings.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;

import app.settings.BindingFlags;
import com.dalvorix.skiyaki.bitfanUser.R;
import app.settings.UserProfileViewModel;

import app.article.format.MSpinnerKtKt;
import app.article.format.ViewExtensionsKtKt;
import app.article.list.CellArrayAdapter;
import app.common.res.DrawableRes;
import ui.listeners.ItemSelectionListener;

    /**
     * Binding slots follow one scheme: the layout is split into 61 slots, where slots 0 to 34 are
     * tagged views and containers, 35 to 38 are the included checkable_item bindings, and 39 to 60
     * are views found by resource id. The private constructor unpacks them by index, so the three
     * tables below and its casts must agree.
     */
    public class ItemSettingBinding extends ItemSettingBindingBase {

        /**
         * Tells mapBindings which slots hold an included checkable_item layout. The containers in
         * slots 4, 14, 15 and 19 each get one inclusion, and its binding lands in slot 35, 36, 37
         * or 38. Those are the four slots the private constructor casts to CheckableItemBinding.
         */
        @Nullable
        private static final ViewDataBinding.IncludedLayouts INCLUDES;
        /**
         * Views reached by resource id rather than by a binding tag; they fill slots 39 to 60 of
         * the array that mapBindings returns.
         */
        @Nullable
        private static final SparseIntArray VIEW_ID_MAP;

        static {
            // 61 is the total slot count, the same number the public constructor passes to
            // mapBindings, so the returned array is indexed 0 to 60.
            INCLUDES = new ViewDataBinding.IncludedLayouts(61);
            String[] incArray31 = {"checkable_item"};
            int[] incId31 = {35};
            int[] incLayout31 = new int[]{R.layout.checkable_item};
            // setIncludes takes the container slot, the layout names, the target binding slots and
            // the layout ids. Here the checkable_item inside the container in slot 4 becomes the
            // binding in slot 35; the next three calls do the same for slots 14, 15 and 19 into
            // 36, 37 and 38.
            INCLUDES.setIncludes(4, incArray31, incId31, incLayout31);
            String[] incArray32 = {"checkable_item"};
            int[] incId32 = {36};
            int[] incLayout32 = new int[]{R.layout.checkable_item};
            INCLUDES.setIncludes(14, incArray32, incId32, incLayout32);
            String[] incArray33 = {"checkable_item"};
            int[] incId33 = {37};
            int[] incLayout33 = new int[]{R.layout.checkable_item};
            INCLUDES.setIncludes(15, incArray33, incId33, incLayout33);
            String[] incArray3 = {"checkable_item"};
            int[] incId3 = {38};
            int[] incLayout3 = new int[]{R.layout.checkable_item};
            INCLUDES.setIncludes(19, incArray3, incId3, incLayout3);
            // Each put maps a resource id to a fixed slot number; text_present_count becomes slot
            // 39, and the list runs in order up to sns at slot 60.
            VIEW_ID_MAP = new SparseIntArray();
            VIEW_ID_MAP.put(R.id.text_present_count, 39);
            VIEW_ID_MAP.put(R.id.scroll_view, 40);
            VIEW_ID_MAP.put(R.id.btn_save, 41);
            VIEW_ID_MAP.put(R.id.txt_option_input, 42);
            VIEW_ID_MAP.put(R.id.txt_option, 43);
            VIEW_ID_MAP.put(R.id.top_space, 44);
            VIEW_ID_MAP.put(R.id.sns_second, 45);
            VIEW_ID_MAP.put(R.id.option_second_text_view, 46);
            VIEW_ID_MAP.put(R.id.option_second_input, 47);
            VIEW_ID_MAP.put(R.id.edit_text_four, 48);
            VIEW_ID_MAP.put(R.id.edit_text_five, 49);
            VIEW_ID_MAP.put(R.id.edit_text_six, 50);
            VIEW_ID_MAP.put(R.id.txt_edit_text_five_counter, 51);
            VIEW_ID_MAP.put(R.id.txt_num_input_form, 52);
            VIEW_ID_MAP.put(R.id.txt_num_one, 53);
            VIEW_ID_MAP.put(R.id.txt_num_two, 54);
            VIEW_ID_MAP.put(R.id.num_title, 55);
            VIEW_ID_MAP.put(R.id.text_top, 56);
            VIEW_ID_MAP.put(R.id.text_down, 57);
            VIEW_ID_MAP.put(R.id.text_left, 58);
            VIEW_ID_MAP.put(R.id.phone_num_title, 59);
            VIEW_ID_MAP.put(R.id.sns, 60);
        }

        /**
         * Slot 0, the outer ConstraintLayout. It is the only slot not handed to the super
         * constructor, so this class keeps it itself.
         */
        private final ConstraintLayout rootLayout;
        /**
         * Two-way binding for nameEdit. It copies the edited text into the town field. If the
         * view model or the field is null, the edit is dropped and not kept.
         */
        private InverseBindingListener firstFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                // getTextString reads the view's current text as a String. This listener runs on
                // each text change, so the read and the null checks below repeat for every
                // keystroke.
                String fieldValueFor02 = TextViewBindingAdapter.getTextString(nameEdit);

                // The changeListener field is read once into a local. The null check and the
                // getter then use the same view model even if setChangeListener replaces it in
                // between.
                UserProfileViewModel viewModelFor02 = changeListener;
                if (viewModelFor02 != null) {

                    MutableLiveData<String> fieldFor02 = viewModelFor02.getTownField();

                    if (fieldFor02 != null) {
                        // Round trip: setValue reaches the observer registered under id 25,
                        // onChangeTownField sets bit 25, and the next pass calls setText on
                        // nameEdit with this same text. The library's setText returns early for
                        // unchanged text, so the edit is not written back over itself and the
                        // cycle ends there.
                        fieldFor02.setValue(fieldValueFor02);
                    }
                }
            }
        };
        /**
         * The same write-back for emailEdit into the city field. The remaining listeners repeat
         * this pattern, one per input, each into its own field.
         */
        private InverseBindingListener secondFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor03 = TextViewBindingAdapter.getTextString(emailEdit);

                UserProfileViewModel viewModelFor03 = changeListener;
                if (viewModelFor03 != null) {

                    MutableLiveData<String> fieldFor03 = viewModelFor03.getCityField();

                    // The value comes back through registration id 0 and onChangeCityField, which
                    // sets bit 0; executeBindings then writes it into emailEdit, but only if the
                    // text differs.
                    if (fieldFor03 != null) {
                        fieldFor03.setValue(fieldValueFor03);
                    }
                }
            }
        };
        /**
         * phoneEdit writes into getPhoneField. That is the same LiveData that executeBindings
         * registers under id 20 as genderLabelText and shows again in phoneEdit, so the two form
         * one two-way pair.
         */
        private InverseBindingListener thirdFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor04 = TextViewBindingAdapter.getTextString(phoneEdit);

                UserProfileViewModel viewModelFor04 = changeListener;
                if (viewModelFor04 != null) {

                    MutableLiveData<String> fieldFor04 = viewModelFor04.getPhoneField();

                    if (fieldFor04 != null) {
                        fieldFor04.setValue(fieldValueFor04);
                    }
                }
            }
        };
        /**
         * codeEdit pairs with getFullAddressText, which is observed under id 30 and shown back in
         * codeEdit when bit 30, 33 or 34 is set.
         */
        private InverseBindingListener fourthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor05 = TextViewBindingAdapter.getTextString(codeEdit);

                UserProfileViewModel viewModelFor05 = changeListener;
                if (viewModelFor05 != null) {

                    MutableLiveData<String> fieldFor05 = viewModelFor05.getFullAddressText();

                    if (fieldFor05 != null) {
                        fieldFor05.setValue(fieldValueFor05);
                    }
                }
            }
        };
        /**
         * addressEdit pairs with getKatakanaFirstField, which is observed under id 8 and written
         * back into addressEdit as katakanaFirstText.
         */
        private InverseBindingListener fifthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor06 = TextViewBindingAdapter.getTextString(addressEdit);

                UserProfileViewModel viewModelFor06 = changeListener;
                if (viewModelFor06 != null) {

                    MutableLiveData<String> fieldFor06 = viewModelFor06.getKatakanaFirstField();

                    if (fieldFor06 != null) {
                        fieldFor06.setValue(fieldValueFor06);
                    }
                }
            }
        };
        /**
         * cityEdit pairs with getKatakanaLastField, which is observed under id 14 and shown again
         * in cityEdit.
         */
        private InverseBindingListener sixthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor07 = TextViewBindingAdapter.getTextString(cityEdit);

                UserProfileViewModel viewModelFor07 = changeListener;
                if (viewModelFor07 != null) {

                    MutableLiveData<String> fieldFor07 = viewModelFor07.getKatakanaLastField();

                    if (fieldFor07 != null) {
                        fieldFor07.setValue(fieldValueFor07);
                    }
                }
            }
        };
        /**
         * postalEdit pairs with getKanaLastField, which is observed under id 3 and shown again in
         * postalEdit as kanaLastText.
         */
        private InverseBindingListener seventhFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor08 = TextViewBindingAdapter.getTextString(postalEdit);

                UserProfileViewModel viewModelFor08 = changeListener;
                if (viewModelFor08 != null) {

                    MutableLiveData<String> fieldFor08 = viewModelFor08.getKanaLastField();

                    if (fieldFor08 != null) {
                        fieldFor08.setValue(fieldValueFor08);
                    }
                }
            }
        };
        /**
         * extraEditOne pairs with getKanaField, which is observed under id 15 and shown again in
         * extraEditOne as kanaText.
         */
        private InverseBindingListener eighthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor09 = TextViewBindingAdapter.getTextString(extraEditOne);

                UserProfileViewModel viewModelFor09 = changeListener;
                if (viewModelFor09 != null) {

                    MutableLiveData<String> fieldFor09 = viewModelFor09.getKanaField();

                    if (fieldFor09 != null) {
                        fieldFor09.setValue(fieldValueFor09);
                    }
                }
            }
        };
        /**
         * extraEditTwo pairs with getKanaFirstField, which is observed under id 24 and shown again
         * in extraEditTwo.
         */
        private InverseBindingListener ninthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor10 = TextViewBindingAdapter.getTextString(extraEditTwo);

                UserProfileViewModel viewModelFor10 = changeListener;
                if (viewModelFor10 != null) {

                    MutableLiveData<String> fieldFor10 = viewModelFor10.getKanaFirstField();

                    if (fieldFor10 != null) {
                        fieldFor10.setValue(fieldValueFor10);
                    }
                }
            }
        };
        /**
         * passwordEdit pairs with getEmailField, which is observed under id 11 and shown again in
         * passwordEdit as emailText.
         */
        private InverseBindingListener tenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor11 = TextViewBindingAdapter.getTextString(passwordEdit);

                UserProfileViewModel viewModelFor11 = changeListener;
                if (viewModelFor11 != null) {

                    MutableLiveData<String> fieldFor11 = viewModelFor11.getEmailField();

                    if (fieldFor11 != null) {
                        fieldFor11.setValue(fieldValueFor11);
                    }
                }
            }
        };
        /**
         * fieldOne pairs with getPhoneNumberPartTwo under id 22. executeBindings also makes
         * fieldOne unfocusable unless isPhoneValid holds true, and hides it with the phone group
         * unless isDomesticAddress holds true.
         */
        private InverseBindingListener eleventhFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor12 = TextViewBindingAdapter.getTextString(fieldOne);

                UserProfileViewModel viewModelFor12 = changeListener;
                if (viewModelFor12 != null) {

                    MutableLiveData<String> fieldFor12 = viewModelFor12.getPhoneNumberPartTwo();

                    if (fieldFor12 != null) {
                        fieldFor12.setValue(fieldValueFor12);
                    }
                }
            }
        };
        /**
         * fieldTwo pairs with getPhoneNumberPart, which is observed under id 21. fieldTwo belongs
         * to the same phone group as fieldOne and is hidden with it.
         */
        private InverseBindingListener twelfthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor13 = TextViewBindingAdapter.getTextString(fieldTwo);

                UserProfileViewModel viewModelFor13 = changeListener;
                if (viewModelFor13 != null) {

                    MutableLiveData<String> fieldFor13 = viewModelFor13.getPhoneNumberPart();

                    if (fieldFor13 != null) {
                        fieldFor13.setValue(fieldValueFor13);
                    }
                }
            }
        };
        /**
         * fieldThree pairs with getFirstName under id 12. The next pass leaves fieldThree
         * focusable only while isFirstNameValid holds true.
         */
        private InverseBindingListener thirteenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor14 = TextViewBindingAdapter.getTextString(fieldThree);

                UserProfileViewModel viewModelFor14 = changeListener;
                if (viewModelFor14 != null) {

                    MutableLiveData<String> fieldFor14 = viewModelFor14.getFirstName();

                    if (fieldFor14 != null) {
                        fieldFor14.setValue(fieldValueFor14);
                    }
                }
            }
        };
        /**
         * fieldFour pairs with getLastName, which is observed under id 10 and shown again in
         * fieldFour as lastNameText.
         */
        private InverseBindingListener fourteenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor15 = TextViewBindingAdapter.getTextString(fieldFour);

                UserProfileViewModel viewModelFor15 = changeListener;
                if (viewModelFor15 != null) {

                    MutableLiveData<String> fieldFor15 = viewModelFor15.getLastName();

                    if (fieldFor15 != null) {
                        fieldFor15.setValue(fieldValueFor15);
                    }
                }
            }
        };
        /**
         * noteEdit pairs with getStreetField, which is observed under id 4 and shown again in
         * noteEdit as streetText.
         */
        private InverseBindingListener fifteenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor16 = TextViewBindingAdapter.getTextString(noteEdit);

                UserProfileViewModel viewModelFor16 = changeListener;
                if (viewModelFor16 != null) {

                    MutableLiveData<String> fieldFor16 = viewModelFor16.getStreetField();

                    if (fieldFor16 != null) {
                        fieldFor16.setValue(fieldValueFor16);
                    }
                }
            }
        };
        /**
         * remarkEdit pairs with getBuildingField, which is observed under id 26 and shown again in
         * remarkEdit as buildingText.
         */
        private InverseBindingListener sixteenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor17 = TextViewBindingAdapter.getTextString(remarkEdit);

                UserProfileViewModel viewModelFor17 = changeListener;
                if (viewModelFor17 != null) {

                    MutableLiveData<String> fieldFor17 = viewModelFor17.getBuildingField();

                    if (fieldFor17 != null) {
                        fieldFor17.setValue(fieldValueFor17);
                    }
                }
            }
        };
        /**
         * memoEdit pairs with getRoomField, which is observed under id 17 and shown again in
         * memoEdit as roomText.
         */
        private InverseBindingListener seventeenthFieldListener = new InverseBindingListener() {
            @Override
            public void onChange() {

                String fieldValueFor18 = TextViewBindingAdapter.getTextString(memoEdit);

                UserProfileViewModel viewModelFor18 = changeListener;
                if (viewModelFor18 != null) {

                    MutableLiveData<String> fieldFor18 = viewModelFor18.getRoomField();

                    if (fieldFor18 != null) {
                        fieldFor18.setValue(fieldValueFor18);
                    }
                }
            }
        };
        /**
         * Pending work as a bit set. Bits 0 to 30 match local field ids, bit 31 is the click
         * listener, 32 the spinner listener, 33 the view model and 34 a full invalidation; bits 35
         * to 40 are only ever set on the local copy inside executeBindings. Every read and write
         * happens under synchronized (this). The starting value of -1L is replaced by bit 34 alone
         * when the constructor ends with invalidateAll.
         */
        private long dirtyFlags = -1L;

        /**
         * mapBindings walks rootView once and returns the 61-slot array that the private
         * constructor unpacks. INCLUDES and VIEW_ID_MAP must both describe the layout that
         * rootView was inflated from.
         */
        public ItemSettingBinding(@NonNull DataBindingComponent providerBindingAdapter, @NonNull View rootView) {
            this(providerBindingAdapter, rootView, ViewDataBinding.mapBindings(providerBindingAdapter, rootView, 61, INCLUDES, VIEW_ID_MAP));
        }

        private ItemSettingBinding(DataBindingComponent providerBindingAdapter, View rootView, Object[] bindingComponent) {
            // 31 is the number of local field ids, 0 to 30, used by updateLiveDataRegistration and
            // onFieldChange. Each slot is cast to the type its super constructor parameter
            // expects, so the slot order here must match that parameter order exactly; a
            // mismatched type fails with ClassCastException during construction.
            super(providerBindingAdapter, rootView, 31,
                    (AppCompatEditText) bindingComponent[21], (AppCompatEditText) bindingComponent[22], (AppCompatEditText) bindingComponent[20],
                    (View) bindingComponent[49], (View) bindingComponent[50], (View) bindingComponent[51],
                    (TextView) bindingComponent[48], (AppCompatEditText) bindingComponent[17], (FrameLayout) bindingComponent[19], (CheckableItemBinding) bindingComponent[38],
                    (FrameLayout) bindingComponent[15], (TextView) bindingComponent[46], (TextView) bindingComponent[47], (CheckableItemBinding) bindingComponent[37],
                    (TextView) bindingComponent[41], (FrameLayout) bindingComponent[4], (CheckableItemBinding) bindingComponent[35], (MSpinner) bindingComponent[3],
                    (NestedScrollView) bindingComponent[40], (FrameLayout) bindingComponent[14], (TextView) bindingComponent[44], (TextView) bindingComponent[45],
                    (CheckableItemBinding) bindingComponent[36], (MSpinner) bindingComponent[13], (AppCompatEditText) bindingComponent[28], (AppCompatEditText) bindingComponent[27],
                    (AppCompatEditText) bindingComponent[29], (View) bindingComponent[56], (View) bindingComponent[57], (View) bindingComponent[58],
                    (View) bindingComponent[59], (TextView) bindingComponent[55], (AppCompatEditText) bindingComponent[31], (AppCompatEditText) bindingComponent[30],
                    (ConstraintLayout) bindingComponent[26], (TextView) bindingComponent[60], (AppCompatEditText) bindingComponent[34], (TextView) bindingComponent[39],
                    (ImageView) bindingComponent[1], (TextView) bindingComponent[33], (ConstraintLayout) bindingComponent[16], (View) bindingComponent[10],
                    (AppCompatEditText) bindingComponent[11], (TextView) bindingComponent[8], (AppCompatEditText) bindingComponent[9], (TextView) bindingComponent[12],
                    (View) bindingComponent[43], (AppCompatEditText) bindingComponent[6], (TextView) bindingComponent[42], (AppCompatEditText) bindingComponent[5],
                    (TextView) bindingComponent[7], (ImageView) bindingComponent[32], (TextView) bindingComponent[53], (TextView) bindingComponent[54],
                    (TextView) bindingComponent[52], (AppCompatEditText) bindingComponent[23], (AppCompatEditText) bindingComponent[24], (AppCompatEditText) bindingComponent[25],
                    (MSpinner) bindingComponent[18], (TextView) bindingComponent[2]);

            // Each setTag(null) here and below clears a binding tag that mapBindings has already
            // used to place the view in its slot.
            this.nameEdit.setTag(null);

            this.emailEdit.setTag(null);

            this.phoneEdit.setTag(null);

            this.codeEdit.setTag(null);

            this.countryLayout.setTag(null);

            // setContainedBinding links the included binding to this one as its container, so a
            // rebind it requests goes through this binding. The other three includes are linked
            // the same way below.
            this.setContainedBinding(this.headerBlock);

            this.birthdayLayout.setTag(null);

            this.setContainedBinding(this.footerBlock);

            this.prefectureLayout.setTag(null);

            this.setContainedBinding(this.infoBlock);

            this.countrySpinner.setTag(null);

            this.genderLayout.setTag(null);

            this.setContainedBinding(this.bodyBlock);

            this.prefectureSpinner.setTag(null);

            this.addressEdit.setTag(null);

            this.cityEdit.setTag(null);

            this.postalEdit.setTag(null);

            this.extraEditOne.setTag(null);

            this.extraEditTwo.setTag(null);

            this.focusTarget.setTag(null);

            this.passwordEdit.setTag(null);

            this.backButton.setTag(null);

            this.hintText.setTag(null);

            this.contentLayout.setTag(null);

            this.dividerFive.setTag(null);

            this.fieldOne.setTag(null);

            this.fieldOneLabel.setTag(null);

            this.fieldTwo.setTag(null);

            this.fieldTwoLabel.setTag(null);
            // Slot 0 is taken only now because rootLayout is a field of this class and not of the
            // base, which received its views in the super call.
            this.rootLayout = (ConstraintLayout) bindingComponent[0];

            this.rootLayout.setTag(null);

            this.fieldThree.setTag(null);

            this.fieldFour.setTag(null);

            this.fieldFourLabel.setTag(null);

            this.arrowView.setTag(null);

            this.noteEdit.setTag(null);

            this.remarkEdit.setTag(null);

            this.memoEdit.setTag(null);

            this.genderSpinner.setTag(null);

            this.saveButton.setTag(null);
            // setRootTag stores this binding on rootView, which is how DataBindingUtil.getBinding
            // finds it from the view later.
            setRootTag(rootView);
            // Must stay last. It sets bit 34 and requests the first pass, and that pass installs
            // all seventeen text watchers and fills every view; before it runs, no
            // InverseBindingListener is attached to any view.
            invalidateAll();
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner sourceLifecycleOwner) {
            super.setLifecycleOwner(sourceLifecycleOwner);

            this.infoBlock.setLifecycleOwner(sourceLifecycleOwner);

            this.bodyBlock.setLifecycleOwner(sourceLifecycleOwner);

            this.footerBlock.setLifecycleOwner(sourceLifecycleOwner);

            this.headerBlock.setLifecycleOwner(sourceLifecycleOwner);
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable) {
            if (BindingFlags.clickListener == variableId) {
                setClickListener((View.OnClickListener) variable);
            } else if (BindingFlags.spinnerListener == variableId) {
                setSpinnerListener((MSpinner.OnSpinnerCloseListener) variable);
            } else if (BindingFlags.changeListener == variableId) {
                setChangeListener((UserProfileViewModel) variable);
            } else {
                return false;
            }
            return true;
        }

        @Override
        public void setClickListener(@Nullable View.OnClickListener sourceClickListener) {
            this.clickListener = sourceClickListener;
            synchronized (this) {

                this.dirtyFlags |= 0x80000000L;
            }
            notifyPropertyChanged(BindingFlags.clickListener);
            super.requestRebind();
        }

        @Override
        public void setSpinnerListener(@Nullable MSpinner.OnSpinnerCloseListener sourceSpinnerListener) {
            this.spinnerListener = sourceSpinnerListener;
            synchronized (this) {

                this.dirtyFlags |= 0x100000000L;
            }
            notifyPropertyChanged(BindingFlags.spinnerListener);
            super.requestRebind();
        }

        @Override
        public void setChangeListener(@Nullable UserProfileViewModel sourceViewModel) {
            this.changeListener = sourceViewModel;
            synchronized (this) {

                this.dirtyFlags |= 0x200000000L;
            }
            notifyPropertyChanged(BindingFlags.changeListener);
            super.requestRebind();
        }


        @Override
        protected void executeBindings() {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being cleared
            // unseen.
            long dirtyFlagsFor01;
            synchronized (this) {

                dirtyFlagsFor01 = this.dirtyFlags;

                this.dirtyFlags = 0;
            }
            // The three variables are read once into locals, so every branch of this pass uses the
            // same listener and view model values.
            View.OnClickListener currentClickListener = clickListener;
            MSpinner.OnSpinnerCloseListener currentSpinnerListener = spinnerListener;
            UserProfileViewModel currentViewModel = changeListener;
            int defaultIcon;
            // settingIconDefault is chosen only on a full invalidation (bit 34), and it is applied
            // to headerBlock and infoBlock only in the watcher block, which needs the same bit.
            if ((dirtyFlagsFor01 & 0x400000000L) != 0L) {
                defaultIcon = DrawableRes.settingIconDefault;
            } else {
                defaultIcon = 0;
            }
            LiveData phoneNumberEditableLiveData;
            boolean phoneHiddenLayoutVisible;
            boolean firstNameEditable;
            Drawable iconDrawable;
            boolean iconVisible;
            String kanaLastText;
            CellArrayAdapter middleSpinnerAdapter;
            boolean firstNameNoteVisible;
            boolean noticeVisible;
            boolean submitEnabled;
            String katakanaFirstText;
            String lastNameText;
            String emailText;
            String firstNameText;
            String noticeText;
            String katakanaLastText;
            String kanaText;
            String roomText;
            String fourthItemTitle;
            String genderLabelText;
            String phoneNumberPartText;
            String phoneNumberPartTwoText;
            String streetText;
            boolean phoneInputVisible;
            String kanaFirstText;
            String townText;
            String buildingText;
            String thirdItemTitle;
            ItemSelectionListener bottomSpinnerListener;
            CellArrayAdapter bottomSpinnerAdapter;
            Boolean phoneNumberEditableValue;
            boolean thirdItemChecked;
            String secondItemTitle;
            String cityText;
            ItemSelectionListener topSpinnerListener;
            String fullAddressText;
            boolean secondItemChecked;
            CellArrayAdapter topSpinnerAdapter;
            String firstItemTitle;
            ItemSelectionListener middleSpinnerListener;
            boolean phoneNumberEditable;
            // Mask 0x677fbfd7f covers bits 0 to 6, 8, 10 to 17, 19 to 26, 28 to 30, 33 and 34:
            // every view model value plus the view model and invalidation bits. It leaves out the
            // included-item bits 7, 9, 18 and 27 and the listener bits 31 and 32, so a listener
            // change alone skips every view model read and takes the final else branch.
            if ((0x677fbfd7fL & dirtyFlagsFor01) != 0L) {
                // 0x600000000 is bits 33 and 34. Spinner adapters, selectors and the two checked
                // states are plain getters, not LiveData, so they are re-read only when the view
                // model is replaced or everything is invalidated.
                long viewModelDirty = dirtyFlagsFor01 & 0x600000000L;
                if (viewModelDirty != 0L) {
                    if (currentViewModel != null) {
                        middleSpinnerAdapter = currentViewModel.getPostalCodePicker();
                        bottomSpinnerListener = currentViewModel.getPrefectureSelector();
                        thirdItemChecked = currentViewModel.isCityEmpty();
                        secondItemChecked = currentViewModel.isDefaultPrefecture();
                        bottomSpinnerAdapter = currentViewModel.getPrefecturePicker();
                        topSpinnerListener = currentViewModel.getCountrySelector();
                        topSpinnerAdapter = currentViewModel.getDatePicker();
                        middleSpinnerListener = currentViewModel.getGenderSelector();
                    } else {
                        thirdItemChecked = false;
                        secondItemChecked = false;
                        middleSpinnerAdapter = null;
                        bottomSpinnerListener = null;
                        bottomSpinnerAdapter = null;
                        topSpinnerListener = null;
                        topSpinnerAdapter = null;
                        middleSpinnerListener = null;
                    }
                    if (viewModelDirty != 0L) {
                        // The checked states are recorded as extra bits on the local copy only:
                        // bit 38 when thirdItemChecked is true and 37 when false. The next check
                        // does the same with 40 and 39 for secondItemChecked. These bits choose
                        // the icon resources after this branch.
                        dirtyFlagsFor01 |= thirdItemChecked ? 274877906944L : 137438953472L;
                    }
                    if ((dirtyFlagsFor01 & 0x600000000L) != 0L) {
                        dirtyFlagsFor01 |= secondItemChecked ? 1099511627776L : 549755813888L;
                    }
                } else {
                    // Without bit 33 or 34 these stay null or false. The writes that use them are
                    // guarded by the same two bits, so the spinners and checkable items keep what
                    // they had.
                    thirdItemChecked = false;
                    secondItemChecked = false;
                    middleSpinnerAdapter = null;
                    bottomSpinnerListener = null;
                    bottomSpinnerAdapter = null;
                    topSpinnerListener = null;
                    topSpinnerAdapter = null;
                    middleSpinnerListener = null;
                }
                // 0x600000001 is bit 0 plus bits 33 and 34. Each LiveData block below has this
                // shape with its own bit, so its value is re-read when that LiveData fires or when
                // the view model changes.
                if ((dirtyFlagsFor01 & 0x600000001L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getCityField();
                    } else {
                        liveData = null;
                    }
                    // Moves the observer for id 0 onto this LiveData, or drops it when null. A
                    // later setValue on it reaches onFieldChange case 0, which sets bit 0 and
                    // requests the next pass.
                    updateLiveDataRegistration(0, liveData);
                    if (liveData != null) {
                        cityText = (String) liveData.getValue();
                    } else {
                        cityText = null;
                    }
                } else {
                    cityText = null;
                }
                if ((dirtyFlagsFor01 & 0x600000002L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.isFirstNameValid();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(1, liveData);
                    // safeUnbox turns null into false, so an unset value counts as not editable.
                    // Example: a null value gives firstNameEditable false, so fieldThree becomes
                    // unfocusable and firstNameNoteVisible true shows fieldFourLabel.
                    firstNameEditable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    firstNameNoteVisible = ViewDataBinding.safeUnbox(!firstNameEditable);
                } else {
                    firstNameEditable = false;
                    firstNameNoteVisible = false;
                }
                if ((dirtyFlagsFor01 & 0x600000004L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.isSaveEnabled();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(2, liveData);
                    if (liveData != null) {
                        // The value from isSaveEnabled is read as a Drawable. iconVisible is true
                        // exactly when one is present, so arrowView is either shown with that
                        // image or hidden with its image cleared.
                        iconDrawable = (Drawable) liveData.getValue();
                    } else {
                        iconDrawable = null;
                    }
                    if (iconDrawable != null) {
                        iconVisible = true;
                    } else {
                        iconVisible = false;
                    }
                } else {
                    iconDrawable = null;
                    iconVisible = false;
                }
                if ((dirtyFlagsFor01 & 0x600000008L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getKanaLastField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(3, liveData);
                    if (liveData != null) {
                        kanaLastText = (String) liveData.getValue();
                    } else {
                        kanaLastText = null;
                    }
                } else {
                    kanaLastText = null;
                }
                if ((dirtyFlagsFor01 & 0x600000010L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getStreetField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(4, liveData);
                    if (liveData != null) {
                        streetText = (String) liveData.getValue();
                    } else {
                        streetText = null;
                    }
                } else {
                    streetText = null;
                }
                if ((dirtyFlagsFor01 & 0x600000020L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getSaveLiveData();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(5, liveData);
                    // A null value becomes false, so saveButton stays disabled until
                    // getSaveLiveData holds true.
                    submitEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                } else {
                    submitEnabled = false;
                }
                if ((dirtyFlagsFor01 & 0x600000040L) != 0L) {
                    // The LiveData and its boxed value go into outer variables because the
                    // phone-note block after this branch reuses them when there is no view model.
                    if (currentViewModel != null) {
                        phoneNumberEditableLiveData = currentViewModel.isPhoneValid();
                    } else {
                        phoneNumberEditableLiveData = null;
                    }
                    updateLiveDataRegistration(6, phoneNumberEditableLiveData);
                    if (phoneNumberEditableLiveData != null) {
                        phoneNumberEditableValue = (Boolean) phoneNumberEditableLiveData.getValue();
                    } else {
                        phoneNumberEditableValue = null;
                    }
                    phoneNumberEditable = ViewDataBinding.safeUnbox(phoneNumberEditableValue);
                } else {
                    phoneNumberEditableLiveData = null;
                    phoneNumberEditableValue = null;
                    phoneNumberEditable = false;
                }
                if ((dirtyFlagsFor01 & 0x600000100L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getKatakanaFirstField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(8, liveData);
                    if (liveData != null) {
                        katakanaFirstText = (String) liveData.getValue();
                    } else {
                        katakanaFirstText = null;
                    }
                } else {
                    katakanaFirstText = null;
                }
                if ((dirtyFlagsFor01 & 0x600000400L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getLastName();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(10, liveData);
                    if (liveData != null) {
                        lastNameText = (String) liveData.getValue();
                    } else {
                        lastNameText = null;
                    }
                } else {
                    lastNameText = null;
                }
                if ((dirtyFlagsFor01 & 0x600000800L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getEmailField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(11, liveData);
                    if (liveData != null) {
                        emailText = (String) liveData.getValue();
                    } else {
                        emailText = null;
                    }
                } else {
                    emailText = null;
                }
                if ((dirtyFlagsFor01 & 0x600001000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getFirstName();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(12, liveData);
                    if (liveData != null) {
                        firstNameText = (String) liveData.getValue();
                    } else {
                        firstNameText = null;
                    }
                } else {
                    firstNameText = null;
                }
                if ((dirtyFlagsFor01 & 0x600002000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.isChanged();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(13, liveData);
                    if (liveData != null) {
                        // The value of isChanged is read as a String and drives both the text and
                        // the visibility of hintText.
                        noticeText = (String) liveData.getValue();
                    } else {
                        noticeText = null;
                    }
                    // Shown only for non-null text of length at least one; null and zero-length
                    // text both hide hintText. Example: a three-character value has length 3 > 0,
                    // so hintText is shown with that text.
                    if ((noticeText != null ? noticeText.length() : 0) > 0) {
                        noticeVisible = true;
                    } else {
                        noticeVisible = false;
                    }
                } else {
                    noticeText = null;
                    noticeVisible = false;
                }
                if ((dirtyFlagsFor01 & 0x600004000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getKatakanaLastField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(14, liveData);
                    if (liveData != null) {
                        katakanaLastText = (String) liveData.getValue();
                    } else {
                        katakanaLastText = null;
                    }
                } else {
                    katakanaLastText = null;
                }
                if ((dirtyFlagsFor01 & 0x600008000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getKanaField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(15, liveData);
                    if (liveData != null) {
                        kanaText = (String) liveData.getValue();
                    } else {
                        kanaText = null;
                    }
                } else {
                    kanaText = null;
                }
                if ((dirtyFlagsFor01 & 0x600010000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getAddressCodeLabel();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(16, liveData);
                    if (liveData != null) {
                        firstItemTitle = (String) liveData.getValue();
                    } else {
                        firstItemTitle = null;
                    }
                } else {
                    firstItemTitle = null;
                }
                if ((dirtyFlagsFor01 & 0x600020000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getRoomField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(17, liveData);
                    if (liveData != null) {
                        roomText = (String) liveData.getValue();
                    } else {
                        roomText = null;
                    }
                } else {
                    roomText = null;
                }
                if ((dirtyFlagsFor01 & 0x600080000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getCountryCode();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(19, liveData);
                    if (liveData != null) {
                        fourthItemTitle = (String) liveData.getValue();
                    } else {
                        fourthItemTitle = null;
                    }
                } else {
                    fourthItemTitle = null;
                }
                if ((dirtyFlagsFor01 & 0x600100000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getPhoneField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(20, liveData);
                    if (liveData != null) {
                        genderLabelText = (String) liveData.getValue();
                    } else {
                        genderLabelText = null;
                    }
                } else {
                    genderLabelText = null;
                }
                if ((dirtyFlagsFor01 & 0x600200000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getPhoneNumberPart();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(21, liveData);
                    if (liveData != null) {
                        phoneNumberPartText = (String) liveData.getValue();
                    } else {
                        phoneNumberPartText = null;
                    }
                } else {
                    phoneNumberPartText = null;
                }
                if ((dirtyFlagsFor01 & 0x600400000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getPhoneNumberPartTwo();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(22, liveData);
                    if (liveData != null) {
                        phoneNumberPartTwoText = (String) liveData.getValue();
                    } else {
                        phoneNumberPartTwoText = null;
                    }
                } else {
                    phoneNumberPartTwoText = null;
                }
                // 0x600800040 is bits 6, 23, 33 and 34. The domestic flag is re-read when it
                // changes, when phone validity changes or with the view model, because both values
                // feed the phone-note decision below.
                long phoneInputDirty = dirtyFlagsFor01 & 0x600800040L;
                if (phoneInputDirty != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.isDomesticAddress();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(23, liveData);
                    // null becomes false, so the phone input group stays hidden unless
                    // isDomesticAddress holds true.
                    phoneInputVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                    if (phoneInputDirty != 0L) {
                        // Bit 36 marks domestic true and bit 35 false, again on the local copy
                        // only. Only bit 36 enables the phone-note block that follows this branch.
                        dirtyFlagsFor01 |= phoneInputVisible ? 68719476736L : 34359738368L;
                    }
                    if ((dirtyFlagsFor01 & 0x600800000L) != 0L) {
                        // focusTarget takes the opposite of the phone group's visibility. It is
                        // computed only under bits 23, 33 and 34, the same mask that later applies
                        // it, so a validity change alone leaves it untouched.
                        phoneHiddenLayoutVisible = ViewDataBinding.safeUnbox(!phoneInputVisible);
                    } else {
                        phoneHiddenLayoutVisible = false;
                    }
                } else {
                    phoneInputVisible = false;
                    phoneHiddenLayoutVisible = false;
                }
                if ((dirtyFlagsFor01 & 0x601000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getKanaFirstField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(24, liveData);
                    if (liveData != null) {
                        kanaFirstText = (String) liveData.getValue();
                    } else {
                        kanaFirstText = null;
                    }
                } else {
                    kanaFirstText = null;
                }
                if ((dirtyFlagsFor01 & 0x602000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getTownField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(25, liveData);
                    if (liveData != null) {
                        townText = (String) liveData.getValue();
                    } else {
                        townText = null;
                    }
                } else {
                    townText = null;
                }
                if ((dirtyFlagsFor01 & 0x604000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getBuildingField();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(26, liveData);
                    if (liveData != null) {
                        buildingText = (String) liveData.getValue();
                    } else {
                        buildingText = null;
                    }
                } else {
                    buildingText = null;
                }
                if ((dirtyFlagsFor01 & 0x610000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getBirthDateLabel();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(28, liveData);
                    if (liveData != null) {
                        thirdItemTitle = (String) liveData.getValue();
                    } else {
                        thirdItemTitle = null;
                    }
                } else {
                    thirdItemTitle = null;
                }
                if ((dirtyFlagsFor01 & 0x620000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getGenderLabel();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(29, liveData);
                    if (liveData != null) {
                        secondItemTitle = (String) liveData.getValue();
                    } else {
                        secondItemTitle = null;
                    }
                } else {
                    secondItemTitle = null;
                }
                if ((dirtyFlagsFor01 & 0x640000000L) != 0L) {
                    LiveData liveData;
                    if (currentViewModel != null) {
                        liveData = currentViewModel.getFullAddressText();
                    } else {
                        liveData = null;
                    }
                    updateLiveDataRegistration(30, liveData);
                    if (liveData != null) {
                        fullAddressText = (String) liveData.getValue();
                    } else {
                        fullAddressText = null;
                    }
                } else {
                    fullAddressText = null;
                }
            } else {
                fullAddressText = null;
                phoneInputVisible = false;
                topSpinnerAdapter = null;
                townText = null;
                genderLabelText = null;
                fourthItemTitle = null;
                topSpinnerListener = null;
                middleSpinnerListener = null;
                middleSpinnerAdapter = null;
                cityText = null;
                katakanaFirstText = null;
                phoneNumberEditableValue = null;
                secondItemTitle = null;
                thirdItemChecked = false;
                secondItemChecked = false;
                firstItemTitle = null;
                thirdItemTitle = null;
                bottomSpinnerListener = null;
                bottomSpinnerAdapter = null;
                phoneNumberEditable = false;
                phoneNumberEditableLiveData = null;
                katakanaLastText = null;
                kanaText = null;
                kanaFirstText = null;
                emailText = null;
                noticeText = null;
                phoneNumberPartTwoText = null;
                phoneNumberPartText = null;
                firstNameText = null;
                lastNameText = null;
                buildingText = null;
                roomText = null;
                submitEnabled = false;
                phoneHiddenLayoutVisible = false;
                streetText = null;
                firstNameEditable = false;
                iconDrawable = null;
                iconVisible = false;
                kanaLastText = null;
                firstNameNoteVisible = false;
                noticeVisible = false;
            }
            boolean phoneNoteVisible;
            // Runs only when bit 36 was set above, that is, when the phone input group is shown;
            // the note is then the inverse of phone validity. Example: domestic true and
            // isPhoneValid holding false give phoneNumberEditable false, so phoneNoteVisible is
            // true and fieldTwoLabel is shown.
            if ((dirtyFlagsFor01 & 0x1000000000L) != 0L) {
                LiveData liveData = currentViewModel != null ? currentViewModel.isPhoneValid() : phoneNumberEditableLiveData;
                // Registers under id 6, the same id as the earlier phone validity block, so phone
                // validity keeps a single observation slot whichever block registers it.
                updateLiveDataRegistration(6, liveData);
                phoneNumberEditable = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : phoneNumberEditableValue);
                phoneNoteVisible = !phoneNumberEditable;
            } else {
                phoneNoteVisible = false;
            }
            // Starts as the checked icon and becomes the second item's icon once its state is known.
            int secondItemIcon;
            // 0x14000000000 is bits 38 and 40, so settingIconOn is chosen whenever either checked
            // state is true.
            if ((dirtyFlagsFor01 & 0x14000000000L) != 0L) {
                secondItemIcon = DrawableRes.settingIconOn;
            } else {
                secondItemIcon = 0;
            }
            int uncheckedIcon;
            // 0xa000000000 is bits 37 and 39, so settingIconOff is chosen whenever either checked
            // state is false.
            if ((dirtyFlagsFor01 & 0xa000000000L) != 0L) {
                uncheckedIcon = DrawableRes.settingIconOff;
            } else {
                uncheckedIcon = 0;
            }
            long phoneNoteDirty = dirtyFlagsFor01 & 0x600800040L;
            // Pins the note hidden whenever the phone block did not run or the phone group is
            // hidden, so fieldTwoLabel never shows without the inputs it belongs to.
            if (phoneNoteDirty == 0L || !phoneInputVisible) {
                phoneNoteVisible = false;
            }
            long spinnerDirty = dirtyFlagsFor01 & 0x600000000L;
            int thirdItemIcon;
            // Worked case: thirdItemChecked true and secondItemChecked false set bits 38 and 39,
            // so secondItemIcon starts as the on icon and uncheckedIcon is the off icon.
            // thirdItemIcon takes on, and secondItemIcon is then replaced by off. With a null view
            // model both states are false and both icons end as off.
            if (spinnerDirty != 0L) {
                thirdItemIcon = thirdItemChecked ? secondItemIcon : uncheckedIcon;
                if (!secondItemChecked) {
                    secondItemIcon = uncheckedIcon;
                }
            } else {
                secondItemIcon = 0;
                thirdItemIcon = 0;
            }
            if ((dirtyFlagsFor01 & 0x602000000L) != 0L) {
                // nameEdit shows getTownField (bit 25). The library's setText returns early when
                // the text is unchanged, so a value a watcher has just written back is not set
                // again.
                TextViewBindingAdapter.setText(nameEdit, townText);
            }
            if ((0x400000000L & dirtyFlagsFor01) != 0L) {
                // Watchers are installed only with bit 34, that is, once per invalidateAll. The
                // three nulls add no before, on or after callback of their own, and each
                // InverseBindingListener is notified on every text change of its view.
                TextViewBindingAdapter.setTextWatcher(nameEdit, null, null, null, firstFieldListener);
                TextViewBindingAdapter.setTextWatcher(emailEdit, null, null, null, secondFieldListener);
                TextViewBindingAdapter.setTextWatcher(phoneEdit, null, null, null, thirdFieldListener);
                TextViewBindingAdapter.setTextWatcher(codeEdit, null, null, null, fourthFieldListener);
                // headerBlock and infoBlock take the default icon. footerBlock and bodyBlock
                // instead get icons derived from the two checked states in the spinner block.
                headerBlock.setCount(defaultIcon);
                infoBlock.setCount(defaultIcon);
                TextViewBindingAdapter.setTextWatcher(addressEdit, null, null, null, fifthFieldListener);
                TextViewBindingAdapter.setTextWatcher(cityEdit, null, null, null, sixthFieldListener);
                TextViewBindingAdapter.setTextWatcher(postalEdit, null, null, null, seventhFieldListener);
                TextViewBindingAdapter.setTextWatcher(extraEditOne, null, null, null, eighthFieldListener);
                TextViewBindingAdapter.setTextWatcher(extraEditTwo, null, null, null, ninthFieldListener);
                TextViewBindingAdapter.setTextWatcher(passwordEdit, null, null, null, tenthFieldListener);
                TextViewBindingAdapter.setTextWatcher(fieldOne, null, null, null, eleventhFieldListener);
                TextViewBindingAdapter.setTextWatcher(fieldTwo, null, null, null, twelfthFieldListener);
                TextViewBindingAdapter.setTextWatcher(fieldThree, null, null, null, thirteenthFieldListener);
                TextViewBindingAdapter.setTextWatcher(fieldFour, null, null, null, fourteenthFieldListener);
                TextViewBindingAdapter.setTextWatcher(noteEdit, null, null, null, fifteenthFieldListener);
                TextViewBindingAdapter.setTextWatcher(remarkEdit, null, null, null, sixteenthFieldListener);
                TextViewBindingAdapter.setTextWatcher(memoEdit, null, null, null, seventeenthFieldListener);
            }
            if ((dirtyFlagsFor01 & 0x600000001L) != 0L) {
                // emailEdit shows getCityField (bit 0), the value secondFieldListener writes.
                TextViewBindingAdapter.setText(emailEdit, cityText);
            }
            if ((0x600100000L & dirtyFlagsFor01) != 0L) {
                // phoneEdit shows getPhoneField's value under bit 20, the value thirdFieldListener
                // writes back.
                TextViewBindingAdapter.setText(phoneEdit, genderLabelText);
            }
            if ((0x640000000L & dirtyFlagsFor01) != 0L) {
                // codeEdit shows getFullAddressText (bit 30), the value fourthFieldListener writes
                // back.
                TextViewBindingAdapter.setText(codeEdit, fullAddressText);
            }
            if ((0x480000000L & dirtyFlagsFor01) != 0L) {
                // Under bit 31 or 34 the same click listener goes to all six clickable views; the
                // listener tells them apart by the View passed to onClick.
                ViewExtensionsKtKt.setClickListenerIfNotNull(countryLayout, currentClickListener);
                ViewExtensionsKtKt.setClickListenerIfNotNull(birthdayLayout, currentClickListener);
                ViewExtensionsKtKt.setClickListenerIfNotNull(prefectureLayout, currentClickListener);
                ViewExtensionsKtKt.setClickListenerIfNotNull(genderLayout, currentClickListener);
                ViewExtensionsKtKt.setClickListenerIfNotNull(backButton, currentClickListener);
                ViewExtensionsKtKt.setClickListenerIfNotNull(saveButton, currentClickListener);
            }
            if ((0x600080000L & dirtyFlagsFor01) != 0L) {
                // headerBlock's title comes from getCountryCode, observed under id 19.
                headerBlock.setTitle(fourthItemTitle);
            }
            if (spinnerDirty != 0L) {
                // Icons, adapters and selectors are set together, only under bit 33 or 34.
                // countrySpinner takes getDatePicker and getCountrySelector, prefectureSpinner
                // takes getPostalCodePicker and getGenderSelector, and genderSpinner takes
                // getPrefecturePicker and getPrefectureSelector.
                footerBlock.setCount(thirdItemIcon);
                countrySpinner.setAdapter(topSpinnerAdapter);
                countrySpinner.setOnItemSelectedListener(topSpinnerListener);
                bodyBlock.setCount(secondItemIcon);
                prefectureSpinner.setAdapter(middleSpinnerAdapter);
                prefectureSpinner.setOnItemSelectedListener(middleSpinnerListener);
                genderSpinner.setAdapter(bottomSpinnerAdapter);
                genderSpinner.setOnItemSelectedListener(bottomSpinnerListener);
            }
            if ((0x610000000L & dirtyFlagsFor01) != 0L) {
                // footerBlock's title comes from getBirthDateLabel, observed under id 28 as a
                // MediatorLiveData.
                footerBlock.setTitle(thirdItemTitle);
            }
            if ((0x600010000L & dirtyFlagsFor01) != 0L) {
                // infoBlock's title comes from getAddressCodeLabel, observed under id 16.
                infoBlock.setTitle(firstItemTitle);
            }
            if ((0x500000000L & dirtyFlagsFor01) != 0L) {
                // Under bit 32 or 34 the one close listener is bound to all three spinners; a null
                // listener is passed on as it is.
                MSpinnerKtKt.bindOnSpinnerClose(countrySpinner, currentSpinnerListener);
                MSpinnerKtKt.bindOnSpinnerClose(prefectureSpinner, currentSpinnerListener);
                MSpinnerKtKt.bindOnSpinnerClose(genderSpinner, currentSpinnerListener);
            }
            if ((0x620000000L & dirtyFlagsFor01) != 0L) {
                // bodyBlock's title comes from getGenderLabel, observed under id 29.
                bodyBlock.setTitle(secondItemTitle);
            }
            if ((dirtyFlagsFor01 & 0x600000100L) != 0L) {
                // addressEdit shows getKatakanaFirstField (bit 8); the next four writes follow the
                // same pairing with cityEdit, postalEdit, extraEditOne and extraEditTwo.
                TextViewBindingAdapter.setText(addressEdit, katakanaFirstText);
            }
            if ((dirtyFlagsFor01 & 0x600004000L) != 0L) {
                TextViewBindingAdapter.setText(cityEdit, katakanaLastText);
            }
            if ((dirtyFlagsFor01 & 0x600000008L) != 0L) {
                TextViewBindingAdapter.setText(postalEdit, kanaLastText);
            }
            if ((0x600008000L & dirtyFlagsFor01) != 0L) {
                TextViewBindingAdapter.setText(extraEditOne, kanaText);
            }
            if ((0x601000000L & dirtyFlagsFor01) != 0L) {
                TextViewBindingAdapter.setText(extraEditTwo, kanaFirstText);
            }
            if ((0x600800000L & dirtyFlagsFor01) != 0L) {
                // One flag drives six views: focusTarget shows when isDomesticAddress is not true,
                // while contentLayout, dividerFive, fieldOne, fieldOneLabel and fieldTwo show when
                // it is true. fieldTwoLabel is handled separately by the phone note.
                ViewExtensionsKtKt.setVisibleOrGone(focusTarget, phoneHiddenLayoutVisible);
                ViewExtensionsKtKt.setVisibleOrGone(contentLayout, phoneInputVisible);
                ViewExtensionsKtKt.setVisibleOrGone(dividerFive, phoneInputVisible);
                ViewExtensionsKtKt.setVisibleOrGone(fieldOne, phoneInputVisible);
                ViewExtensionsKtKt.setVisibleOrGone(fieldOneLabel, phoneInputVisible);
                ViewExtensionsKtKt.setVisibleOrGone(fieldTwo, phoneInputVisible);
            }
            if ((dirtyFlagsFor01 & 0x600000800L) != 0L) {
                // passwordEdit shows getEmailField (bit 11), the value tenthFieldListener writes.
                TextViewBindingAdapter.setText(passwordEdit, emailText);
            }
            if ((dirtyFlagsFor01 & 0x600002000L) != 0L) {
                // Visibility and text come from the same isChanged value, so hintText is hidden
                // exactly when its text is null or zero-length.
                ViewExtensionsKtKt.setVisibleOrGone(hintText, noticeVisible);
                TextViewBindingAdapter.setText(hintText, noticeText);
            }
            if ((dirtyFlagsFor01 & 0x600000040L) != 0L) {
                // fieldOne stays focusable only while isPhoneValid holds true; a null or false
                // value makes it unfocusable.
                fieldOne.setFocusable(phoneNumberEditable);
            }
            if ((0x600400000L & dirtyFlagsFor01) != 0L) {
                // fieldOne shows getPhoneNumberPartTwo (bit 22) and fieldTwo below shows
                // getPhoneNumberPart (bit 21).
                TextViewBindingAdapter.setText(fieldOne, phoneNumberPartTwoText);
            }
            if ((0x600200000L & dirtyFlagsFor01) != 0L) {
                TextViewBindingAdapter.setText(fieldTwo, phoneNumberPartText);
            }
            if (phoneNoteDirty != 0L) {
                // Guarded by bits 6, 23, 33 and 34, so a change in phone validity alone also
                // refreshes the note.
                ViewExtensionsKtKt.setVisibleOrGone(fieldTwoLabel, phoneNoteVisible);
            }
            if ((dirtyFlagsFor01 & 0x600000002L) != 0L) {
                // fieldThree's focusability and fieldFourLabel's visibility are opposite sides of
                // the same isFirstNameValid value.
                fieldThree.setFocusable(firstNameEditable);
                ViewExtensionsKtKt.setVisibleOrGone(fieldFourLabel, firstNameNoteVisible);
            }
            if ((dirtyFlagsFor01 & 0x600001000L) != 0L) {
                // fieldThree shows getFirstName (bit 12) and fieldFour below shows getLastName
                // (bit 10).
                TextViewBindingAdapter.setText(fieldThree, firstNameText);
            }
            if ((dirtyFlagsFor01 & 0x600000400L) != 0L) {
                TextViewBindingAdapter.setText(fieldFour, lastNameText);
            }
            if ((dirtyFlagsFor01 & 0x600000004L) != 0L) {
                // Visibility and image share one value: a null Drawable hides arrowView and also
                // clears its image.
                ViewExtensionsKtKt.setVisibleOrGone(arrowView, iconVisible);
                ImageViewBindingAdapter.setImageDrawable(arrowView, iconDrawable);
            }
            if ((dirtyFlagsFor01 & 0x600000010L) != 0L) {
                // noteEdit, remarkEdit and memoEdit show the street, building and room fields
                // under bits 4, 26 and 17.
                TextViewBindingAdapter.setText(noteEdit, streetText);
            }
            if ((0x604000000L & dirtyFlagsFor01) != 0L) {
                TextViewBindingAdapter.setText(remarkEdit, buildingText);
            }
            if ((0x600020000L & dirtyFlagsFor01) != 0L) {
                TextViewBindingAdapter.setText(memoEdit, roomText);
            }
            if ((dirtyFlagsFor01 & 0x600000020L) != 0L) {
                // saveButton follows getSaveLiveData under bit 5, and is disabled while that value
                // is null or false.
                saveButton.setEnabled(submitEnabled);
            }
            // Included bindings run last, so the titles and counts set above reach their views
            // within this same pass.
            ViewDataBinding.executeBindingsOn(infoBlock);
            ViewDataBinding.executeBindingsOn(bodyBlock);
            ViewDataBinding.executeBindingsOn(footerBlock);
            ViewDataBinding.executeBindingsOn(headerBlock);
        }


        /**
         * Case 18. Each onChange handler below reacts only to BindingFlags._all; any other field
         * id returns false and requests no rebind. Bit 18 lies outside every mask in
         * executeBindings, so its effect is a pass that ends by executing the four included
         * bindings.
         */
        private boolean onChangeThirdIncludedItem(CheckableItemBinding viewModelRef, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x40000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 9. Like the other included-item bits, bit 9 only marks pending work; the resulting
         * pass re-executes the includes without re-reading any view model value.
         */
        private boolean onChangeSecondIncludedItem(CheckableItemBinding viewModelRef, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x200L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 27. Bit 27 behaves like bits 7, 9 and 18 and is outside the 0x677fbfd7f view model
         * mask.
         */
        private boolean onChangeFourthIncludedItem(CheckableItemBinding viewModelRef, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x8000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 7. Setting bit 7 makes hasPendingBindings report true until the next pass clears
         * it.
         */
        private boolean onChangeFirstIncludedItem(CheckableItemBinding viewModelRef, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 25. Bit 25 makes the next pass re-read getTownField and rewrite nameEdit.
         */
        private boolean onChangeTownField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x2000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 0. Bit 0 makes the next pass re-read getCityField and rewrite emailEdit.
         */
        private boolean onChangeCityField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 20. Bit 20 makes the next pass re-read getPhoneField and rewrite phoneEdit.
         */
        private boolean onChangeGenderLabel(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x100000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 30. Bit 30 makes the next pass re-read getFullAddressText and rewrite codeEdit.
         */
        private boolean onChangeFullAddressText(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x40000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 28, observed as a MediatorLiveData. Bit 28 refreshes footerBlock's title from
         * getBirthDateLabel.
         */
        private boolean onChangeThirdItemTitle(MediatorLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x10000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 5, observed as a MediatorLiveData. Bit 5 re-reads getSaveLiveData and sets
         * saveButton's enabled state.
         */
        private boolean onChangeSubmitEnabled(MediatorLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 16. Bit 16 refreshes infoBlock's title from getAddressCodeLabel.
         */
        private boolean onChangeFirstItemTitle(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x10000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 22. Bit 22 rewrites fieldOne's text from getPhoneNumberPartTwo.
         */
        private boolean onChangePhoneNumberPartTwo(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x400000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 12. Bit 12 rewrites fieldThree's text from getFirstName.
         */
        private boolean onChangeFirstName(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 29. Bit 29 refreshes bodyBlock's title from getGenderLabel.
         */
        private boolean onChangeSecondItemTitle(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x20000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 8. Bit 8 rewrites addressEdit from getKatakanaFirstField.
         */
        private boolean onChangeKatakanaFirstField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x100L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 14. Bit 14 rewrites cityEdit from getKatakanaLastField.
         */
        private boolean onChangeKatakanaLastField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x4000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 3. Bit 3 rewrites postalEdit from getKanaLastField.
         */
        private boolean onChangeKanaLastField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 24. Bit 24 rewrites extraEditTwo from getKanaFirstField.
         */
        private boolean onChangeKanaFirstField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x1000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 11. Bit 11 rewrites passwordEdit from getEmailField.
         */
        private boolean onChangeEmailField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x800L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 15. Bit 15 rewrites extraEditOne from getKanaField.
         */
        private boolean onChangeKanaField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x8000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 13. Bit 13 re-reads isChanged and updates both the text and the visibility of
         * hintText.
         */
        private boolean onChangeNoticeText(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x2000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 23. Bit 23 re-reads isDomesticAddress, which drives the six-view visibility group
         * and, through bit 36, the phone note.
         */
        private boolean onChangePhoneInputVisible(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x800000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 6. Bit 6 re-reads isPhoneValid, updates fieldOne's focusability and, being in the
         * 0x600800040 mask, also refreshes the phone note.
         */
        private boolean onChangePhoneNumberEditable(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 21. Bit 21 rewrites fieldTwo's text from getPhoneNumberPart.
         */
        private boolean onChangePhoneNumberPart(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x200000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 10. Bit 10 rewrites fieldFour's text from getLastName.
         */
        private boolean onChangeLastName(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x400L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 1. Bit 1 re-reads isFirstNameValid for fieldThree's focusability and
         * fieldFourLabel's visibility.
         */
        private boolean onChangeFirstNameEditable(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 2. Bit 2 re-reads isSaveEnabled and updates arrowView's image and visibility.
         */
        private boolean onChangeIconDrawable(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 19. Bit 19 refreshes headerBlock's title from getCountryCode.
         */
        private boolean onChangeFourthItemTitle(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x80000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 4. Bit 4 rewrites noteEdit from getStreetField.
         */
        private boolean onChangeStreetField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 26. Bit 26 rewrites remarkEdit from getBuildingField.
         */
        private boolean onChangeBuildingField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x4000000L;
                }
                return true;
            }
            return false;
        }


        /**
         * Case 17. Bit 17 rewrites memoEdit from getRoomField.
         */
        private boolean onChangeRoomField(MutableLiveData dataObject, int fieldId) {
            if (fieldId == BindingFlags._all) {
                synchronized (this) {

                    this.dirtyFlags |= 0x20000L;
                }
                return true;
            }
            return false;
        }


        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
            }
            if (this.infoBlock.hasPendingBindings()) {
                return true;
            }
            if (this.bodyBlock.hasPendingBindings()) {
                return true;
            }
            if (this.footerBlock.hasPendingBindings()) {
                return true;
            }
            if (this.headerBlock.hasPendingBindings()) {
                return true;
            }
            return false;
        }


        @Override
        public void invalidateAll() {
            synchronized (this) {

                this.dirtyFlags = 0x400000000L;
            }
            this.infoBlock.invalidateAll();
            this.bodyBlock.invalidateAll();
            this.footerBlock.invalidateAll();
            this.headerBlock.invalidateAll();
            requestRebind();
        }


        @Override
        protected boolean onFieldChange(int bindingComponent, Object adapterViewArray, int viewBackgroundTint) {
            switch (bindingComponent) {
                case 0:
                    return onChangeCityField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 1:
                    return onChangeFirstNameEditable((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 2:
                    return onChangeIconDrawable((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 3:
                    return onChangeKanaLastField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 4:
                    return onChangeStreetField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 5:
                    return onChangeSubmitEnabled((MediatorLiveData) adapterViewArray, viewBackgroundTint);
                case 6:
                    return onChangePhoneNumberEditable((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 7:
                    return onChangeFirstIncludedItem((CheckableItemBinding) adapterViewArray, viewBackgroundTint);
                case 8:
                    return onChangeKatakanaFirstField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 9:
                    return onChangeSecondIncludedItem((CheckableItemBinding) adapterViewArray, viewBackgroundTint);
                case 10:
                    return onChangeLastName((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 11:
                    return onChangeEmailField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 12:
                    return onChangeFirstName((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 13:
                    return onChangeNoticeText((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 14:
                    return onChangeKatakanaLastField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 15:
                    return onChangeKanaField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 16:
                    return onChangeFirstItemTitle((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 17:
                    return onChangeRoomField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 18:
                    return onChangeThirdIncludedItem((CheckableItemBinding) adapterViewArray, viewBackgroundTint);
                case 19:
                    return onChangeFourthItemTitle((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 20:
                    return onChangeGenderLabel((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 21:
                    return onChangePhoneNumberPart((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 22:
                    return onChangePhoneNumberPartTwo((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 23:
                    return onChangePhoneInputVisible((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 24:
                    return onChangeKanaFirstField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 25:
                    return onChangeTownField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 26:
                    return onChangeBuildingField((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 27:
                    return onChangeFourthIncludedItem((CheckableItemBinding) adapterViewArray, viewBackgroundTint);
                case 28:
                    return onChangeThirdItemTitle((MediatorLiveData) adapterViewArray, viewBackgroundTint);
                case 29:
                    return onChangeSecondItemTitle((MutableLiveData) adapterViewArray, viewBackgroundTint);
                case 30:
                    return onChangeFullAddressText((MutableLiveData) adapterViewArray, viewBackgroundTint);
            }
            return false;
        }
    }
