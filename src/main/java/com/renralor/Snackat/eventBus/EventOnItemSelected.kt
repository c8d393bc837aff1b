package com.renralor.Snackat.eventBus

/**
 * Item text and position of one selection; type may be null.
 */
class EventOnItemSelected(var item: String, var pos: Int,var type: String?)
