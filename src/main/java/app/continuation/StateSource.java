/*
 * Contract for a source whose state is fetched by suspending, plus availability, updates and
 * score.
 */
package app.continuation;

import flows.UpdateFlow;

import kotlin.coroutines.Continuation;

public interface StateSource {
    Object fetch(Continuation $completion);

    Boolean isAvailable();

    UpdateFlow getUpdates();

    Double getScore();
}
