/*
 * Holds the drawable ids of the owner's service icons, so screens name an icon by its service, not
 * by its file.
 */
package lorderio.ui;

import com.dalvorix.skiyaki.bitfanUser.R;

/**
 * Icons of the owner's external services shown on the lorderio screens.
 */
public final class ServiceIconRes {
    private ServiceIconRes() {
    }

    public static final int gift = R.drawable.lorderio_service_gift;
    public static final int ticket = R.drawable.lorderio_service_ticket;
    public static final int ample = R.drawable.lorderio_service_ample;
    /**
     * Named menuIconShop, unlike the others, but it is the shop service's icon.
     */
    public static final int menuIconShop = R.drawable.lorderio_service_shop;
    public static final int question = R.drawable.lorderio_service_question;
}
