/*
 * Holds typed references to the views of violation_dialog_fragment, each found once by id so
 * callers avoid repeated lookups. inflate builds the view tree, attaches it if asked, and hands it
 * to bind. bind looks up every required child in a fixed order and builds the binding only when
 * all of them exist; otherwise it throws. The root FrameLayout is returned by getRoot and is also
 * exposed as background, and both are the same object.
 */
package violation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Binds violation_dialog_fragment.xml: the report dialog's reasons, detail field and buttons.
 */
public final class ViolationDialogFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout background;
    public final Button closeButton;
    public final EditText detail;
    public final TextView detailTitle;
    public final RadioGroup optionGroup;
    public final TextView radioTitle;
    public final LinearLayout scrollContent;
    public final NestedScrollView scrollView;
    public final Button sendButton;

    private ViolationDialogFragmentBinding(FrameLayout rootView, Button closeButton, EditText detail,
            TextView detailTitle, RadioGroup optionGroup, TextView radioTitle, LinearLayout scrollContent,
            NestedScrollView scrollView, Button sendButton) {
        this.rootView = rootView;
        // background is the root itself, so it has no lookup of its own in bind and can never be
        // missing once the cast succeeds.
        this.background = rootView;
        this.closeButton = closeButton;
        this.detail = detail;
        this.detailTitle = detailTitle;
        this.optionGroup = optionGroup;
        this.radioTitle = radioTitle;
        this.scrollContent = scrollContent;
        this.scrollView = scrollView;
        this.sendButton = sendButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ViolationDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand afterwards, so the parent
        // still supplies layout params; with attachToParent true, parent must not be null or
        // addView fails.
        View root = inflater.inflate(R.layout.violation_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The final cast requires rootView to be the layout's root FrameLayout; any other view type
     * throws ClassCastException even when every child is found.
     */
    public static ViolationDialogFragmentBinding bind(View rootView) {
        // id is reassigned before each lookup so that the exception names the first missing view;
        // for example, if detailTitle is absent, the message carries detailTitle's resource name.
        int id = R.id.closeButton;
        Button closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = R.id.detail;
            EditText detail = ViewBindings.findChildViewById(rootView, id);
            if (detail != null) {
                id = R.id.detailTitle;
                TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
                if (detailTitle != null) {
                    id = R.id.optionGroup;
                    RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
                    if (optionGroup != null) {
                        id = R.id.radioTitle;
                        TextView radioTitle = ViewBindings.findChildViewById(rootView, id);
                        if (radioTitle != null) {
                            id = R.id.scrollContent;
                            LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
                            if (scrollContent != null) {
                                id = R.id.scrollView;
                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                if (scrollView != null) {
                                    id = R.id.sendButton;
                                    Button sendButton = ViewBindings.findChildViewById(rootView, id);
                                    if (sendButton != null) {
                                        return new ViolationDialogFragmentBinding((FrameLayout) rootView, closeButton,
                                                detail, detailTitle, optionGroup, radioTitle, scrollContent, scrollView,
                                                sendButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its full package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
