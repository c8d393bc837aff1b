/*
 * Wraps a mutable map of string keys to string values.
 */
package com.renralor.Snackat.eventBus

class EventFilterData(var data: HashMap<String, String>)
