/*
 * Connects an AddressViewModel held in mformListener to a form layout of 73 view slots, including
 * three CheckableItemBinding rows. Changes are tracked as bits in mDirtyFlags: the setters, t()
 * and the x() handlers set bits, and k() takes and clears them, re-reads only the sources whose
 * bits are set, and writes just the views that depend on them. Edits flow back the other way: each
 * g_2 callback reads one input's text and hands it to n() on the matching formListener source,
 * which k() later writes into the same input. The included rows get counts and titles from k(),
 * share the lifecycle owner passed to F(), and are asked for pending work in s(). The constructor
 * ends with t(), so the first k() pass writes every view and installs the text watchers.
 */
package app.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.e_2;
import androidx.databinding.g_2;
import androidx.databinding.n_2;
import androidx.lifecycle.C_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.u_2;
import androidx.lifecycle.z_2;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.MSpinner;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

import app.settings.AddressViewModel;
import app.settings.ArrayIds;
import app.settings.BindingFlags;
import app.settings.LayoutIds;
import app.settings.MessageStrings;
import app.settings.ResourceIds;

import app.common.res.DrawableRes;

import app.article.format.MSpinnerKt;
import app.article.format.TextViewKt;
import app.article.format.ViewExtensionsKt;

import app.article.list.CellArrayAdapter;
import app.article.list.DropdownAdapter;
import app.article.list.PlatformSpinnerAdapter;

import ui.listeners.ItemSelectionListener;

import textbinding.TextBinder;

/**
 * Layout of mDirtyFlags: local field id n sets bit 1 << n, for ids 0 through 22 (for example id 0
 * sets 0x1 and id 22 sets 0x400000). 0x800000 marks a new selection listener, 0x1000000 a new
 * formListener and 0x2000000 a full rebind. Inside k(), 0x4000000 and 0x8000000 record whether the
 * domestic flag was false or true. The field starts at -1L, all bits set, until the constructor's
 * call to t() replaces it.
 */
public class SettingsFragmentBinding extends FormBinding  {

