/*
 * Lets an implementer hand its component, of type C, to callers through getComponent.
 */
package com.calvitia.app.di

interface HasComponent<C> {
    fun getComponent(): C
}
