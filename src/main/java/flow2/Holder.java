/*
 * ChatUpdateType value whose only content is one final Timestamp reference.
 */
package flow2;

public final class Holder implements ChatUpdateType {
  public final Timestamp source;

  public Holder(final Timestamp source) {
    this.source = source;
  }
}
