package evlarix.app.wash.eventBus

/**
 * Event carrying the message of a call that has succeeded.
 */
class EventSuccessMessage(var msg: String)
