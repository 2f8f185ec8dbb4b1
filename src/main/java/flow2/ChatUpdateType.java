/*
 * Marker subtype of FetchFeedsJob implemented by Timestamp, Holder and Wrapper; it declares no
 * members.
 */
package flow2;

public interface ChatUpdateType extends FetchFeedsJob {
}
