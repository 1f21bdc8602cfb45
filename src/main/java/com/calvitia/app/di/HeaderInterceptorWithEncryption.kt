/*
 * Marks a Dagger binding and its injection points as HeaderInterceptorWithEncryption, so it is not
 * confused with unmarked or differently marked bindings of that type.
 */
package com.calvitia.app.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
@Retention(AnnotationRetention.SOURCE)
@Qualifier
annotation class HeaderInterceptorWithEncryption
