package unnamed

import kotlin.time.Duration

// The leading delay only shifts when the poll runs; the result counts the poll and the trailing delay.
internal suspend fun Owner.timedPoll(initialDelay: Duration): Duration {
    val firstDelay = initialDelay + delaySource.delayBefore(initialDelay)
    val firstConsumed = poll(firstDelay)
    val afterWork = firstDelay + firstConsumed
    val trailingDelay = delaySource.delayAfter(afterWork, firstConsumed)
    // The extra from delayBefore is excluded; only initialDelay, the poll and the trailing delay
    // count.
    return initialDelay + (firstConsumed + trailingDelay)
}
