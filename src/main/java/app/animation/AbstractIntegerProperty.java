package app.animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import annotation.NonNullValue;

import property.IntValueProperty;

/**
 * Base {@link Integer} {@link Property} whose values are set as {@code int}.
 *
 * @see AbstractFloatProperty
 */
@TargetApi(14)
public abstract class AbstractIntegerProperty<T> extends Property<T, Integer> {

    public AbstractIntegerProperty() {
        super(Integer.class, null);
    }

    /**
     * Gets the current value for {@code target}.
     *
     * @param target object on which the property is defined
     *
     * @return always 0
     */
    @Override
    public @NonNullValue Integer get(T target) {
        return 0;
    }

    /**
     * Above API 18 wraps this property in an int-specialized one, otherwise returns this.
     */
    @SuppressLint("NewApi")
    public @NonNullValue Property<T, Integer> toCompatProperty() {
        // JELLY_BEAN_MR2 is API 18, so the int-specialized wrapper is used from API 19 on. Older
        // versions get this boxed property.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new IntValueProperty<T>(null) {

                @Override
                public @NonNullValue Integer get(@NonNullValue T target) {
                    return AbstractIntegerProperty.this.get(target);
                }

                @Override
                public void setValue(@NonNullValue T target, int value) {
                    // Int sets go straight to setIntValue without boxing an Integer.
                    AbstractIntegerProperty.this.setIntValue(target, value);
                }
            };
        } else {
            return this;
        }
    }

    @Override
    public final void set(@NonNullValue T target, @NonNullValue Integer value) {
        // Final, so boxed and int sets share one path. Auto-unboxing a null value throws
        // NullPointerException.
        setIntValue(target, value);
    }

    /**
     * Sets the property value to {@code value}.
     *
     * @param target object on which the property is defined
     * @param value  new value
     */
    public abstract void setIntValue(@NonNullValue T target, int value);
}
