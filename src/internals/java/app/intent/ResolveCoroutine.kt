/*
 * Returns the owner's data source resolve result, typed as nullable Any.
 */
package app.intent

class ResolveCoroutine(private val owner: IntentHandler) {
    suspend fun run(): Any? = owner.dataSource.resolve()
}
