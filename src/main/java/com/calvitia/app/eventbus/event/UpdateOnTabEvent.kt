/*
 * Event carrying an item id that subscribers can also change.
 */
package com.calvitia.app.eventbus.event

class UpdateOnTabEvent(var itemId: Int)
