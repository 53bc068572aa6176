/*
 * Renders a caller's drawing block once into an offscreen image, which can then be drawn onto
 * other scopes. renderToCache must run first: it creates or reuses cachedImage and cacheCanvas,
 * points the shared drawScope at that canvas for the duration of the block, then puts the scope's
 * earlier state back. drawCachedImage and getImage only read the fields it leaves behind; before
 * the first renderToCache, getImage returns null.
 */
package app.ui.draw;

import M0.t_2;

import d0.A_2;
import d0.E_2;
import d0.F_2;
import d0.T_2;
import d0.U_2;
import d0.V_2;
import d0.s_2;
import d0.y_2;

/** キャッシュ済み画像の描画 */
public final class CachedImageDrawer {
    /** キャッシュ済み画像 */
    private T_2 cachedImage;
    /** 描画先のキャンバス */
    private y_2 cacheCanvas;
    /** 密度 */
    private M0.d_2 density;
    /** レイアウト方向 */
    private t_2 layoutDirection = t_2.Ltr;
    /** キャッシュサイズ */
    private long cachedSize = M0.r_2.b.a();
    /** ブレンドモード */
    private int blendMode = U_2.a.b();
    /** 描画スコープ */
    private final f0.a_2 drawScope = new f0.a_2();

    /**
     * ブロックの描画前にキャッシュ画像の下地を描画します。
     */
    private final void drawCachedImageInto(f0.f_2 scope) {
        f0.f_2.B0(scope, E_2.b.a(), 0L, 0L, 0.0f, null, null, s_2.a.a(), 62, null);
    }

    /**
     * block の描画内容をキャッシュ画像に描画します。
     * サイズが足りないか設定が異なる場合はキャッシュ画像を作り直します。
     */
    public final void renderToCache(int blendMode, long size, M0.d_2 density, t_2 layoutDirection, lb.l_2 block) {
        this.density = density;
        this.layoutDirection = layoutDirection;
        T_2 cachedImage = this.cachedImage;
        y_2 cacheCanvas = this.cacheCanvas;
        // The cache is reused only when both objects exist, the values taken from size by M0.r_2.g
        // and M0.r_2.f fit within getWidth() and getHeight(), and the blendMode is unchanged. An
        // image of 100 by 80 still serves a request of 90 by 80, but a request of 120 by 80 or a
        // new blendMode rebuilds it.
        if (cachedImage == null || cacheCanvas == null || M0.r_2.g(size) > cachedImage.getWidth() || M0.r_2.f(size) > cachedImage.getHeight() || !U_2.g(this.blendMode, blendMode)) {
            cachedImage = V_2.b(M0.r_2.g(size), M0.r_2.f(size), blendMode, false, null, 24, null);
            cacheCanvas = A_2.a(cachedImage);
            this.cachedImage = cachedImage;
            this.cacheCanvas = cacheCanvas;
            this.blendMode = blendMode;
        }
        // Records the latest request even when a larger image is reused; drawCachedImage passes
        // this value on, not the image's own dimensions.
        this.cachedSize = size;
        f0.a_2 scope = this.drawScope;
        long intSize = M0.s_2.d(size);
        // 描画前の状態を退避してから、キャッシュ用の状態に切り替える
        f0.a_2.a_3 context = scope.G();
        M0.d_2 previousDensity = context.a();
        t_2 previousLayoutDirection = context.b();
        y_2 previousCanvas = context.c();
        long previousSize = context.d();
        // The density, layout direction, canvas and size read above are put back after the block,
        // so the drawScope held here keeps its earlier values after each call.
        f0.a_2.a_3 drawContext = scope.G();
        drawContext.j(density);
        drawContext.k(layoutDirection);
        drawContext.i(cacheCanvas);
        drawContext.l(intSize);
        cacheCanvas.k();
        drawCachedImageInto(scope);
        block.d(scope);
        cacheCanvas.s();
        f0.a_2.a_3 restoredContext = scope.G();
        restoredContext.j(previousDensity);
        restoredContext.k(previousLayoutDirection);
        restoredContext.i(previousCanvas);
        restoredContext.l(previousSize);
        cachedImage.a();
    }

    /**
     * 最後のrenderToCacheブロックのコンテンツを描画先のDrawScopeに描画します。
     */
    public final void drawCachedImage(f0.f_2 scope, float alpha, F_2 colorFilter) {
        T_2 cachedImage = this.cachedImage;
        if (cachedImage == null) {
            r0.a_2.b("drawCachedImage must be invoked first before attempting to draw the result into another destination");
        }
        f0.f_2.U(scope, cachedImage, 0L, this.cachedSize, 0L, 0L, alpha, null, colorFilter, 0, 0, 858, null);
    }

    public final T_2 getImage() {
        return this.cachedImage;
    }
}
