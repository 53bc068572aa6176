/*
 * Declares a single inject method that receives a GalvaTroPrepareActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPrepareActivity;

/**
 * GalvaTroPrepareActivity への注入を行います
 */
public interface GalvaTroPrepareInjector {

    public abstract void inject(GalvaTroPrepareActivity target);
}
