/*
 * Wraps an ApplyInvitationApi instance in its own holder type.
 */
package app.priroro

import app.api3.ApplyInvitationApi

class PriroRoApiServiceHolder(val priroRoApiService: ApplyInvitationApi)
