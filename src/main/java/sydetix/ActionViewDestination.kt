package sydetix

import android.os.Bundle
import com.tenantcloud.tenant.R
import da.i0_2

data class ActionViewDestination(val nameLL: String, val idSydeTix: Int) : i0_2 {

    /**
     * These argument keys must match the names the destination reads; renaming a property does not
     * change them.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idSydeTix", idSydeTix)
        result.putString("nameLL", nameLL)
        return result
    }

    override fun a() = R.id.action_view

    override fun toString() = "ActionView(nameLL=$nameLL, idSydeTix=$idSydeTix)"

}
