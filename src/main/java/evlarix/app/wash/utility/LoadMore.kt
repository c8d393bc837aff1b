/*
 * Single-method callback interface; implementers decide what loadMore does.
 */
package evlarix.app.wash.utility

interface LoadMore {

    fun loadMore()
}
