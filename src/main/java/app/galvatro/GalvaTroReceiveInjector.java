/*
 * Declares a single inject method that receives a GalvaTroReceiveActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroReceiveActivity;

/**
 * GalvaTroReceiveActivity への注入を行います
 */
public interface GalvaTroReceiveInjector {

    public abstract void inject(GalvaTroReceiveActivity target);
}
