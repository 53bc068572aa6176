/*
 * Declares a single inject method that receives a GalvaTroObserveActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroObserveActivity;

/**
 * GalvaTroObserveActivity への注入を行います
 */
public interface GalvaTroObserveInjector {

    public abstract void inject(GalvaTroObserveActivity target);
}
