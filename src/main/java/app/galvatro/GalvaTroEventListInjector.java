/*
 * Declares a single inject method that receives a GalvaTroEventListActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroEventListActivity;

/**
 * GalvaTroEventListActivity への注入を行います
 */
public interface GalvaTroEventListInjector {

    public abstract void inject(GalvaTroEventListActivity target);
}
