package com.mobile.whitelabel.presentation.main.more.settings.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timezone.getTimeZones

/**
 * The time zone picker of the profile screen: a list of the zones; a tap hands the zone to
 * [onPicked] and closes the sheet.
 */
class TimeZoneFragment(private val onPicked: (Any?) -> Unit) : BottomSheetDialogFragment() {

    /** Rebuilt by the system after a configuration change: a pick then only closes the sheet. */
    constructor() : this({})

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val zones = requireContext().getTimeZones()
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, zones.map { it.toDisplayFormat() })
            setOnItemClickListener { _, _, position, _ ->
                onPicked(zones[position])
                dismiss()
            }
        }
    }
}
