/*
 * Gives the owner's article list screens their string ids under short names. The fields hold ids,
 * not text, and callers resolve them through resources.
 */
package lorderio;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * The strings that the owner's article list screens read under their short names; each field is the app's R field.
 */
public final class LorderioStrings {
    /**
     * Private, so the class only holds constants.
     */
    private LorderioStrings() {
    }

    /** The no-link message of an SNS tab: the SNS's name. */
    public static final int lorderioLinkText = R.string.lorderio_link_text;
    /** The open button of an SNS tab: the SNS's name. */
    public static final int lorderioOpenText = R.string.lorderio_open_text;
    /** The notice that an article is not public. */
    public static final int notPublic = R.string.lorderio_not_public;
}
