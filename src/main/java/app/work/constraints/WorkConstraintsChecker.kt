/*
 * Decides whether a WorkSpec may run by asking each constraint controller two things: whether it
 * applies to the spec, and whether its tracker's current state blocks it. The class names of any
 * blocking controllers are logged.
 */
package app.work.constraints

import app.work.WorkSpec
import constraintcontrollers.ConstraintController
import constraintcontrollers.NetworkNotRoamingController
import constraintcontrollers.NetworkUnmeteredController
import constraintcontrollers.TrackerConstraintController
import constrainttrackers.TrackerHolder
import worklog.Logger2

class WorkConstraintsChecker {
    /**
     * Fixed at construction; the order only affects the order in which names appear in the log.
     */
    val controllers: List<ConstraintController>

    constructor(translators: List<ConstraintController>) {
        controllers = translators
    }

    /**
     * Builds the default set, in which the last four controllers share the same network tracker.
     */
    constructor(trackers: TrackerHolder) {
        val networkTracker = trackers.networkStateTracker
        controllers =
            listOf(
                TrackerConstraintController(trackers.batteryChargingTracker),
                TrackerConstraintController(trackers.batteryNotLowTracker, 0.toByte()),
                TrackerConstraintController(trackers.storageNotLowTracker, '\u0000'),
                TrackerConstraintController(networkTracker, 2),
                TrackerConstraintController(networkTracker, 3),
                NetworkNotRoamingController(networkTracker),
                NetworkUnmeteredController(networkTracker),
            )
    }

    /* This function checks for constraints. */
    fun isNotConstrained(workSpec: WorkSpec): Boolean {
        val constrained = ArrayList<ConstraintController>()
        for (controller in this.controllers) {
            // A controller counts only when the spec requires its constraint and the tracker's
            // current state fails it; currentState() is queried on every call.
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.currentState())) {
                constrained.add(controller)
            }
        }
        if (!constrained.isEmpty()) {
            val logger = Logger2.get()
            val message = StringBuilder()
            message.append("Work ")
            message.append(workSpec.id)
            message.append(" constrained by ")
            val controllerNames = constrained.joinToString(transform = { it.javaClass.simpleName })
            message.append(controllerNames)
            logger.debug(TAG, message.toString())
        }
        // An empty controller list gives true.
        return constrained.isEmpty()
    }
}
