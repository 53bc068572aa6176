/*
 * Holds one constant copied from the app's R; the private constructor leaves it a holder with no
 * instances.
 */
package app.common.res;

/** String arrays that the dialogs read as app.common.res.ArrayRes, pointing at the app's R. */
public final class ArrayRes {
    private ArrayRes() {}

    /** The labels highlighted in a service's condition text (ServiceDetailDialog). */
    public static final int conditionLabels = com.dalvorix.skiyaki.bitfanUser.R.array.service_condition_labels;
}
