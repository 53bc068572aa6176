/*
 * Binds the service detail dialog: a LinearLayout root with the service icon and name, three
 * LinearLayout containers, a footer with its text, and a close button. inflate passes an optional
 * parent for layout params and then calls bind. bind resolves all eight children in a fixed order.
 * It returns the binding only when all are present and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/** View binding of service_detail.xml: the service detail dialog (ServiceDetailDialog). */
public final class ServiceDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView serviceIcon;
    @NonNull public final TextView serviceName;
    /**
     * bind only checks that action_container exists; it makes no check on its children. Rows bound
     * by HashTagBinding or similar can be inflated into it through their three-argument inflate.
     */
    @NonNull public final LinearLayout actionContainer;
    /**
     * Container for rows such as those built by ConditionBinding.inflate with this LinearLayout as
     * the parent.
     */
    @NonNull public final LinearLayout conditionContainer;
    /**
     * Container for rows such as those built by CautionBinding.inflate with this LinearLayout as
     * the parent.
     */
    @NonNull public final LinearLayout cautionContainer;
    /**
     * The footer layout and footerText are bound separately, so the layout must give both their
     * own IDs, dialog_footer and footer_text.
     */
    @NonNull public final LinearLayout dialogFooter;
    @NonNull public final TextView footerText;
    @NonNull public final ImageButton closeButton;

    private ServiceDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView serviceIcon, @NonNull TextView serviceName, @NonNull LinearLayout actionContainer, @NonNull LinearLayout conditionContainer, @NonNull LinearLayout cautionContainer, @NonNull LinearLayout dialogFooter, @NonNull TextView footerText, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.serviceIcon = serviceIcon;
        this.serviceName = serviceName;
        this.actionContainer = actionContainer;
        this.conditionContainer = conditionContainer;
        this.cautionContainer = cautionContainer;
        this.dialogFooter = dialogFooter;
        this.footerText = footerText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ServiceDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added below only when attachToParent is true. A null
        // parent in that case fails at addView.
        View root = inflater.inflate(R.layout.service_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ServiceDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ImageView serviceIcon = ViewBindings.findChildViewById(rootView, id = R.id.service_icon);
            if (serviceIcon == null) break missingId;
            TextView serviceName = ViewBindings.findChildViewById(rootView, id = R.id.service_name);
            if (serviceName == null) break missingId;
            LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id = R.id.action_container);
            if (actionContainer == null) break missingId;
            LinearLayout conditionContainer = ViewBindings.findChildViewById(rootView, id = R.id.condition_container);
            if (conditionContainer == null) break missingId;
            LinearLayout cautionContainer = ViewBindings.findChildViewById(rootView, id = R.id.caution_container);
            if (cautionContainer == null) break missingId;
            LinearLayout dialogFooter = ViewBindings.findChildViewById(rootView, id = R.id.dialog_footer);
            if (dialogFooter == null) break missingId;
            TextView footerText = ViewBindings.findChildViewById(rootView, id = R.id.footer_text);
            if (footerText == null) break missingId;
            // close_button is looked up last. If it and an earlier child are both missing, the
            // error names the earlier one. For example, if service_name and close_button are both
            // absent, the message names service_name.
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id = R.id.close_button);
            if (closeButton == null) break missingId;
            // The unchecked cast requires a LinearLayout or subclass as the root.
            return new ServiceDetailBinding((LinearLayout) rootView, serviceIcon, serviceName, actionContainer, conditionContainer, cautionContainer, dialogFooter, footerText, closeButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
