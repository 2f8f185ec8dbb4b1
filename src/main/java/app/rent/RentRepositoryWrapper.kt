/*
 * Exposes its LeaseRepository as a public read-only property, with no other members.
 */
package app.rent

import lease.LeaseRepository

class RentRepositoryWrapper(val rentRepository: LeaseRepository)
