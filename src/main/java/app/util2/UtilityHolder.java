/*
 * Has no members; the private constructor stops any instance being made.
 */
package app.util2;

/**
 * Not instantiable.
 */
public final class UtilityHolder {
    private UtilityHolder() {
    }
}
