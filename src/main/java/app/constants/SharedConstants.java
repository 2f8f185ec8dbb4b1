/*
 * Holds one static ItemDiffCallback, built with 22, shared by every caller.
 */
package app.constants;

import app.clicklisteners.ItemDiffCallback;

public abstract class SharedConstants {
    public static final ItemDiffCallback defaultLimit = new ItemDiffCallback(22);
}
