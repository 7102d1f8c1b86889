/*
 * Sets out what timedPoll needs from its receiver: a suspending poll, plus a DelaySource that
 * gives the delays before and after it.
 */
package unnamed

import kotlin.time.Duration

/** What timedPoll runs against; its caller hands it in. */
interface Owner {
    val delaySource: DelaySource

    suspend fun poll(delay: Duration): Duration
}

interface DelaySource {
    fun delayBefore(initialDelay: Duration): Duration

    fun delayAfter(elapsed: Duration, consumed: Duration): Duration
}
