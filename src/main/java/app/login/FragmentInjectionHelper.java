/*
 * Sets an InstagramLoginFragment's provider field to the given ServerConfig, replacing any earlier
 * value; a null fragment throws NullPointerException.
 */
package app.login;

import app.contract.ServerConfig;

public abstract class FragmentInjectionHelper {
    public static void setComponentHolder(InstagramLoginFragment fragment,
                                          ServerConfig mainActivity) {
        fragment.provider = mainActivity;
    }
}
