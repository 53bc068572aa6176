package app.binding4;

import android.view.LayoutInflater;
import com.dalvorix.skiyaki.bitfanUser.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

/**
 * Classe responsável pela vinculação de dados para o layout activity_intro.xml.
 * Conecta diretamente as views definidas no XML com o código Java, permitindo
 * manipulá-las programaticamente sem a necessidade de chamadas a findViewById().
 */
public final class IntroBinding implements ViewBinding {

    /** Referência à raiz do layout. Usada para retornar a instância de ConstraintLayout. */
    private final ConstraintLayout rootLayout;

    /** Primeira imagem da introdução. */
    public final ImageView introImageOne;

    /** Segunda imagem de introdução. */
    public final ImageView introImageTwo;

    /** Terceira imagem de introdução. */
    public final ImageView introImageThree;

    /** Quarta imagem de introdução. */
    public final ImageView introImageFour;

    /** Container que agrupa as views de introdução. */
    public final ConstraintLayout introContainer;

    /** Botão principal. */
    public final MaterialButton buttonMain;

    /** Texto de aviso. */
    public final TextView textWarn;

    /** ViewPager para navegação entre páginas. */
    public final ViewPager viewPager;

    /**
     * Construtor privado chamado apenas por [bind].
     *
     * @param root Raiz do layout.
     * @param introImageOne ImageView da primeira imagem.
     * @param introImageTwo ImageView da segunda imagem.
     * @param introImageThree ImageView da terceira imagem.
     * @param introImageFour ImageView da quarta imagem.
     * @param introContainer Container das views de introdução.
     * @param buttonMain Botão principal.
     * @param textWarn TextView de aviso.
     * @param viewPager ViewPager.
     */
    private IntroBinding(ConstraintLayout root,
                         ImageView introImageOne,
                         ImageView introImageTwo,
                         ImageView introImageThree,
                         ImageView introImageFour,
                         ConstraintLayout introContainer,
                         MaterialButton buttonMain,
                         TextView textWarn,
                         ViewPager viewPager) {
        // Fields are final and assigned once, so each reference stays bound to the views found by
        // bind.
        this.rootLayout = root;
        this.introImageOne = introImageOne;
        this.introImageTwo = introImageTwo;
        this.introImageThree = introImageThree;
        this.introImageFour = introImageFour;
        this.introContainer = introContainer;
        this.buttonMain = buttonMain;
        this.textWarn = textWarn;
        this.viewPager = viewPager;
    }

    /**
     * Infla o layout activity_intro.xml sem associá-lo a um parent.
     *
     * @param inflater LayoutInflater usado para instanciar.
     * @return Nova instância de IntroBinding com referências às views.
     */
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the caller is responsible for adding the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * Infla o layout activity_intro.xml associando ao parent, se necessário.
     *
     * @param inflater LayoutInflater usado para instanciar.
     * @param parent ViewGroup opcional para anexar a view.
     * @param attachToParent Se deve anexar a view ao parent.
     * @return Nova instância de IntroBinding com referências às views.
     */
    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The view is inflated without attaching, so the single addView below decides whether it
        // joins the parent.
        View v = inflater.inflate(R.layout.activity_intro, parent, false);
        // attachToParent set to true requires a non-null parent.
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Vincula as views do layout XML às propriedades desta classe.
     *
     * @param v View inflada do XML.
     * @return Nova instância de IntroBinding com todas as referências vinculadas.
     * @throws NullPointerException se algum ID estiver ausente no layout.
     */
    @NonNull
    public static IntroBinding bind(@NonNull View v) {
        // id tracks the current lookup so the exception below can name the first missing view.
        int id = R.id.intro_image_one;
        // Lookups stop at the first null, so later ids are never searched once one is missing.
        ImageView introImageOne = ViewBindings.findChildViewById(v, id);
        if (introImageOne != null) {
            id = R.id.intro_image_two;
            ImageView introImageTwo = ViewBindings.findChildViewById(v, id);
            if (introImageTwo != null) {
                id = R.id.intro_image_three;
                ImageView introImageThree = ViewBindings.findChildViewById(v, id);
                if (introImageThree != null) {
                    id = R.id.intro_image_four;
                    ImageView introImageFour = ViewBindings.findChildViewById(v, id);
                    if (introImageFour != null) {
                        // The id searched is intro_intro_container, while the field it fills is
                        // named introContainer.
                        id = R.id.intro_intro_container;
                        ConstraintLayout introContainer = ViewBindings.findChildViewById(v, id);
                        if (introContainer != null) {
                            id = R.id.button_main;
                            // A MaterialButton type is expected for button_main; a view of another
                            // type fails at this assignment and not with the exception below.
                            MaterialButton buttonMain = ViewBindings.findChildViewById(v, id);
                            if (buttonMain != null) {
                                id = R.id.text_warn;
                                TextView textWarn = ViewBindings.findChildViewById(v, id);
                                if (textWarn != null) {
                                    id = R.id.view_pager;
                                    ViewPager viewPager = ViewBindings.findChildViewById(v, id);
                                    if (viewPager != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root must be one.
                                        return new IntroBinding(
                                                (ConstraintLayout) v,
                                                introImageOne, introImageTwo, introImageThree, introImageFour,
                                                introContainer, buttonMain, textWarn, viewPager
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; the message names that view's
        // resource.
        throw new NullPointerException(
                "Missing required view with ID: " + v.getResources().getResourceName(id)
        );
    }

    /**
     * Retorna a raiz do layout como ConstraintLayout.
     *
     * @return raiz do layout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // This returns the same root view that was passed to bind.
        return rootLayout;
    }
}
