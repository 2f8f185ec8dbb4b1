/*
 * Holds an index, level, label, count and tag, plus a cached integer returned as its value;
 * populate fills an instance, and withDecrementedLevel copies it one level lower.
 */
package app.forms;

public final class Retry extends NullableIntSource {
    // 索引
    public int index;
    public Retry() {}
    public static void populate(Retry _this, int index, int level, String label, int count, String tag, int mask) {
        // 掩码中对应位被置位时，参数取默认值
        if ((mask & 0b10000) != 0) label = null;
        if ((mask & 0b100000) != 0) count = 0;
        _this.index = index;
        _this.label = label;
        _this.level = level;
        // Integer.hashCode returns its argument, so the cache equals the level.
        _this.cachedHash = Integer.hashCode(level);
        _this.count = count;
        _this.tag = tag;
    }
    public String label;
    /** 层级。 */
    public int level;
    /** 缓存的哈希值。 */
    public Integer cachedHash;
    /** 次数。 */
    public int count;
    public String tag;
    @Override
    public Integer getValue() {
        return cachedHash;
    }
    /** 不改变原实例，生成一个新的 {@link Retry#level} 值减 {@code 1} 的新的 {@link Retry} 实例并返回 */
    public Retry withDecrementedLevel() {
        Retry retry = new Retry();
        int newLevel = level - 1;
        retry.index = index;
        retry.label = label;
        retry.level = newLevel;
        Integer hash = this.cachedHash;
        // A non-null cache carries over unchanged, so a copy made from level 3 with cache 3 has
        // level 2 but still reports 3.
        retry.cachedHash = hash == null ? Integer.valueOf(Integer.hashCode(newLevel)) : hash;
        retry.count = count;
        retry.tag = tag;
        return retry;
    }
}
