/*
 * Bridges the boxed setValue to setFloatValue: any Number is unwrapped with floatValue, so an
 * Integer or Double value also works.
 */
package app.callerid;

/**
 * A property whose value is a float, set without boxing through setFloatValue.
 */
abstract class FloatProperty extends PropertyBase {

    FloatProperty(String name) {
        super(Float.class, name);
    }

    abstract void setFloatValue(Object target, float value);

    @Override
    public void setValue(Object target, Object value) {
        setFloatValue(target, ((Number) value).floatValue());
    }
}
