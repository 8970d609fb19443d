/*
 * Holds one immutable keyframe whose three values are fixed at construction and only read
 * afterwards, so one instance can be used by several animations.
 */
package app.callerid;

import android.view.animation.Interpolator;

/**
 * One value of an animated property at one point (a fraction from 0 to 1) of the animation. The
 * interpolator, when there is one, shapes the time from the keyframe before up to this one.
 */
class AnimationKeyframe {

    private final float fraction;
    private final Object value;
    private final Interpolator interpolator;

    AnimationKeyframe(float fraction, Object value, Interpolator interpolator) {
        this.fraction = fraction;
        this.value = value;
        this.interpolator = interpolator;
    }

    float getFraction() {
        return fraction;
    }

    Object getValue() {
        return value;
    }

    Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Makes a new keyframe with the same fraction, but the value and interpolator objects are the
     * same references, not clones.
     */
    AnimationKeyframe copy() {
        return new AnimationKeyframe(fraction, value, interpolator);
    }
}
