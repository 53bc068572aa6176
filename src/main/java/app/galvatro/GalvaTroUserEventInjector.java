/*
 * Declares a single inject method that receives a GalvaTroUserEventActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserEventActivity;

/**
 * GalvaTroUserEventActivity への注入を行います
 */
public interface GalvaTroUserEventInjector {

    public abstract void inject(GalvaTroUserEventActivity target);
}
