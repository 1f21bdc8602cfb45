/*
 * Wraps an EventBus so callers post events, plain or sticky, through an injectable object.
 */
package com.calvitia.app.eventbus

import org.greenrobot.eventbus.EventBus

class EventBusPoster(private val eventBus: EventBus) {
    fun post(event: Any) {
        eventBus.post(event)
    }
    fun postSticky(event: Any) {
        eventBus.postSticky(event)
    }
}
