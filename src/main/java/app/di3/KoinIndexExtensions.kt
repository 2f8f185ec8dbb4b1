package app.di3

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Registers [factory] on this module under its primary type (ModuleSetup's definitions). */
fun Module.a(factory: InstanceFactory<*>) = KoinIndex.index(this, factory)

/** Scope.get under the short name the factories call it by. */
fun <T> org.koin.core.scope.Scope.a(
    clazz: kotlin.reflect.KClass<*>,
    qualifier: org.koin.core.qualifier.Qualifier?,
    parameters: org.koin.core.parameter.ParametersDefinition?,
): T = get(clazz, qualifier, parameters)
