/*
 * Holds five constant int arrays of attribute identifiers, with one array for each styleable
 * group.
 */
package androidx.core;

public final class R$styleable {
    /**
     * Arrays a and e begin with the same identifier, so one attribute can belong to more than one
     * group.
     */
    public static final int[] a = new int[]{16843173, 16843551, 2130903088};
    public static final int[] b = new int[]{2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417};
    public static final int[] c = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903408, 2130903418, 2130903419, 2130903420, 2130903926};
    public static final int[] d = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] e = new int[]{16843173, 16844052};
}
