/*
 * Fetches and activates remote config, then returns true when android_latest_mandatory_version is
 * greater than 44. For example, a value of 45 gives true, while 44 or less gives false.
 */
package app.remote

import com.mobile.whitelabel.base.BaseUseCase
import remoteconfig.RemoteConfigManager

class MandatoryVersionUseCase(
    private val remoteConfigRepository: RemoteConfigManager,
) : BaseUseCase<Unit, Boolean>() {

        public override suspend fun executeOnBackground(input: Unit): Boolean = checkMandatoryVersion()

        private suspend fun checkMandatoryVersion(): Boolean {
            remoteConfigRepository.fetchAndActivate()
            val mandatoryVersion = remoteConfigRepository.getLong("android_latest_mandatory_version")
            return if (44L >= mandatoryVersion) {
                false
            } else {
                true
            }
        }
    }
