/*
 * Holds no state; only its type distinguishes an instance.
 */
package evlarix.app.wash.eventBus

class EventOpenReponseData
