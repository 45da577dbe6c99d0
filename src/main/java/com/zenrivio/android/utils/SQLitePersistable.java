package com.zenrivio.android.utils;

/**
 * An object whose {@link SQLitePersistableField} fields are kept in a database row.
 */
public interface SQLitePersistable {

    /**
     * Returns a new, blank instance of the same class, whose persistable fields are then filled
     * from the stored row.
     */
    SQLitePersistable cloneForReInstantiation();

    /**
     * Base of the persistable classes.
     */
    abstract class Base<T extends Base<T>> implements SQLitePersistable {

        protected Base() {
        }

        /**
         * Constructor for {@link #cloneForReInstantiation()}: the new instance takes no values of
         * the prototype, its fields are set from the stored row.
         */
        protected Base(T prototype) {
        }

        @Override
        public abstract T cloneForReInstantiation();
    }
}
