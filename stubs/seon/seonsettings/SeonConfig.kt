// Stands in for the SEON SDK's settings (no served package): whether the secret key is used.
package seonsettings

object SeonConfig {
    @JvmStatic
    var secretKeyEnabled: Boolean = false
}
