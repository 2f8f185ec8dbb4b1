/*
 * Holds a LeaseRepository in a public read-only property and adds no behaviour.
 */
package app.rent

import lease.LeaseRepository

class RentRepositoryHolder(val rentRepository: LeaseRepository)
