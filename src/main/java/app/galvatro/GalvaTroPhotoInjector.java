/*
 * Declares a single inject method that receives a GalvaTroPhotoActivity to populate.
 */
package app.galvatro;

import com.dalvorix.skiyaki.bitfanUser.feature.galvatro.GalvaTroPhotoActivity;

/**
 * GalvaTroPhotoActivity への注入を行います
 */
public interface GalvaTroPhotoInjector {

    public abstract void inject(GalvaTroPhotoActivity target);
}
