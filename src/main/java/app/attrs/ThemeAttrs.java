/*
 * Holds a fixed table of integer ids as one shared array constant; no code here reads or changes
 * it.
 */
package app.attrs;

// Attribute resource ids.
public abstract class ThemeAttrs {

    /**
     * Entries are kept in ascending numeric order.
     */
    public static final int[] ATTR_IDS = {
        16843071,
        16843072,
        2130968775,
        2130968776,
        2130968777,
        2130968781,
        2130968782,
        2130968785,
        2130968999,
        2130969000,
        2130969002,
        2130969003,
        2130969005,
    };
}
