package app.animation;

import android.annotation.SuppressLint;

import annotation.NonNullValue;

import property.FloatValueProperty;

/**
 *
 * Base {@link Float} property; {@link #get} returns 0 unless overridden.
 *
 * @see AbstractIntegerProperty
 *
 */
@SuppressLint("NewApi, Override")
public abstract class AbstractFloatProperty<T> extends FloatValueProperty<T> {

    public AbstractFloatProperty() {
        super(null);
    }

    /**
     *
     * Returns the property value.
     * <p>
     *
     * @param target object on which the property is defined
     *
     * @return always 0
     */
    @Override
    public @NonNullValue Float get(@NonNullValue T target) {
        // Override this when animators must read the current value. Otherwise every read yields 0.
        return 0f;
    }
}
