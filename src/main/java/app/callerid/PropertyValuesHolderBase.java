/*
 * Animates one float property of an object. setFloatValues turns the given values into evenly
 * spaced keyframes, and the abstract hooks turn a fraction into a value and apply it to a target.
 * setupSetter must have found the setter before a target without a PropertyBase can be written.
 * copy gives each animation its own keyframes and argument array, so two copies running at once do
 * not overwrite each other's values.
 */
package app.callerid;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * A property of an animation's target and the keyframes the animation moves it through. The
 * value reaches the target through a PropertyBase when one is given, else through the target's
 * "set" method for the property's name, found by setupSetter.
 */
abstract class PropertyValuesHolderBase implements Cloneable {

    /** Straight-line steps between two float keyframes. */
    private static final ValueEvaluator FLOAT_EVALUATOR = new ValueEvaluator() {
        @Override
        public Number evaluate(float fraction, Object startValue, Object endValue) {
            float start = ((Number) startValue).floatValue();
            return start + fraction * (((Number) endValue).floatValue() - start);
        }
    };

    final String propertyName;
    PropertyBase property;
    KeyframeSet keyframeSet;
    Method setter;
    /**
     * One slot, matching the single float parameter of the setter that setupSetter looks up.
     */
    Object[] setterArgs = new Object[1];

    PropertyValuesHolderBase(String propertyName) {
        this.propertyName = propertyName;
    }

    PropertyValuesHolderBase(PropertyBase property) {
        this.property = property;
        this.propertyName = property.getName();
    }

    /**
     * The values, spread evenly over the animation; a single value is held from start to end.
     */
    public void setFloatValues(float... values) {
        // At least two frames, so the set always has a start and an end. For example, {0, 50, 100}
        // gives frames at fractions 0, 0.5 and 1, and {7} gives frames at 0 and 1, both 7. An
        // empty array throws, since the index becomes -1.
        int count = Math.max(values.length, 2);
        AnimationKeyframe[] frames = new AnimationKeyframe[count];
        for (int i = 0; i < count; i++) {
            frames[i] = new AnimationKeyframe(i / (float) (count - 1), values[Math.min(i, values.length - 1)], null);
        }
        keyframeSet = new Keyframes(frames);
        keyframeSet.setEvaluator(FLOAT_EVALUATOR);
    }

    abstract void setAnimatedValue(float fraction);

    abstract Object getAnimatedValue();

    abstract void applyToTarget(Object target);

    /** Looks up the target's setter for the property, e.g. setAlpha(float) for "alpha". */
    void setupSetter(Class targetClass) {
        // Only the first letter is upper-cased: "scaleX" becomes "setScaleX". An empty name throws
        // from charAt.
        String name = "set" + Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
        try {
            // Only a public method with a primitive float parameter matches, inherited ones
            // included; setX(Float) does not. On failure setter keeps its previous value, which is
            // null if it was never set.
            setter = targetClass.getMethod(name, float.class);
        } catch (NoSuchMethodException e) {
            Log.e("PropertyValuesHolder", targetClass.getName() + " has no " + name + "(float)");
        }
    }

    /** A holder of the same class with its own copy of the keyframes and setter arguments. */
    public PropertyValuesHolderBase copy() {
        try {
            // The shallow clone shares propertyName, property and setter; only the keyframes and
            // the argument array are replaced below.
            PropertyValuesHolderBase copy = (PropertyValuesHolderBase) super.clone();
            // Needs keyframeSet to have been set by setFloatValues first. The evaluator is
            // attached again, so the copy interpolates the same way as the source.
            copy.keyframeSet = keyframeSet.copy();
            copy.keyframeSet.setEvaluator(keyframeSet.evaluator);
            copy.setterArgs = new Object[1];
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
