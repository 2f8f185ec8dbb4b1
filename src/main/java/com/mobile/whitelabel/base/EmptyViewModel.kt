/*
 * A ViewModel with no state or behavior of its own.
 */
package com.mobile.whitelabel.base

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
