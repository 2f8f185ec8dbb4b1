package app.bridge;

/**
 * The base that ReceiverFilter gives a concrete type. Declares no members.
 */
public abstract class BaseReceiverFilter {
}
