package com.zenrivio.android.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a {@link SQLitePersistable} kept in the given column.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SQLitePersistableField {
    /**
     * How the value is kept: {@link #DEFAULT} in a column of its own type, {@link #OBJECT}
     * serialized (for a {@link Mutable} holding a serializable object).
     */
    enum Type {
        DEFAULT,
        OBJECT
    }

    String column();

    Type type() default Type.DEFAULT;

    boolean primaryKey() default false;
}
