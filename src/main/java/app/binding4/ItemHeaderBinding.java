package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Classe responsável pela vinculação de dados para o layout item_header.xml.
 * Conecta diretamente as views definidas no XML com o código Java.
 */
public final class ItemHeaderBinding implements ViewBinding {

    /** Referência à raiz do layout. Utilizada para retornar a instância de ConstraintLayout. */
    private final ConstraintLayout rootLayout;

    /** Referência ao TextView do título. */
    public final TextView titleView;

    /** Referência ao ImageView do ícone. */
    public final ImageView iconView;

    /** Referência ao TextView do subtítulo. */
    public final TextView subtitleView;

    /**
     * Construtor privado.
     *
     * @param root ConstraintLayout raiz do layout.
     * @param title TextView do título.
     * @param icon ImageView do ícone.
     * @param subtitle TextView do subtítulo.
     */
    private ItemHeaderBinding(@NonNull ConstraintLayout root,
                              @NonNull TextView title,
                              @NonNull ImageView icon,
                              @NonNull TextView subtitle) {
        // Every field is final and set once here, so a binding never changes which views it points
        // to.
        this.rootLayout = root;
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = subtitle;
    }

    /**
     * Infla o layout item_header.xml e cria a instância de binding.
     *
     * @param inflater Inflater utilizado para expandir o layout.
     * @param parent Estrutura pai onde a view será inserida.
     * @param attachToParent Indica se a view deve ser anexada ao parent.
     * @return Instância de ItemHeaderBinding com referências às views do XML.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The view is inflated detached, with the parent used only for its layout params, so that
        // attaching happens in one place below instead of inside the inflater.
        View view = inflater.inflate(R.layout.item_header, parent, false);
        // Attaching needs a non-null parent; bind then runs on the view whether or not it was
        // attached.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Vincula os componentes do layout de acordo com seus IDs.
     *
     * @param view A view inflada a partir do layout item_header.xml.
     * @return Instância de ItemHeaderBinding com as views já vinculadas.
     * @throws NullPointerException se alguma view obrigatória não for encontrada.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        // The id variable always holds the id of the last lookup, so the exception below names the
        // first view that was not found.
        int id = R.id.title_view;
        // Lookups run in a fixed order and stop at the first miss; title, icon and subtitle must
        // all exist for a binding to be built.
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(view, id);
            if (iconView != null) {
                id = R.id.subtitle_view;
                TextView subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    // The root is cast to ConstraintLayout, so a layout with any other root type
                    // fails here with a ClassCastException rather than the exception below.
                    return new ItemHeaderBinding(
                            (ConstraintLayout) view,
                            titleView,
                            iconView,
                            subtitleView
                    );
                }
            }
        }
        // This is reached only when a lookup returned null, and id then names that view's
        // resource.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }

    /**
     * Retorna a view raiz do layout (ConstraintLayout).
     *
     * @return Instância do layout raiz.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This returns the same ConstraintLayout that was passed to bind.
        return rootLayout;
    }
}
