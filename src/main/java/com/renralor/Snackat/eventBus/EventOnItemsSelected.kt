/*
 * Carries a mutable list of integer positions in one property.
 */
package com.renralor.Snackat.eventBus

class EventOnItemsSelected(var pos: ArrayList<Int>)
