/*
 * Narrows KeyframeSet to float animation values. The base class does the interpolation, and this
 * class only converts the result and copies itself as the same type.
 */
package app.callerid;

/**
 * A KeyframeSet of float values, read back as a primitive float.
 */
class Keyframes extends KeyframeSet {

    Keyframes(AnimationKeyframe... keyframes) {
        super(keyframes);
    }

    float getFloatValue(float fraction) {
        // Throws ClassCastException if the keyframes hold non-numeric values.
        return ((Number) interpolate(fraction)).floatValue();
    }

    /** A copy that is a Keyframes again, without the evaluator, like KeyframeSet's. */
    @Override
    public Keyframes copy() {
        AnimationKeyframe[] copies = new AnimationKeyframe[keyframes.size()];
        for (int i = 0; i < copies.length; i++) {
            copies[i] = ((AnimationKeyframe) keyframes.get(i)).copy();
        }
        return new Keyframes(copies);
    }
}
