package app.di3

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Registers [factory] on this module under its primary type (ModuleSetup's definitions). */
fun Module.registerFactory(factory: InstanceFactory<*>) = KoinIndex.index(this, factory)
