/*
 * Declares a single inject method that receives a GalvaTroOwnerEventActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroOwnerEventActivity;

/**
 * GalvaTroOwnerEventActivity への注入を行います
 */
public interface GalvaTroOwnerEventInjector {

    public abstract void inject(GalvaTroOwnerEventActivity target);
}
