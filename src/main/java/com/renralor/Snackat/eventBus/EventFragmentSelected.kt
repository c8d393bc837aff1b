/*
 * Holds two mutable integers, layout_id and id, with no behavior.
 */
package com.renralor.Snackat.eventBus

class EventFragmentSelected(var layout_id: Int, var id: Int)
