/*
 * Assembles a linked chain of ChainableTask objects: next links a task after the tail and makes it
 * the new tail, addParallelChain attaches a parallel task to the current tail, and setAsRoot moves
 * the root.
 */
package com.android.mcafee.chain

class ChainBuilder(rootChain: ChainableTask) {
    var root  = rootChain
        private set
    private var tail = rootChain

    fun setAsRoot(rootChain: ChainableTask): Boolean {
        return setAsRoot(rootChain.getName())
    }

    /**
     * Searches forward from the current root along next() for the first task with that name; if
     * none is found it returns false and leaves root unchanged, and the tail never moves.
     */
    fun setAsRoot(rootChainName: String): Boolean {
        var chain: ChainableTask? = root
        while (chain != null && chain.getName() != rootChainName) {
            chain = chain.next()
        }

        if (chain == null) {
            return false
        }

        root = chain
        return true
    }

    fun addParallelChain(chainableTask: ChainableTask): ChainBuilder {
        this.tail.addParallelTask(chainableTask)

        return this
    }

    fun next(next: ChainableTask): ChainBuilder {
        this.tail.setNextTask(next)
        this.tail = next

        return this
    }

}
