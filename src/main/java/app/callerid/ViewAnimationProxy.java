/*
 * Shifts a view's drawing sideways through an attached animation that adds a stored offset to the
 * draw matrix. Callers get the proxy through wrap and change the offset with setTranslationX,
 * which redraws the view.
 */
package app.callerid;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A view's horizontal offset on platforms before API 11, whose views have no translationX: the
 * offset is kept here and drawn as the transform of an animation that never ends.
 */
final class ViewAnimationProxy extends Animation {

    static final boolean needsProxy = Build.VERSION.SDK_INT < 11;

    private static final WeakHashMap<View, ViewAnimationProxy> proxies = new WeakHashMap<View, ViewAnimationProxy>();

    private final WeakReference<View> view;
    private float translationX;

    private ViewAnimationProxy(View view) {
        // Zero duration plus fill-after keeps the final transform applied after the animation
        // finishes, so the offset persists.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        this.view = new WeakReference<View>(view);
    }

    /** The view's proxy, made again when another animation has taken the view's place. */
    static ViewAnimationProxy wrap(View view) {
        ViewAnimationProxy proxy = proxies.get(view);
        // Also rebuilt when the view now runs a different animation, because only the attached one
        // draws the offset.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new ViewAnimationProxy(view);
            proxies.put(view, proxy);
        }
        return proxy;
    }

    float getTranslationX() {
        return translationX;
    }

    void setTranslationX(float translationX) {
        this.translationX = translationX;
        View target = view.get();
        if (target != null) {
            // Redraws so that applyTransformation runs again; if the view is gone, only the stored
            // value changes.
            target.invalidate();
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // interpolatedTime is ignored: setTranslationX(40f) shifts drawing 40 pixels right
        // whatever the progress.
        t.getMatrix().postTranslate(translationX, 0f);
    }
}
