/*
 * Wraps one Assessment in a mutable property set at construction.
 */
package evlarix.app.wash.eventBus

import evlarix.app.wash.models.Assessment

class EventSuccessAddAssessment(var assessment: Assessment)
