/*
 * The private constructor leaves only the static id; no instance can be made.
 */
package common;

/** String arrays the sign-up screen reads as common.ArrayRes, pointing at the app's R. */
public final class ArrayRes {
    private ArrayRes() {}

    public static final int termLinkLabels = com.dalvorix.skiyaki.bitfanUser.R.array.auth_term_link_labels;
}
