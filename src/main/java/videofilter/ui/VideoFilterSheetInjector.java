/*
 * Declares the method that BottomSheetBase.inject calls to inject a VideoFilterSheet.
 */
package videofilter.ui;

/**
 * Implemented by the fragment component returned from h() and cast to this type.
 */
public interface VideoFilterSheetInjector {
    void injectVideoFilterSheet(VideoFilterSheet sheet);
}
