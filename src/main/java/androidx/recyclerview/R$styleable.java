/*
 * Holds one constant int array of attribute identifiers for a single styleable group.
 */
package androidx.recyclerview;

public final class R$styleable {
    public static final int[] a = new int[]{16842948, 16842987, 16842993, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903504, 2130903730, 2130903769, 2130903775};
}
