/*
 * ChatUpdateType holding one final long value named millis.
 */
package flow2;

public final class Timestamp implements ChatUpdateType {
  public final long millis;

  public Timestamp(long millis) {
    this.millis = millis;
  }
}
