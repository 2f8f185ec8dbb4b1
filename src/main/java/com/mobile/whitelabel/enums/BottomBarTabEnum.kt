/*
 * Ties each bottom navigation tab to the view id resource of its tab item.
 */
package com.mobile.whitelabel.enums

import com.tenantcloud.tenant.R

enum class BottomBarTabEnum(val id: Int) {
    HOME_TAB(R.id.tab_home),
    RENT_TAB(R.id.tab_rent),
    APPLICATIONS_TAB(R.id.tab_applications),
    MESSAGES_TAB(R.id.tab_messages),
    MORE_TAB(R.id.tab_more)
}