    /**
     * Describes the three included rows. Each entry pairs a container slot with the include id
     * "item_setting", the slot that receives the included binding, and LayoutIds.itemSetting.
     */
    private static final n_2.i_2 sIncludes;
    /**
     * Assigns resource ids to slots 31 through 72. Together with slot 0, the tagged slots 1 to 27
     * and the include slots 28 to 30, these fill the 73 slots that the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // First row: container slot 4 with the include in slot 28. The constructor casts slot 4 to
        // FrameLayout and slot 28 to CheckableItemBinding.
        int includeLayouts[] = {28};
        String includeIds[] = {"item_setting"};
        // 73 is the slot count, covering indices 0 through 72. It is the same count the public
        // constructor passes with these tables.
        sIncludes = new n_2.i_2(73);
        sIncludes.a(4, includeIds, includeLayouts
        , new int[]{ LayoutIds.itemSetting});
        // Second row: container slot 16 with the include in slot 29.
        int includeLayouts0[] = {29};
        String includeIds0[] = {"item_setting"};
        sIncludes.a(16, includeIds0, includeLayouts0
        , new int[]{ LayoutIds.itemSetting});
        // Third row: container slot 27 with the include in slot 30.
        int includeLayouts1[] = {30};
        String includeIds1[] = {"item_setting"};
        sIncludes.a(27, includeIds1, includeLayouts1
        , new int[]{ LayoutIds.itemSetting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.headerTitle, 31);
        sViewsWithIds.put(ResourceIds.headerIcon, 32);
        sViewsWithIds.put(ResourceIds.scrollView, 33);
        sViewsWithIds.put(ResourceIds.bottomText, 34);
        sViewsWithIds.put(ResourceIds.sectionLabelContainer, 35);
        sViewsWithIds.put(ResourceIds.sectionLabel, 36);
        sViewsWithIds.put(ResourceIds.bottomContainer, 37);
        sViewsWithIds.put(ResourceIds.optionContainer, 38);
        sViewsWithIds.put(ResourceIds.optionLabel, 39);
        sViewsWithIds.put(ResourceIds.optionDivider, 40);
        sViewsWithIds.put(ResourceIds.optionHint, 41);
        sViewsWithIds.put(ResourceIds.detailLabel, 42);
        sViewsWithIds.put(ResourceIds.detailHint, 43);
        sViewsWithIds.put(ResourceIds.introContainer, 44);
        sViewsWithIds.put(ResourceIds.introText, 45);
        sViewsWithIds.put(ResourceIds.introDividerTop, 46);
        sViewsWithIds.put(ResourceIds.introDividerMiddle, 47);
        sViewsWithIds.put(ResourceIds.introDividerBottom, 48);
        sViewsWithIds.put(ResourceIds.formTitleContainer, 49);
        sViewsWithIds.put(ResourceIds.formTitle, 50);
        sViewsWithIds.put(ResourceIds.fieldDividerFirst, 51);
        sViewsWithIds.put(ResourceIds.fieldDividerSecond, 52);
        sViewsWithIds.put(ResourceIds.fieldDividerThird, 53);
        sViewsWithIds.put(ResourceIds.fieldDividerFourth, 54);
        sViewsWithIds.put(ResourceIds.noteText, 55);
        sViewsWithIds.put(ResourceIds.guideDivider, 56);
        sViewsWithIds.put(ResourceIds.guideTitle, 57);
        sViewsWithIds.put(ResourceIds.guideStepOne, 58);
        sViewsWithIds.put(ResourceIds.guideStepTwo, 59);
        sViewsWithIds.put(ResourceIds.guideStepThree, 60);
        sViewsWithIds.put(ResourceIds.guideStepFour, 61);
        sViewsWithIds.put(ResourceIds.guideStepFive, 62);
        sViewsWithIds.put(ResourceIds.guideStepSix, 63);
        sViewsWithIds.put(ResourceIds.guideSpace, 64);
        sViewsWithIds.put(ResourceIds.previewDivider, 65);
        sViewsWithIds.put(ResourceIds.previewText, 66);
        sViewsWithIds.put(ResourceIds.bannerImage, 67);
        sViewsWithIds.put(ResourceIds.bannerIcon, 68);
        sViewsWithIds.put(ResourceIds.consentCheckBox, 69);
        sViewsWithIds.put(ResourceIds.consentText, 70);
        sViewsWithIds.put(ResourceIds.thumbnailImage, 71);
        sViewsWithIds.put(ResourceIds.thumbnailIcon, 72);
    }
    // views
    private final ConstraintLayout mboundView0;
    // bit set of pending binding updates
    private long mDirtyFlags = -1L;
    // listeners
    private g_2 textCallbackA = new g_2() {
        // Carries text typed into nameInput to formListener's getStreetNumber() source. k() writes
        // that source back into nameInput when bit 0x80000 is set, which closes the two-way loop
        // for this field.
        @Override
        public void a() {
            // The text is read when the callback fires, not cached. What gets stored is always the
            // current contents of the input.
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.nameInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            // With no formListener set, the edit is dropped. The input keeps its text, but nothing
            // is stored, and the next k() pass that covers this field overwrites the text.
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 streetNumber = formListener.getStreetNumber();
                // A null source from the getter drops the edit in the same way.
                if (streetNumber  != null ) {
                    streetNumber .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries emailInput's text to getBuildingName(). k() writes that source back into emailInput
     * under bit 0x1.
     */
    private g_2 textCallbackB = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.emailInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 buildingName = formListener.getBuildingName();
                if (buildingName  != null ) {
                    buildingName .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries phoneInput's text to getTownAddress(). k() writes it back into phoneInput under bit
     * 0x4000.
     */
    private g_2 textCallbackC = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.phoneInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getTownAddress();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries addressInput's text to getPostalCode(). k() writes it back into addressInput under
     * bit 0x400000.
     */
    private g_2 textCallbackI = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.addressInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getPostalCode();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries quantityInput's text to getCountryNameLiveData(). k() writes it back into
     * quantityInput under bit 0x20.
     */
    private g_2 textCallbackL0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.quantityInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getCountryNameLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries noteInput's text to getAddressLine2LiveData(). k() writes it back into noteInput
     * under bit 0x100.
     */
    private g_2 textCallbackM0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.noteInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getAddressLine2LiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries codeInput's text to getCountryCodeLiveData(). k() writes it back into codeInput
     * under bit 0x4.
     */
    private g_2 textCallbackN0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.codeInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getCountryCodeLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries extraInput's text to getDistrictLiveData(). k() writes it back into extraInput under
     * bit 0x200.
     */
    private g_2 textCallbackU0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.extraInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getDistrictLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries extraNoteInput's text to getAddressLineLiveData(). k() writes it back into
     * extraNoteInput under bit 0x40000.
     */
    private g_2 textCallbackV0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.extraNoteInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getAddressLineLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries detailInput's text to getPrefectureNameLiveData(). k() writes it back into
     * detailInput under bit 0x10000.
     */
    private g_2 textCallbackB0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.detailInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getPrefectureNameLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries detailNoteInput's text to getCityNameLiveData(). k() writes it back into
     * detailNoteInput under bit 0x8000.
     */
    private g_2 textCallbackE0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.detailNoteInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getCityNameLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries footnoteInput's text to getFirstNameLiveData(). k() writes it back into
     * footnoteInput under bit 0x80.
     */
    private g_2 textCallbackJ0 = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.footnoteInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getFirstNameLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };
    /**
     * Carries footnoteNoteInput's text to getLastNameLiveData(). k() writes it back into
     * footnoteNoteInput under bit 0x40.
     */
    private g_2 textCallbackM0Alt = new g_2() {
        @Override
        public void a() {
            String postTownName = TextBinder.getText(SettingsFragmentBinding.this.footnoteNoteInput);
            // Automatic update of given live data from two-way binding.
            AddressViewModel formListener = SettingsFragmentBinding.this.mformListener;
            if (formListener != null ) {
                // Automatic update live data of 'formListener' with set value 'postTownName'.
                E_2 observablePostTown = formListener.getLastNameLiveData();
                if (observablePostTown  != null ) {
                    observablePostTown .n(postTownName);
                }
            }
        }
    };

