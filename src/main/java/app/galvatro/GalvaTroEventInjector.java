/*
 * Declares a single inject method that receives a GalvaTroUserFragment to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroUserFragment;

/**
 * GalvaTroUserFragment への注入を行います
 */
public interface GalvaTroEventInjector {

    public abstract void inject(GalvaTroUserFragment target);
}
