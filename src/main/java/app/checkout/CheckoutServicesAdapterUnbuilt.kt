package app.checkout

import app.documents.adapter.ViewBindingInflater
import checkout.items.CheckoutItemViewType
import checkout.items.CheckoutItemsAdapter
import com.mobile.whitelabel.databinding.ItemLeaseCheckoutItemBinding
import com.mobile.whitelabel.databinding.ItemLeaseCheckoutTitleBinding

// The first commit's body of CheckoutActionHandler kind 3, moved here verbatim: it builds the
// service list from a title and a service delegate over layouts and classes that exist nowhere
// (AdapterDelegate, CheckoutLeaseItemTitleDelegate, CheckoutServiceItemDelegate,
// CheckoutItemViewType, ItemLeaseCheckout*Binding). Kind 3 now builds the same rows from
// MultiItemBinder kind 0 and CheckoutItemBinder. This file stays out of the build.
internal fun CheckoutActionHandler.servicesAdapterAsFirstWritten(): Any =
            CheckoutItemsAdapter(AdapterDelegate(inflate = ViewBindingInflater(ItemLeaseCheckoutTitleBinding::inflate), delegate = CheckoutLeaseItemTitleDelegate(), viewType = CheckoutItemViewType.TITLE), AdapterDelegate(inflate = ViewBindingInflater(ItemLeaseCheckoutItemBinding::inflate), delegate = CheckoutServiceItemDelegate(editable = activity.setupData?.isPaymentOrderEnabled ?: false, isLastItem = activity.checkoutConfig.listOfServices.size - 1), listener = CheckoutServiceItemDelegate.CheckoutServiceItemHandler {
                // it is the position of the tapped service, so only a tap on the final row counts
                // as the last module.
                val isLastModule = it == activity.checkoutConfig.listOfServices.size - 1
                activity.onEditClick(isLastModule)
            }, viewType = CheckoutItemViewType.SERVICE))
