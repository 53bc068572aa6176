/*
 * Declares a single inject method that receives a GalvaTroPublishActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPublishActivity;

/**
 * GalvaTroPublishActivity への注入を行います
 */
public interface GalvaTroPublishInjector {

    public abstract void inject(GalvaTroPublishActivity target);
}
