package app.work.constraints

import app.coroutines3.DispatchingSuspendLambda
import app.work.WorkSpec
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import worklog.Logger2

val TAG: String =
    Logger2.tagWithPrefix("WorkConstraintsTracker")

/* Launches tracking of the spec's constraints on the given dispatcher and returns the job that owns it. */
fun WorkConstraintsChecker.trackConstraints(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintListener,
): Job {
    // A new Job with no parent, so cancelling the returned job is what stops this tracking.
    val job = Job()
    val scope = CoroutineScope(dispatcher.plus(job))
    scope.launch(
        block = DispatchingSuspendLambda(this, spec, listener, null, 15),
    )
    return job
}
