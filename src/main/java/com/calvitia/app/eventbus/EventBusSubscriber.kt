/*
 * Wraps EventBus registration; an object stops receiving events only after unregister.
 */
package com.calvitia.app.eventbus

import org.greenrobot.eventbus.EventBus

class EventBusSubscriber(private val eventBus: EventBus) {
    fun register(obj: Any) {
        eventBus.register(obj)
    }

    fun unregister(obj: Any) {
        eventBus.unregister(obj)
    }
}
