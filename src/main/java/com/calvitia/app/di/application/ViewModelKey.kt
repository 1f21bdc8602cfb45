/*
 * Annotates view-model bindings so Dagger builds a map keyed by their class.
 */
package com.calvitia.app.di.application

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(allowedTargets = [AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER])
@MapKey
@MustBeDocumented
annotation class ViewModelKey (val value: KClass<out ViewModel>)
