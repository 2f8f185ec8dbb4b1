/*
 * Gives Gson the full generic type List<State>, so JSON arrays can be deserialized as lists of
 * states.
 */
package com.mobile.whitelabel.presentation.main.application.sections.vehicles.view

import com.google.gson.reflect.TypeToken
import com.mobile.whitelabel.models.State

class StateListTypeToken : TypeToken<List<State>>()
