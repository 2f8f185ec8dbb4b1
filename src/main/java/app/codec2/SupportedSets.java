/*
 * Merges the core, extended and extra entry sets, in that order, into one read-only set that keeps
 * first-insertion order and drops duplicates; each instance also carries its own codec list.
 */
package app.codec2;

import codecs.CodecList;

import entries.CoreEntries;
import entries.ExtendedEntries;
import entries.ExtraEntries;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SupportedSets {
    public static final Set ITEMS;
    public final CodecList supportedCodecs = new CodecList(0);

    static {
        Set set = new LinkedHashSet();
        set.addAll(CoreEntries.ITEMS);
        set.addAll(ExtendedEntries.ITEMS);
        set.addAll(ExtraEntries.ITEMS);
        ITEMS = Collections.unmodifiableSet(set);
    }
}
