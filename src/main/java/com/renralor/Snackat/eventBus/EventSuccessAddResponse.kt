/*
 * Declares a class with no properties, so instances carry no data.
 */
package com.renralor.Snackat.eventBus

class EventSuccessAddResponse()
