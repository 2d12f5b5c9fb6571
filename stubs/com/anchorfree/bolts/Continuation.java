// Stand-in for the VPN SDK's bolts Continuation (outside code): one step run when a Task completes.
// Callers use a(Task); some implementors write then(Task): each forwards by default to the other.
package com.anchorfree.bolts;

public interface Continuation<TIn, TOut> {
    /**
     * Bolts' then is abstract; overriding neither here recurses.
     */
    default TOut a(Task<TIn> task) throws Exception {
        return then(task);
    }

    default TOut then(Task<TIn> task) throws Exception {
        return a(task);
    }
}
