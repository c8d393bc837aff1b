/*
 * Holds one top-level lookup that turns a numeric order status into an OrderStatusFormModel.
 */
package evlarix.app.wash.utility

// Maps an order status id to its progress step and whether it is shown as an error state.
fun getOrderStatusForm(statusId: Int): OrderStatusFormModel {
    // Each branch builds a new model. Ids 28, 29 and 30 give steps 2, 3 and 4. Ids 27 and 31 to 33
    // are red at step 1. Ids 24 to 26 and any other id fall to step 1, not red. For example, 29
    // gives step 3 with isRed false, and 99 gives step 1 with isRed false.
    return when (statusId) {
        24 -> {
            OrderStatusFormModel(
                false,
                1
            )
        }
        25 -> {
            OrderStatusFormModel(
                false,
                1
            )
        }
        26 -> {
            OrderStatusFormModel(
                false,
                1
            )
        }
        27 -> {
            OrderStatusFormModel(
                true,
                1
            )
        }
        28 -> {
            OrderStatusFormModel(
                false,
                2
            )
        }
        29 -> {
            OrderStatusFormModel(
                false,
                3
            )
        }
        30 -> {
            OrderStatusFormModel(
                false,
                4
            )
        }
        31 -> {
            OrderStatusFormModel(
                true,
                1
            )
        }
        32 -> {
            OrderStatusFormModel(
                true,
                1
            )
        }
        33 -> {
            OrderStatusFormModel(
                true,
                1
            )
        }
        else -> {
            OrderStatusFormModel(
                false,
                1
            )
        }
    }

}
