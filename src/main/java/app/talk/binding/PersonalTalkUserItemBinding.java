/*
 * Binds one row of the talk's user list, a LinearLayout with the talk number, a UrlImageView icon,
 * the nickname, the ticket count and the canceled label. inflate creates the row detached, adds it
 * to the parent only when asked, and passes it to bind, which requires all five views.
 */
package app.talk.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;
import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * One row of the talk's user list (personal_talk_user_item): talk number, icon, nickname, ticket
 * count and the canceled label.
 */
public final class PersonalTalkUserItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView number;

    @NonNull
    public final UrlImageView userIcon;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView ticketCount;

    @NonNull
    public final TextView ticketCanceledLabel;

    /**
     * Reached only through bind, so no field is ever null.
     */
    private PersonalTalkUserItemBinding(@NonNull LinearLayout rootView, @NonNull TextView number,
            @NonNull UrlImageView userIcon, @NonNull TextView nickname, @NonNull TextView ticketCount,
            @NonNull TextView ticketCanceledLabel) {
        this.rootView = rootView;
        this.number = number;
        this.userIcon = userIcon;
        this.nickname = nickname;
        this.ticketCount = ticketCount;
        this.ticketCanceledLabel = ticketCanceledLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters. True requires a
     * non-null parent, since addView is called on it.
     */
    @NonNull
    public static PersonalTalkUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_talk_user_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalTalkUserItemBinding bind(@NonNull View rootView) {
        // Five nested lookups in a fixed order; the first null skips the rest and leaves id on the
        // missing view. For example, a row without ticketCount reports R.id.ticketCount even when
        // ticketCanceledLabel is missing too.
        int id = R.id.number;
        TextView number = ViewBindings.findChildViewById(rootView, id);
        if (number != null) {
            id = R.id.userIcon;
            // The lookup is typed as UrlImageView, so a view with this id of another type fails at
            // this assignment.
            UrlImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon != null) {
                id = R.id.nickname;
                TextView nickname = ViewBindings.findChildViewById(rootView, id);
                if (nickname != null) {
                    id = R.id.ticketCount;
                    TextView ticketCount = ViewBindings.findChildViewById(rootView, id);
                    if (ticketCount != null) {
                        id = R.id.ticketCanceledLabel;
                        TextView ticketCanceledLabel = ViewBindings.findChildViewById(rootView, id);
                        if (ticketCanceledLabel != null) {
                            // A root other than a LinearLayout makes this cast throw.
                            return new PersonalTalkUserItemBinding((LinearLayout) rootView, number, userIcon,
                                    nickname, ticketCount, ticketCanceledLabel);
                        }
                    }
                }
            }
        }
        // The message carries the id's resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
