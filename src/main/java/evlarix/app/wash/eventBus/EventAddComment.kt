package evlarix.app.wash.eventBus

/**
 * Event carrying the text of a comment to add.
 */
class EventAddComment(var comment: String)
