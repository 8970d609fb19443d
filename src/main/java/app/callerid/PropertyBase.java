/*
 * Abstract named, typed property whose subclasses must read a numeric value from a parent object.
 * Setting is refused with UnsupportedOperationException unless a subclass overrides setValue.
 */
package app.callerid;

public abstract class PropertyBase
{
    private final String name;
    private final Class type;


    public PropertyBase(Class type, String propertyName)
    {
        this.name = propertyName;
        this.type = type;
    }

    public abstract Number readValue(Object parent);

    public String getName() {
        return name;
    }

    public void setValue(Object parent, Object value)
    {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }
}
