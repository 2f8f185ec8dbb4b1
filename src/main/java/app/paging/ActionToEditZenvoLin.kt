/*
 * Navigation action that sends a utility item id, a lease id and an active provider id to the edit
 * destination, with the edit flag always set. The argument bundle, equality, hash and string form
 * all cover the same four values, so two actions built from equal ids compare equal and hash
 * alike.
 */
package app.paging

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tenantcloud.tenant.R

public class ActionToEditZenvoLin(
  public val utilityItemId: String,
  public val leaseId: String,
  public val activeProviderId: String,
) : NavDirections {
  /**
   * Fixed to true and not a constructor parameter, so every instance reports edit mode.
   */
  private val isEdit: Boolean = true

  public override val actionId: Int = R.id.action_to_edit

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("utilityItemId", this.utilityItemId)
      result.putString("leaseId", this.leaseId)
      result.putString("activeProviderId", this.activeProviderId)
      result.putBoolean("isEdit", this.isEdit)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToEditZenvoLin) return false
    if (this.utilityItemId != other.utilityItemId) return false
    if (this.leaseId != other.leaseId) return false
    if (this.activeProviderId != other.activeProviderId) return false
    if (this.isEdit != other.isEdit) return false
    return true
  }

  public override fun hashCode(): Int {
    // Hash starts from the item id and folds in each further value times 31, in the same order as
    // equals compares them.
    var result = this.utilityItemId.hashCode()
    result = 31 * result + (this.leaseId.hashCode())
    result = 31 * result + (this.activeProviderId.hashCode())
    result = 31 * result + (this.isEdit.hashCode())
    return result
  }

  public override fun toString(): String =
      "ActionToEdit(utilityItemId=${this.utilityItemId}, leaseId=${this.leaseId}, activeProviderId=${this.activeProviderId}, isEdit=${this.isEdit})"
}
