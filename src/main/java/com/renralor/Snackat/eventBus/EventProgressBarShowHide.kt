/*
 * Carries a single mutable Boolean status flag and nothing else.
 */
package com.renralor.Snackat.eventBus

class EventProgressBarShowHide(var status: Boolean)
