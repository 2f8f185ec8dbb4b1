/*
 * Concrete final subtype of BaseReceiverFilter that adds no members of its own.
 */
package app.bridge;

public final class ReceiverFilter extends BaseReceiverFilter {
}
