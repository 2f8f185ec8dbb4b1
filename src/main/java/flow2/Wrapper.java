/*
 * Same shape as Holder: a ChatUpdateType carrying one Timestamp, kept as a separate type.
 */
package flow2;

public final class Wrapper implements ChatUpdateType {
  public final Timestamp source;

  public Wrapper(final Timestamp source) {
    this.source = source;
  }
}
