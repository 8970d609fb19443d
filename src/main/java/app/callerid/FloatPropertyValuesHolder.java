package app.callerid;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

/**
 * {@link PropertyValuesHolderBase} for float values. The animated value is kept
 * as a primitive float and handed unboxed to a {@link FloatProperty} when the
 * property is one.
 */
final class FloatPropertyValuesHolder extends PropertyValuesHolderBase {

    // Float keyframes, refreshed in setFloatValues() and used when
    // calculating the animated value.
    Keyframes keyframes;

    /**
     * Typed view of the inherited property, set when that property is a
     * FloatProperty.
     */
    private FloatProperty floatProperty;

    /**
     * The animated value, kept unboxed.
     */
    float floatValue;

    public FloatPropertyValuesHolder(String propertyName, float... values) {
        super(propertyName);
        setFloatValues(values);
    }

    public FloatPropertyValuesHolder(PropertyBase property, float... values) {
        super(property);
        setFloatValues(values);
        if (property instanceof FloatProperty) {
            // Set after setFloatValues. For other property types it stays null, and applyToTarget
            // uses the boxing setValue path.
            this.floatProperty = (FloatProperty) this.property;
        }
    }

    @Override
    public void setFloatValues(float... values) {
        super.setFloatValues(values);
        // Assumes super.setFloatValues leaves a Keyframes in keyframeSet; anything else throws
        // ClassCastException here.
        keyframes = (Keyframes) keyframeSet;
    }

    @Override
    void setAnimatedValue(float fraction) {
        // Only stores the value; nothing reaches the target until applyToTarget.
        floatValue = keyframes.getFloatValue(fraction);
    }

    /**
     * Returns the last animated value.
     *
     * @return The animated value
     */
    @Override
    Object getAnimatedValue() {
        return floatValue;
    }

    @Override
    public PropertyValuesHolderBase copy() {
        FloatPropertyValuesHolder newPVH = (FloatPropertyValuesHolder) super.copy();
        // Points the typed view at the copy's own keyframeSet, so the copy never reads through the
        // source's field.
        newPVH.keyframes = (Keyframes) newPVH.keyframeSet;
        return newPVH;
    }

    @Override
    public Object clone() {
        // Built through super.copy(), the same as copy().
        FloatPropertyValuesHolder newPVH = (FloatPropertyValuesHolder) super.copy();
        newPVH.keyframes = (Keyframes) newPVH.keyframeSet;
        return newPVH;
    }

    /**
     * Sets the animated value on the target, through the float property, the
     * property or the setter from setupSetter(), whichever is present first.
     *
     * @param target The object on which the value is set
     */
    @Override
    void applyToTarget(Object target) {
        if (floatProperty != null) {
            floatProperty.setFloatValue(target, floatValue);
        } else if (property != null) {
            property.setValue(target, floatValue);
        } else if (setter != null) {
            try {
                // The argument array is reused between calls. Reflection failures are logged and
                // the value is not applied.
                setterArgs[0] = floatValue;
                setter.invoke(target, setterArgs);
            } catch (InvocationTargetException e) {
                Log.e("PropertyValuesHolder", e.toString());
            } catch (IllegalAccessException e) {
                Log.e("PropertyValuesHolder", e.toString());
            }
        }
    }

    @Override
    void setupSetter(Class targetClass) {
        // With a property present, no reflective setter is looked up.
        if (property != null) {
            return;
        }
        super.setupSetter(targetClass);
    }

}
