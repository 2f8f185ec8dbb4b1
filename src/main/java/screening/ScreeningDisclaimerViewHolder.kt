package screening

import androidx.recyclerview.widget.RecyclerView
import app.dialog.actions.DialogHolder2
import com.mobile.whitelabel.databinding.ItemScreeningDisclaimerBinding

/**
 * One screening disclaimer row (title, address title, dispute address link, description);
 * MultiTypeAdapter binds the texts. [dialog] is the screen's dialog manager.
 */
class ScreeningDisclaimerViewHolder(
    val dialog: DialogHolder2,
    val binding: ItemScreeningDisclaimerBinding,
) : RecyclerView.ViewHolder(binding.root)
