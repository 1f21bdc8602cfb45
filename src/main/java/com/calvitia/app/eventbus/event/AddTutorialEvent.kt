/*
 * Carries no data; posting an instance signals this event's subscribers.
 */
package com.calvitia.app.eventbus.event

class AddTutorialEvent
