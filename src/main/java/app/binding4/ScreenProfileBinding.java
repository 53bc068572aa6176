package app.binding4;

import android.view.LayoutInflater;
import com.dalvorix.skiyaki.bitfanUser.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvorix.skiyaki.bitfanUser.shared.upper.ui.view.UrlImageView;

/**
 * Classe responsável pela vinculação de dados para o layout screen_profile.xml.
 * Conecta diretamente as views definidas no XML com o código Java.
 */
public final class ScreenProfileBinding implements ViewBinding {

    /** Referência à raiz do layout. Utilizada para retornar a instância de ConstraintLayout. */
    private final ConstraintLayout rootView;

    /** Referência à view principal do cabeçalho. */
    public final View headerMain;

    /** Referência à view estendida do cabeçalho. */
    public final View headerExtended;

    /** Referência ao FrameLayout do cabeçalho principal. */
    public final FrameLayout frameHeaderMain;

    /** Referência ao layout raiz como ConstraintLayout. */
    public final ConstraintLayout contentLayout;

    /** Referência ao FrameLayout secundário do cabeçalho. */
    public final FrameLayout frameHeaderSecondary;

    /** Referência ao TextView que exibe o título principal. */
    public final TextView titleMain;

    /** Referência ao guideline da tela. */
    public final Guideline guideline;

    /** Referência ao FrameLayout principal do rodapé. */
    public final FrameLayout frameFooterMain;

    /** Referência ao FrameLayout estendido do rodapé. */
    public final FrameLayout frameFooterExtended;

    /** Referência à divisória secundária. */
    public final View dividerSecondary;

    /** Referência ao primeiro TextView de conteúdo. */
    public final TextView contentTextOne;

    /** Referência ao primeiro layout de conteúdo principal. */
    public final ConstraintLayout contentLayoutPrimary;

    /** Referência ao segundo TextView de conteúdo. */
    public final TextView contentTextTwo;

    /** Referência ao espaçador dentro do layout. */
    public final Space spaceView;

    /** Referência ao segundo layout de conteúdo principal. */
    public final ConstraintLayout contentLayoutSecondary;

    /** Referência ao terceiro TextView de conteúdo. */
    public final TextView contentTextThree;

    /** Referência à divisória inferior. */
    public final View dividerBottom;

    /** Referência ao quarto TextView de conteúdo. */
    public final TextView contentTextFour;

    /** Referência à imagem carregada por URL. */
    public final UrlImageView imageByUrl;

    /**
     * Arguments must follow the same order as the lookups in bind; adjacent parameters of the same
     * type, such as the FrameLayouts and TextViews, compile even when swapped.
     */
    private ScreenProfileBinding(@NonNull ConstraintLayout root,
                                 @NonNull View headerMain,
                                 @NonNull View headerExtended,
                                 @NonNull FrameLayout frameHeaderMain,
                                 @NonNull ConstraintLayout contentView,
                                 @NonNull FrameLayout frameHeaderSecondary,
                                 @NonNull TextView titleMain,
                                 @NonNull Guideline guideline,
                                 @NonNull FrameLayout frameFooterMain,
                                 @NonNull FrameLayout frameFooterExtended,
                                 @NonNull View dividerSecondary,
                                 @NonNull TextView contentTextOne,
                                 @NonNull ConstraintLayout contentLayoutPrimary,
                                 @NonNull TextView contentTextTwo,
                                 @NonNull Space spaceView,
                                 @NonNull ConstraintLayout contentLayoutSecondary,
                                 @NonNull TextView contentTextThree,
                                 @NonNull View dividerBottom,
                                 @NonNull TextView contentTextFour,
                                 @NonNull UrlImageView imageByUrl) {
        this.rootView = root;
        this.headerMain = headerMain;
        this.headerExtended = headerExtended;
        this.frameHeaderMain = frameHeaderMain;
        // contentLayout and rootView both hold the root view itself, not a child looked up by id.
        this.contentLayout = contentView;
        this.frameHeaderSecondary = frameHeaderSecondary;
        this.titleMain = titleMain;
        this.guideline = guideline;
        this.frameFooterMain = frameFooterMain;
        this.frameFooterExtended = frameFooterExtended;
        this.dividerSecondary = dividerSecondary;
        this.contentTextOne = contentTextOne;
        this.contentLayoutPrimary = contentLayoutPrimary;
        this.contentTextTwo = contentTextTwo;
        this.spaceView = spaceView;
        this.contentLayoutSecondary = contentLayoutSecondary;
        this.contentTextThree = contentTextThree;
        this.dividerBottom = dividerBottom;
        this.contentTextFour = contentTextFour;
        this.imageByUrl = imageByUrl;
    }

