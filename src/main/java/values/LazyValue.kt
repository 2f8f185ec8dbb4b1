package values

/** A value built on first use (kotlin's Lazy) whose type its reader casts to. */
typealias LazyValue = Lazy<*>
