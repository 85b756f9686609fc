/*
 * Exposes one permission name as a string constant in a nested class.
 */
package de.dalnozo.side;

@SuppressWarnings("all")
public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "de.dalnozo.side.permission.MAPS_RECEIVE";
    }
}
