/*
 * Mutable pair of a red flag and a step number.
 */
package evlarix.app.wash.utility

class OrderStatusFormModel(var isRed: Boolean, var step: Int)
