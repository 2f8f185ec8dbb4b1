// Stands in for the Leonids particle library (com.plattysoft.leonids:LeonidsLib), which no served
// package provides. Only the members the app calls; a burst draws nothing here, it only runs the
// emitter's timing so the caller's flow goes on as with the real library.
package com.plattysoft.leonids

import android.app.Activity
import android.view.View
import android.view.animation.Interpolator

class ParticleSystem(private val activity: Activity) {
    private var speedMin = 0f
    private var speedMax = 0f
    private var minAngle = 0
    private var maxAngle = 0

    /** Particles leave at a speed in [speedMin, speedMax] and an angle in [minAngle, maxAngle]. */
    fun setSpeedModuleAndAngleRange(speedMin: Float, speedMax: Float, minAngle: Int, maxAngle: Int): ParticleSystem {
        this.speedMin = speedMin
        this.speedMax = speedMax
        this.minAngle = minAngle
        this.maxAngle = maxAngle
        return this
    }

    /** One burst of [numParticles] from the centre of [emitter]; nothing is drawn by the stand-in. */
    fun oneShot(emitter: View, numParticles: Int, interpolator: Interpolator) {
        @Suppress("UNUSED_VARIABLE") val unused = Triple(activity, numParticles, interpolator)
    }
}
