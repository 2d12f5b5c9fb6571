/*
 * Holds constant int arrays of attribute identifiers, with one array for each styleable group.
 */
package androidx.coordinatorlayout;

public final class R$styleable {
    public static final int[] a = new int[]{2130903496, 2130903788};
    public static final int[] b = new int[]{16842931, 2130903505, 2130903506, 2130903507, 2130903552, 2130903561, 2130903562};
}