    /**
     * Collects the root's views into a 73-element array by way of n_2.w and the two static tables,
     * then hands the array to the private constructor.
     */
    public SettingsFragmentBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, n_2.w(bindingComponent, root, 73, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 23 to the superclass, matching the local field ids 0 through 22 that x() dispatches.
     * It also passes the views cast from their array slots in the order the superclass takes them;
     * a wrong slot index here fails with a ClassCastException or binds the wrong view.
     */
    private SettingsFragmentBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (AppCompatEditText) bindings[18]
            , (AppCompatEditText) bindings[19]
            , (AppCompatEditText) bindings[17]
            , (View) bindings[46]
            , (View) bindings[47]
            , (View) bindings[48]
            , (TextView) bindings[45]
            , (FrameLayout) bindings[44]
            , (AppCompatEditText) bindings[14]
            , (FrameLayout) bindings[16]
            , (CheckableItemBinding) bindings[29]
            , (TextView) bindings[58]
            , (TextView) bindings[62]
            , (TextView) bindings[60]
            , (TextView) bindings[57]
            , (Space) bindings[64]
            , (TextView) bindings[59]
            , (TextView) bindings[63]
            , (TextView) bindings[61]
            , (View) bindings[56]
            , (TextView) bindings[36]
            , (FrameLayout) bindings[35]
            , (FrameLayout) bindings[4]
            , (CheckableItemBinding) bindings[28]
            , (MSpinner) bindings[3]
            , (UrlImageView) bindings[67]
            , (ImageView) bindings[68]
            , (UrlImageView) bindings[71]
            , (ImageView) bindings[72]
            , (TextView) bindings[70]
            , (AppCompatCheckBox) bindings[69]
            , (TextView) bindings[66]
            , (View) bindings[65]
            , (TextView) bindings[55]
            , (MSpinner) bindings[26]
            , (FrameLayout) bindings[27]
            , (CheckableItemBinding) bindings[30]
            , (AppCompatEditText) bindings[22]
            , (AppCompatEditText) bindings[21]
            , (AppCompatEditText) bindings[23]
            , (View) bindings[51]
            , (View) bindings[52]
            , (View) bindings[53]
            , (View) bindings[54]
            , (TextView) bindings[50]
            , (FrameLayout) bindings[49]
            , (AppCompatEditText) bindings[25]
            , (AppCompatEditText) bindings[24]
            , (ConstraintLayout) bindings[20]
            , (TextView) bindings[31]
            , (ImageView) bindings[32]
            , (ConstraintLayout) bindings[13]
            , (View) bindings[10]
            , (AppCompatEditText) bindings[11]
            , (TextView) bindings[42]
            , (FrameLayout) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[2]
            , (View) bindings[40]
            , (AppCompatEditText) bindings[6]
            , (TextView) bindings[39]
            , (FrameLayout) bindings[38]
            , (AppCompatEditText) bindings[5]
            , (TextView) bindings[41]
            , (FrameLayout) bindings[7]
            , (MSpinner) bindings[15]
            , (NestedScrollView) bindings[33]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[37]
            , (TextView) bindings[34]
            );
        // Resets the tag to null on each view this binding writes, and on the row containers, once
        // the view is held in a field.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.addressContainer.setTag(null);
        this.E(this.headerBinding);
        this.footerContainer.setTag(null);
        this.E(this.footerBinding);
        this.countrySpinner.setTag(null);
        this.typeSpinner.setTag(null);
        this.typeContainer.setTag(null);
        this.E(this.typeBinding);
        this.quantityInput.setTag(null);
        this.noteInput.setTag(null);
        this.codeInput.setTag(null);
        this.extraInput.setTag(null);
        this.extraNoteInput.setTag(null);
        this.summaryLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.detailDivider.setTag(null);
        this.detailInput.setTag(null);
        this.detailContainer.setTag(null);
        this.detailNoteInput.setTag(null);
        this.detailExtraContainer.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is kept only in this class's own field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footnoteLabel.setTag(null);
        this.footnoteInput.setTag(null);
        this.footnoteNoteInput.setTag(null);
        this.footnoteAltContainer.setTag(null);
        this.regionSpinner.setTag(null);
        this.scrollLabel.setTag(null);
        // t() comes last, so the full-rebind bit is set only after every field and included
        // binding above has been assigned.
        this.G(root);
        this.t();
    }

    /**
     * Uses plain assignment rather than OR, so any earlier bits, including the initial -1L, are
     * replaced by the full-rebind bit alone. Every mask tested in k() contains 0x2000000, so the
     * next pass re-reads every source and rewrites every view. The same request is then passed to
     * each included row before B() is called.
     */
    @Override
    public void t() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        footerBinding.t();
        headerBinding.t();
        typeBinding.t();
        B();
    }

    /**
     * Reports pending work when this binding has any bit set, or when any included row reports
     * pending work. The rows are checked in footer, header, type order, and the first true answer
     * ends the check.
     */
    @Override
    public boolean s() {
        synchronized(this) {
            // The lock covers only the read of mDirtyFlags. The included rows are queried after it
            // is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.s()) {
            return true;
        }
        if (headerBinding.s()) {
            return true;
        }
        if (typeBinding.s()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean x(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField5((E_2) object, fieldId);
            case 1 :
                return onChangeField22((E_2) object, fieldId);
            case 2 :
                return onChangeField15((E_2) object, fieldId);
            case 3 :
                return onChangeField8((C_2) object, fieldId);
            case 4 :
                return onChangeField19((E_2) object, fieldId);
            case 5 :
                return onChangeField13((E_2) object, fieldId);
            case 6 :
                return onChangeField21((E_2) object, fieldId);
            case 7 :
                return onChangeField12((E_2) object, fieldId);
            case 8 :
                return onChangeField14((E_2) object, fieldId);
            case 9 :
                return onChangeField17((E_2) object, fieldId);
            case 10 :
                return onChangeField9((E_2) object, fieldId);
            case 11 :
                return onChangeField3((CheckableItemBinding) object, fieldId);
            case 12 :
                return onChangeField1((CheckableItemBinding) object, fieldId);
            case 13 :
                return onChangeField23((E_2) object, fieldId);
            case 14 :
                return onChangeField6((E_2) object, fieldId);
            case 15 :
                return onChangeField20((E_2) object, fieldId);
            case 16 :
                return onChangeField11((E_2) object, fieldId);
            case 17 :
                return onChangeField18((E_2) object, fieldId);
            case 18 :
                return onChangeField16((E_2) object, fieldId);
            case 19 :
                return onChangeField4((E_2) object, fieldId);
            case 20 :
                return onChangeField2((CheckableItemBinding) object, fieldId);
            case 21 :
                return onChangeField10((E_2) object, fieldId);
            case 22 :
                return onChangeField7((E_2) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only when fieldId is BindingFlags._all: it ORs in bit 1 << localFieldId
     * under the lock and returns true. Any other fieldId returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeField5(E_2 buildingName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2: the first-name-empty source. In k() it drives footnoteInput's focusability
     * and footnoteAltContainer's visibility.
     */
    private boolean onChangeField22(E_2 firstNameEmpty, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField15(E_2 countryCode, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, bit 0x8: the only source typed C_2. k() reads it as a Boolean that sets scrollLabel's
     * enabled state.
     */
    private boolean onChangeField8(C_2 validationSource, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, bit 0x10: the prefecture-empty source. Its bit is part of both 0x3000010 (detailInput
     * focus) and 0x3020010 (the domestic flag block), so a change to it also recomputes
     * detailExtraContainer's visibility.
     */
    private boolean onChangeField19(E_2 prefectureEmpty, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField13(E_2 countryName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField21(E_2 lastName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField12(E_2 firstName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField14(E_2 addressLine2, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField17(E_2 district, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField9(E_2 regionName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField3(CheckableItemBinding itemBinding, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField1(CheckableItemBinding itemBinding, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField23(E_2 prefectureLabel, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField6(E_2 townAddress, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField20(E_2 cityName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField11(E_2 prefectureName, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17, bit 0x20000: the domestic flag. It switches summaryLayout against the five detail
     * views and feeds detailExtraContainer.
     */
    private boolean onChangeField18(E_2 domesticFlag, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField16(E_2 addressLine, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField4(E_2 streetNumber, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField2(CheckableItemBinding itemBinding, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 21, bit 0x200000: the source whose value becomes typeSpinner's adapter.
     */
    private boolean onChangeField10(E_2 regionFormatter, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeField7(E_2 postalCode, int fieldId) {
        if (fieldId == BindingFlags._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the superclass and to all three included rows, so they
     * all observe under one owner.
     */
    @Override
    public void F(u_2 lifecycleOwner) {
        super.F(lifecycleOwner);
        footerBinding.F(lifecycleOwner);
        headerBinding.F(lifecycleOwner);
        typeBinding.F(lifecycleOwner);
    }

    /**
     * Sets only bit 0x800000, which k() tests through mask 0x2800000. That mask rebinds the
     * spinner-close listener on three spinners. The bit is outside 0x36fe7ff, so no formListener
     * value is re-read on its account.
     */
    @Override
    public void setSelectionListener(MSpinner.OnSpinnerCloseListener SelectionListener) {
        this.mselectionListener = SelectionListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // c() runs with BindingFlags.selectionListener only after the bit is set, and B() only
        // after that.
        c(BindingFlags.selectionListener);
        super.B();
    }

    /**
     * Bit 0x1000000 is in every 0x3xxxxxx mask in k(). Replacing formListener therefore re-reads
     * each source, registers it again with I() under its id, and rebinds the spinner adapters and
     * select listeners. A null formListener is accepted: every text value then stays null and is
     * written as null.
     */
    @Override
    public void setFormListener(AddressViewModel FormListener) {
        this.mformListener = FormListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        c(BindingFlags.formListener);
        super.B();
    }

    /**
     * Applies pending changes. Each read block and the write block that uses its result test the
     * same mask, so a value is written only when it was freshly read in this pass.
     */
    @Override
    protected void k() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under one lock. A handler that sets a bit
        // while this pass runs therefore leaves it for the next pass instead of having it wiped
        // here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both listeners are read into locals once, so a setter called mid-pass cannot mix two
        // formListener objects within one pass.
        MSpinner.OnSpinnerCloseListener selectionListener = mselectionListener;
        AddressViewModel formListener = mformListener;
        int countIcon = 0;
        // countIcon is resolved only on a full rebind. The setCount calls that use it are guarded
        // by the same bit, so the default 0 is never written.
        if ((dirtyFlags & 0x2000000L) != 0) {
            countIcon = DrawableRes.countIcon;
        }
        // Every local starts at a default. When its bit group is not dirty, the matching write
        // below is skipped too, so defaults never reach the views by accident.
        boolean formListenerDomesticFlagNotGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGetFormListenerFirstNameNotEmptyLiveDataGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFormListenerValidationSourceGet = false;
        String formListenerFirstNameLiveDataGet = null;
        String formListenerDistrictLiveDataGet = null;
        String formListenerRegionNameGet = null;
        String formListenerPrefectureLabelGet = null;
        String formListenerTownAddressGet = null;
        String formListenerCityNameGet = null;
        String formListenerPrefectureNameGet = null;
        String formListenerLastNameLiveDataGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet = false;
        z_2 formListenerPrefectureEmptyLiveData = null;
        ItemSelectionListener formListenerPrefectureSelectListenerGet = null;
        String formListenerCountryNameLiveDataGet = null;
        String formListenerAddressLineLiveDataGet = null;
        String formListenerStreetNumberGet = null;
        CellArrayAdapter formListenerRegionFormatterGet = null;
        String formListenerPostalCodeGet = null;
        String formListenerBuildingNameGet = null;
        PlatformSpinnerAdapter formListenerRegionListGet = null;
        String formListenerAddressLine2LiveDataGet = null;
        Boolean formListenerPrefectureEmptyLiveDataGet = null;
        String formListenerCountryCodeLiveDataGet = null;
        ItemSelectionListener formListenerRegionSelectListenerGet = null;
        DropdownAdapter formListenerAddressAdapterGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFormListenerPrefectureEmptyLiveDataGet = false;

        // 0x36fe7ff covers bits 0–10, 13–19, 21, 22, 24 and 25. It leaves out 11, 12 and 20 (the
        // included rows) and 23 (the selection listener). For example, a pass where only 0x800000
        // is set skips every read below.
        if ((dirtyFlags & 0x36fe7ffL) != 0) {
            if ((dirtyFlags & 0x3000001L) != 0) {
                // Each block follows one pattern: fetch the source, pass it to I() under its local
                // id even when it is null, then read e() and cast the result. This block runs for
                // bit 0x1, a new formListener or a full rebind.
                z_2 formListenerBuildingName = null;
                if (formListener != null) {
                    formListenerBuildingName = formListener.getBuildingName();
                }
                I(0, formListenerBuildingName);
                if (formListenerBuildingName != null) {
                    formListenerBuildingNameGet = (String) formListenerBuildingName.e();
                }
            }
            // The listeners and adapters are not observed sources. They are re-read only when
            // formListener changes or on a full rebind, so other changes to them do not reach the
            // spinners.
            if ((dirtyFlags & 0x3000000L) != 0 && formListener != null) {
                formListenerPrefectureSelectListenerGet = formListener.getPrefectureSelectListener();
                formListenerAddressAdapterGet = formListener.getAddressAdapter();
                formListenerRegionSelectListenerGet = formListener.getRegionSelectListener();
                formListenerRegionListGet = formListener.getRegionList();
            }
            if ((dirtyFlags & 0x3000002L) != 0) {
                z_2 formListenerFirstNameEmptyLiveData = null;
                if (formListener != null) {
                    formListenerFirstNameEmptyLiveData = formListener.getFirstNameEmptyLiveData();
                }
                I(1, formListenerFirstNameEmptyLiveData);
                // The Boolean goes through n_2.D to become a primitive; the next line stores its
                // negation, again passed through D. For example, a source value of true makes
                // footnoteInput focusable and hides footnoteAltContainer.
                androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGet = n_2.D(formListenerFirstNameEmptyLiveData != null ? (Boolean) formListenerFirstNameEmptyLiveData.e() : null);
                androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGetFormListenerFirstNameNotEmptyLiveDataGet = n_2.D(!androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGet);
            }
            if ((dirtyFlags & 0x3000004L) != 0) {
                z_2 formListenerCountryCode = null;
                if (formListener != null) {
                    formListenerCountryCode = formListener.getCountryCodeLiveData();
                }
                I(2, formListenerCountryCode);
                if (formListenerCountryCode != null) {
                    formListenerCountryCodeLiveDataGet = (String) formListenerCountryCode.e();
                }
            }
            if ((dirtyFlags & 0x3000008L) != 0) {
                z_2 formListenerValidationSource = null;
                if (formListener != null) {
                    formListenerValidationSource = formListener.getValidationSource();
                }
                I(3, formListenerValidationSource);
                androidxDatabindingViewDataBindingSafeUnboxFormListenerValidationSourceGet = n_2.D(formListenerValidationSource != null ? (Boolean) formListenerValidationSource.e() : null);
            }
            if ((dirtyFlags & 0x3000010L) != 0) {
                if (formListener != null) {
                    formListenerPrefectureEmptyLiveData = formListener.getPrefectureEmptyLiveData();
                }
                I(4, formListenerPrefectureEmptyLiveData);
                if (formListenerPrefectureEmptyLiveData != null) {
                    formListenerPrefectureEmptyLiveDataGet = (Boolean) formListenerPrefectureEmptyLiveData.e();
                }
                androidxDatabindingViewDataBindingSafeUnboxFormListenerPrefectureEmptyLiveDataGet = n_2.D(formListenerPrefectureEmptyLiveDataGet);
            }
            if ((dirtyFlags & 0x3000020L) != 0) {
                z_2 formListenerCountryNameLiveData = null;
                if (formListener != null) {
                    formListenerCountryNameLiveData = formListener.getCountryNameLiveData();
                }
                I(5, formListenerCountryNameLiveData);
                if (formListenerCountryNameLiveData != null) {
                    formListenerCountryNameLiveDataGet = (String) formListenerCountryNameLiveData.e();
                }
            }
            if ((dirtyFlags & 0x3000040L) != 0) {
                z_2 formListenerLastNameLiveData = null;
                if (formListener != null) {
                    formListenerLastNameLiveData = formListener.getLastNameLiveData();
                }
                I(6, formListenerLastNameLiveData);
                if (formListenerLastNameLiveData != null) {
                    formListenerLastNameLiveDataGet = (String) formListenerLastNameLiveData.e();
                }
            }
            if ((dirtyFlags & 0x3000080L) != 0) {
                z_2 formListenerFirstNameLiveData = null;
                if (formListener != null) {
                    formListenerFirstNameLiveData = formListener.getFirstNameLiveData();
                }
                I(7, formListenerFirstNameLiveData);
                if (formListenerFirstNameLiveData != null) {
                    formListenerFirstNameLiveDataGet = (String) formListenerFirstNameLiveData.e();
                }
            }
            if ((dirtyFlags & 0x3000100L) != 0) {
                z_2 formListenerAddressLine2LiveData = null;
                if (formListener != null) {
                    formListenerAddressLine2LiveData = formListener.getAddressLine2LiveData();
                }
                I(8, formListenerAddressLine2LiveData);
                if (formListenerAddressLine2LiveData != null) {
                    formListenerAddressLine2LiveDataGet = (String) formListenerAddressLine2LiveData.e();
                }
            }
            if ((dirtyFlags & 0x3000200L) != 0) {
                z_2 formListenerDistrictLiveData = null;
                if (formListener != null) {
                    formListenerDistrictLiveData = formListener.getDistrictLiveData();
                }
                I(9, formListenerDistrictLiveData);
                if (formListenerDistrictLiveData != null) {
                    formListenerDistrictLiveDataGet = (String) formListenerDistrictLiveData.e();
                }
            }
            if ((dirtyFlags & 0x3000400L) != 0) {
                z_2 formListenerRegionName = null;
                if (formListener != null) {
                    formListenerRegionName = formListener.getRegionName();
                }
                I(10, formListenerRegionName);
                if (formListenerRegionName != null) {
                    formListenerRegionNameGet = (String) formListenerRegionName.e();
                }
            }
            if ((dirtyFlags & 0x3002000L) != 0) {
                z_2 formListenerPrefectureLabel = null;
                if (formListener != null) {
                    formListenerPrefectureLabel = formListener.getPrefectureLabel();
                }
                I(13, formListenerPrefectureLabel);
                if (formListenerPrefectureLabel != null) {
                    formListenerPrefectureLabelGet = (String) formListenerPrefectureLabel.e();
                }
            }
            if ((dirtyFlags & 0x3004000L) != 0) {
                z_2 formListenerTownAddress = null;
                if (formListener != null) {
                    formListenerTownAddress = formListener.getTownAddress();
                }
                I(14, formListenerTownAddress);
                if (formListenerTownAddress != null) {
                    formListenerTownAddressGet = (String) formListenerTownAddress.e();
                }
            }
            if ((dirtyFlags & 0x3008000L) != 0) {
                z_2 formListenerCityName = null;
                if (formListener != null) {
                    formListenerCityName = formListener.getCityNameLiveData();
                }
                I(15, formListenerCityName);
                if (formListenerCityName != null) {
                    formListenerCityNameGet = (String) formListenerCityName.e();
                }
            }
            if ((dirtyFlags & 0x3010000L) != 0) {
                z_2 formListenerPrefectureName = null;
                if (formListener != null) {
                    formListenerPrefectureName = formListener.getPrefectureNameLiveData();
                }
                I(16, formListenerPrefectureName);
                if (formListenerPrefectureName != null) {
                    formListenerPrefectureNameGet = (String) formListenerPrefectureName.e();
                }
            }
            // This mask includes the prefecture-empty bit 0x10 as well as the domestic bit
            // 0x20000. A change to either re-reads the domestic flag, because detailExtraContainer
            // depends on both.
            long domesticFlagDirty = dirtyFlags & 0x3020010L;
            if (domesticFlagDirty != 0) {
                z_2 formListenerDomesticFlag = null;
                if (formListener != null) {
                    formListenerDomesticFlag = formListener.getDomesticFlag();
                }
                I(17, formListenerDomesticFlag);
                androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet = n_2.D(formListenerDomesticFlag != null ? (Boolean) formListenerDomesticFlag.e() : null);
                if (domesticFlagDirty != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet ? 0x8000000L : 0x4000000L;
                }
                // The negation feeds only summaryLayout, which does not depend on
                // prefecture-empty, so this mask leaves out 0x10.
                if ((dirtyFlags & 0x3020000L) != 0) {
                    formListenerDomesticFlagNotGet = n_2.D(!androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
                }
            }
            if ((dirtyFlags & 0x3040000L) != 0) {
                z_2 formListenerAddressLineLiveData = null;
                if (formListener != null) {
                    formListenerAddressLineLiveData = formListener.getAddressLineLiveData();
                }
                I(18, formListenerAddressLineLiveData);
                if (formListenerAddressLineLiveData != null) {
                    formListenerAddressLineLiveDataGet = (String) formListenerAddressLineLiveData.e();
                }
            }
            if ((dirtyFlags & 0x3080000L) != 0) {
                z_2 formListenerStreetNumber = null;
                if (formListener != null) {
                    formListenerStreetNumber = formListener.getStreetNumber();
                }
                I(19, formListenerStreetNumber);
                if (formListenerStreetNumber != null) {
                    formListenerStreetNumberGet = (String) formListenerStreetNumber.e();
                }
            }
            if ((dirtyFlags & 0x3200000L) != 0) {
                z_2 formListenerRegionFormatter = null;
                if (formListener != null) {
                    formListenerRegionFormatter = formListener.getRegionFormatter();
                }
                I(21, formListenerRegionFormatter);
                if (formListenerRegionFormatter != null) {
                    formListenerRegionFormatterGet = (CellArrayAdapter) formListenerRegionFormatter.e();
                }
            }
            if ((dirtyFlags & 0x3400000L) != 0) {
                z_2 formListenerPostalCode = null;
                if (formListener != null) {
                    formListenerPostalCode = formListener.getPostalCode();
                }
                I(22, formListenerPostalCode);
                if (formListenerPostalCode != null) {
                    formListenerPostalCodeGet = (String) formListenerPostalCode.e();
                }
            }
        }
        // bit 0x8000000 is set above when the domestic flag is true
        boolean formListenerPrefectureNotEmpty = false;
        // Runs only when the domestic flag was true in this pass. It fetches the prefecture-empty
        // source again and registers it under id 4, so its value is current even when the
        // 0x3000010 block did not run, for example when only bit 0x20000 was set.
        if ((dirtyFlags & 0x8000000L) != 0) {
            z_2 prefectureEmptyLiveData = formListener != null ? formListener.getPrefectureEmptyLiveData() : formListenerPrefectureEmptyLiveData;
            I(4, prefectureEmptyLiveData);
            androidxDatabindingViewDataBindingSafeUnboxFormListenerPrefectureEmptyLiveDataGet = n_2.D(prefectureEmptyLiveData != null ? (Boolean) prefectureEmptyLiveData.e() : formListenerPrefectureEmptyLiveDataGet);
            formListenerPrefectureNotEmpty = !androidxDatabindingViewDataBindingSafeUnboxFormListenerPrefectureEmptyLiveDataGet;
        }
        long domesticFlagDirty = dirtyFlags & 0x3020010L;
        boolean domesticAndPrefectureNotEmpty = false;
        if (domesticFlagDirty != 0) {
            // Worked cases: domestic true with prefecture-empty false gives true, and the
            // container is shown; domestic true with prefecture-empty true gives false; domestic
            // false gives false without consulting prefecture-empty.
            domesticAndPrefectureNotEmpty = androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet ? formListenerPrefectureNotEmpty : false;
        }
        // Street number goes into nameInput. This is the reverse direction of textCallbackA.
        if ((dirtyFlags & 0x3080000L) != 0) {
            TextBinder.setText(this.nameInput, formListenerStreetNumberGet);
        }
        // Runs only on a full rebind. The watchers installed here read mformListener when they
        // fire, so swapping formListener later needs no new watchers.
        if ((dirtyFlags & 0x2000000L) != 0) {
            TextBinder.setTextWatcher(this.nameInput, null, null, null, textCallbackA);
            TextBinder.setTextWatcher(this.emailInput, null, null, null, textCallbackB);
            TextBinder.setTextWatcher(this.phoneInput, null, null, null, textCallbackC);
            TextBinder.setTextWatcher(this.addressInput, null, null, null, textCallbackI);
            this.headerBinding.setCount(countIcon);
            this.footerBinding.setCount(countIcon);
            this.typeBinding.setCount(countIcon);
            TextBinder.setTextWatcher(this.quantityInput, null, null, null, textCallbackL0);
            TextBinder.setTextWatcher(this.noteInput, null, null, null, textCallbackM0);
            TextBinder.setTextWatcher(this.codeInput, null, null, null, textCallbackN0);
            TextBinder.setTextWatcher(this.extraInput, null, null, null, textCallbackU0);
            TextBinder.setTextWatcher(this.extraNoteInput, null, null, null, textCallbackV0);
            TextBinder.setTextWatcher(this.detailInput, null, null, null, textCallbackB0);
            TextBinder.setTextWatcher(this.detailNoteInput, null, null, null, textCallbackE0);
            // The label's message and keyword array are resolved through footnoteLabel's own
            // resources and passed together to setLabels.
            TextViewKt.setLabels(this.footnoteLabel, this.footnoteLabel.getResources().getString(MessageStrings.footnoteMessage), this.footnoteLabel.getResources().getStringArray(ArrayIds.footnoteKeywords));
            TextBinder.setTextWatcher(this.footnoteInput, null, null, null, textCallbackJ0);
            TextBinder.setTextWatcher(this.footnoteNoteInput, null, null, null, textCallbackM0Alt);
        }
        if ((dirtyFlags & 0x3000001L) != 0) {
            TextBinder.setText(this.emailInput, formListenerBuildingNameGet);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            TextBinder.setText(this.phoneInput, formListenerTownAddressGet);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            TextBinder.setText(this.addressInput, formListenerPostalCodeGet);
        }
        // Header title comes from the prefecture label source and the footer title from the region
        // name. The type row receives only the count.
        if ((dirtyFlags & 0x3002000L) != 0) {
            this.headerBinding.setTitle(formListenerPrefectureLabelGet);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            this.footerBinding.setTitle(formListenerRegionNameGet);
        }
        // Mask 0x2800000 is the selection-listener bit or a full rebind. The same listener,
        // possibly null, is bound to all three spinners; a new formListener alone does not re-run
        // this.
        if ((dirtyFlags & 0x2800000L) != 0) {
            MSpinnerKt.bindOnSpinnerClose(this.countrySpinner, selectionListener);
            MSpinnerKt.bindOnSpinnerClose(this.typeSpinner, selectionListener);
            MSpinnerKt.bindOnSpinnerClose(this.regionSpinner, selectionListener);
        }
        // countrySpinner takes the region list and the region select listener; regionSpinner takes
        // the address adapter and the prefecture select listener. With a null formListener, all
        // four are set to null.
        if ((dirtyFlags & 0x3000000L) != 0) {
            this.countrySpinner.setAdapter(formListenerRegionListGet);
            this.countrySpinner.setOnItemSelectedListener(formListenerRegionSelectListenerGet);
            this.regionSpinner.setAdapter(formListenerAddressAdapterGet);
            this.regionSpinner.setOnItemSelectedListener(formListenerPrefectureSelectListenerGet);
        }
        // typeSpinner's adapter is the only spinner adapter that comes from an observed source (id
        // 21). A change to it reaches the spinner without a call to setFormListener.
        if ((dirtyFlags & 0x3200000L) != 0) {
            this.typeSpinner.setAdapter(formListenerRegionFormatterGet);
        }
        if ((dirtyFlags & 0x3000020L) != 0) {
            TextBinder.setText(this.quantityInput, formListenerCountryNameLiveDataGet);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            TextBinder.setText(this.noteInput, formListenerAddressLine2LiveDataGet);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            TextBinder.setText(this.codeInput, formListenerCountryCodeLiveDataGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            TextBinder.setText(this.extraInput, formListenerDistrictLiveDataGet);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            TextBinder.setText(this.extraNoteInput, formListenerAddressLineLiveDataGet);
        }
        // The two visibility states are opposite: summaryLayout is visible when the domestic flag
        // is false, and the five detail views when it is true. For example, a true flag hides
        // summaryLayout and shows detailLayout, detailDivider, detailInput, detailContainer and
        // detailNoteInput.
        if ((dirtyFlags & 0x3020000L) != 0) {
            ViewExtensionsKt.setVisible(this.summaryLayout, formListenerDomesticFlagNotGet);
            ViewExtensionsKt.setVisible(this.detailLayout, androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
            ViewExtensionsKt.setVisible(this.detailDivider, androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
            ViewExtensionsKt.setVisible(this.detailInput, androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
            ViewExtensionsKt.setVisible(this.detailContainer, androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
            ViewExtensionsKt.setVisible(this.detailNoteInput, androidxDatabindingViewDataBindingSafeUnboxFormListenerDomesticFlagGet);
        }
        if ((dirtyFlags & 0x3000010L) != 0) {
            // detailInput is focusable only while the prefecture-empty value is true.
            this.detailInput.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFormListenerPrefectureEmptyLiveDataGet);
        }
        if ((dirtyFlags & 0x3010000L) != 0) {
            TextBinder.setText(this.detailInput, formListenerPrefectureNameGet);
        }
        if ((dirtyFlags & 0x3008000L) != 0) {
            TextBinder.setText(this.detailNoteInput, formListenerCityNameGet);
        }
        // Uses domesticFlagDirty, so a change to either the domestic flag or prefecture-empty
        // updates this container.
        if (domesticFlagDirty != 0) {
            ViewExtensionsKt.setVisible(this.detailExtraContainer, domesticAndPrefectureNotEmpty);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            // footnoteInput is focusable only while first-name-empty is true; the next line shows
            // footnoteAltContainer only in the opposite case.
            this.footnoteInput.setFocusable(androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGet);
            ViewExtensionsKt.setVisible(this.footnoteAltContainer, androidxDatabindingViewDataBindingSafeUnboxFormListenerFirstNameEmptyLiveDataGetFormListenerFirstNameNotEmptyLiveDataGet);
        }
        if ((dirtyFlags & 0x3000080L) != 0) {
            TextBinder.setText(this.footnoteInput, formListenerFirstNameLiveDataGet);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            TextBinder.setText(this.footnoteNoteInput, formListenerLastNameLiveDataGet);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            // scrollLabel's enabled state follows the validation source. It is updated only when
            // bit 0x8 or a formListener or full-rebind bit is set.
            this.scrollLabel.setEnabled(androidxDatabindingViewDataBindingSafeUnboxFormListenerValidationSourceGet);
        }
        // After this binding's own views are written, each included row goes to n_2.m in footer,
        // header, type order, once it has received its setCount and setTitle values above.
        n_2.m(footerBinding);
        n_2.m(headerBinding);
        n_2.m(typeBinding);
    }
}
