/*
 * Stand-in for AndroidTagView's TagView (co.lujun:androidtagview, not served by the registry): only the click
 * listener that the app's tag editor implements, under the member names it overrides (a: tag tapped, c: tag long
 * pressed, onTagCrossClick: its remove cross tapped, d: tag dragged while selected).
 */
package co.lujun.androidtagview;

public final class TagView {
    private TagView() {
    }

    public interface OnTagClickListener {
        void a(int position, String text);

        void c(int position, String text);

        void onTagCrossClick(int position);

        void d(int position, String text);
    }
}
