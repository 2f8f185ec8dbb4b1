package com.mobile.whitelabel.presentation.main.applications.lanvozo.view

/** The name a screen is tracked under in analytics (LanvoZoViewFragment: "File View"). */
class Tracker(val screenName: String)