    /**
     * Infla o layout screen_profile.xml sem associá-lo a um parent.
     *
     * @param inflater Inflater utilizado para expandir o layout.
     * @return Instância de ScreenProfileBinding com referências às views do XML.
     */
    @NonNull
    public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent, and
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    /**
     * Infla o layout screen_profile.xml e o associa a um parent, se necessário.
     *
     * @param inflater Inflater utilizado para expandir o layout.
     * @param parent ViewGroup opcional onde a view será inserida.
     * @param attachToParent Indica se a view deve ser anexada ao parent.
     * @return Instância de ScreenProfileBinding com referências às views do XML.
     */
    @NonNull
    public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The view is inflated without attaching so that one addView call below is the only place
        // it joins the parent.
        View view = inflater.inflate(R.layout.screen_profile, parent, false);
        // Attaching requires a non-null parent; bind runs on the view whether it was attached or
        // not.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    /**
     * Vincula os componentes do layout de acordo com seus IDs.
     *
     * @param view A view inflada a partir do layout screen_profile.xml.
     * @return Instância de ScreenProfileBinding com as views já vinculadas.
     * @throws NullPointerException se alguma view obrigatória não for encontrada.
     */
    @NonNull
    public static ScreenProfileBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so when a lookup fails it still names that view
        // for the message below.
        int id = R.id.header_main;
        // headerMain and headerExtended are kept as plain View, so any view type with those ids is
        // accepted.
        View headerMain = ViewBindings.findChildViewById(view, id);
        if (headerMain != null) {
            id = R.id.header_extended;
            View headerExtended = ViewBindings.findChildViewById(view, id);
            if (headerExtended != null) {
                id = R.id.frame_header_main;
                // Each cast assumes the view with that id has this type in the layout; a different
                // type throws ClassCastException instead of the missing-view exception.
                FrameLayout frameHeaderMain = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameHeaderMain != null) {
                    // contentLayout is the root cast directly, so it needs no lookup and no null
                    // check, and it does not change id.
                    ConstraintLayout contentLayout = (ConstraintLayout) view;
                    id = R.id.frame_header_secondary;
                    FrameLayout frameHeaderSecondary = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (frameHeaderSecondary != null) {
                        id = R.id.title_main;
                        TextView titleMain = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleMain != null) {
                            // A Guideline is looked up and required like any other child, so
                            // removing it from the layout makes every bind fail.
                            id = R.id.guideline;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                            if (guideline != null) {
                                id = R.id.frame_footer_main;
                                FrameLayout frameFooterMain = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameFooterMain != null) {
                                    id = R.id.frame_footer_extended;
                                    FrameLayout frameFooterExtended = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (frameFooterExtended != null) {
                                        id = R.id.divider_secondary;
                                        View dividerSecondary = ViewBindings.findChildViewById(view, id);
                                        if (dividerSecondary != null) {
                                            id = R.id.content_text_one;
                                            TextView contentTextOne = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (contentTextOne != null) {
                                                id = R.id.content_layout_primary;
                                                ConstraintLayout contentLayoutPrimary = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (contentLayoutPrimary != null) {
                                                    id = R.id.content_text_two;
                                                    TextView contentTextTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (contentTextTwo != null) {
                                                        // The Space is required here too, even though it
                                                        // only takes up room in the layout.
                                                        id = R.id.space_view;
                                                        Space spaceView = (Space) ViewBindings.findChildViewById(view, id);
                                                        if (spaceView != null) {
                                                            id = R.id.content_layout_secondary;
                                                            ConstraintLayout contentLayoutSecondary = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                            if (contentLayoutSecondary != null) {
                                                                id = R.id.content_text_three;
                                                                TextView contentTextThree = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (contentTextThree != null) {
                                                                    id = R.id.divider_bottom;
                                                                    View dividerBottom = ViewBindings.findChildViewById(view, id);
                                                                    if (dividerBottom != null) {
                                                                        id = R.id.content_text_four;
                                                                        TextView contentTextFour = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (contentTextFour != null) {
                                                                            // The id searched is image_view, while the field it
                                                                            // fills is named imageByUrl.
                                                                            id = R.id.image_view;
                                                                            UrlImageView imageView = (UrlImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imageView != null) {
                                                                                // This is reached only when all eighteen lookups
                                                                                // succeed; the arguments must keep the order of the
                                                                                // constructor's parameters.
                                                                                return new ScreenProfileBinding(
                                                                                        (ConstraintLayout) view,
                                                                                        headerMain,
                                                                                        headerExtended,
                                                                                        frameHeaderMain,
                                                                                        contentLayout,
                                                                                        frameHeaderSecondary,
                                                                                        titleMain,
                                                                                        guideline,
                                                                                        frameFooterMain,
                                                                                        frameFooterExtended,
                                                                                        dividerSecondary,
                                                                                        contentTextOne,
                                                                                        contentLayoutPrimary,
                                                                                        contentTextTwo,
                                                                                        spaceView,
                                                                                        contentLayoutSecondary,
                                                                                        contentTextThree,
                                                                                        dividerBottom,
                                                                                        contentTextFour,
                                                                                        imageView
                                                                                );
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
        // This is reached only after a failed lookup, and id holds the resource of the first
        // missing view in lookup order.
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
        // This returns the root given to the constructor, the same object as contentLayout.
        return rootView;
    }
}
