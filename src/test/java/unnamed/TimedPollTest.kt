/*
 * Checks timedPoll's arithmetic with fixed fakes: delayBefore gives 100 ms, poll takes 50 ms and
 * delayAfter gives 30 ms. The fakes record each argument they receive.
 */
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class TimedPollTest {
    @Test
    fun resultCountsInitialDelayPollAndTrailingDelayButNotTheExtra() {
        val calls = mutableListOf<Duration>()
        val owner = object : Owner {
            override val delaySource = object : DelaySource {
                override fun delayBefore(initialDelay: Duration) = 100.milliseconds

                override fun delayAfter(elapsed: Duration, consumed: Duration) =
                    30.milliseconds.also { calls += listOf(elapsed, consumed) }
            }

            override suspend fun poll(delay: Duration) = 50.milliseconds.also { calls += delay }
        }
        // 1080 ms is the 1 s initial delay plus the 50 ms poll plus the 30 ms trailing delay; the
        // 100 ms from delayBefore is not counted.
        assertEquals(1080.milliseconds, runBlocking { owner.timedPoll(1.seconds) })
        // poll receives 1100 ms, the initial delay plus the extra. delayAfter receives 1150 ms
        // elapsed, which is that plus the poll, and 50 ms consumed.
        assertEquals(listOf(1100.milliseconds, 1150.milliseconds, 50.milliseconds), calls)
    }
}
