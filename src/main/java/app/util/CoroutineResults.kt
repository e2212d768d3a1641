/*
 * Static helpers kept in the companion of an abstract class, with no shared state. They cover
 * coroutine and channel handling, time and random values, bounded system properties, reflection,
 * and rectangle geometry for directional focus. The focus helpers work as a set: isCandidate tests
 * whether a rect overlaps the source's beam, majorAxisDistance and minorAxisDistance measure gaps,
 * and isBetterCandidate uses the first two to rank two rects.
 */
package app.util

import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.view.View

import androidx.lifecycle.ViewModel


import com.google.android.gms.tasks.Task

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.ClassReference
import kotlin.random.Random
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class CoroutineResults {



    companion object {

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun delay(timeMillis: Long) {
            // Zero or negative times return without calling the library delay.
            if (timeMillis <= 0) return // don't delay
            kotlinx.coroutines.delay(timeMillis)

        }


        fun plusContext(left: CoroutineContext, context: CoroutineContext): CoroutineContext {
            // Adding an empty context changes nothing, so left is returned as it is.
            return if (context === EmptyCoroutineContext) left else left.plus(context)
        }


        fun getJavaClass(kClass: ClassReference): Class<*> {
            return kClass.jClass
        }




        /**
         * Goes through java.util.concurrent.TimeUnit, which truncates, so 1500 milliseconds to
         * seconds gives 1.
         */
        fun convertTime(time: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit) =
            targetUnit.toTimeUnit().convert(time, sourceUnit.toTimeUnit())


        @JvmStatic
        fun nextIntInRange(random: Random, range: IntRange): Int {
            // An empty range such as 5..4 has no value to return, so it throws
            // IllegalArgumentException.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")

            }
            val start = range.first
            val end = range.last
            return when {
                // nextInt(from, until) leaves out until, so 1..6 becomes nextInt(1, 7). The end +
                // 1 is only safe below Int.MAX_VALUE.
                end < Int.MAX_VALUE -> random.nextInt(start, end + 1)
                // When end is Int.MAX_VALUE, the range is shifted down one and back up again:
                // 5..MAX gives nextInt(4, MAX) + 1, which is 5..MAX.
                start > Int.MIN_VALUE -> random.nextInt(start - 1, end) + 1
                else -> random.nextInt()
            }

        }

        /**
         * Bounds are Ints, so the checked Long always fits back into an Int; the default minimum
         * is 1.
         */
        fun getIntProperty(name: String, defaultValue: Int, minValue: Int = 1, maxValue: Int = Int.MAX_VALUE): Int =
            getLongProperty(name, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()


        fun getLongProperty(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // A SecurityException counts as an unset property, so the default is used.
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            }
            return if (value != null) {
                // A non-numeric value such as "abc" and an out-of-range one such as "0" with
                // minValue 1 both fail with IllegalStateException; the default is not used in
                // either case.
                val longValue = value.toLongOrNull() ?: error("System property '$name' has unrecognized value '$value'")
                if (longValue !in minValue..maxValue)
                    error("System property '$name' should be in range $minValue..$maxValue, but is '$longValue'")
                longValue
            } else defaultValue
        }



        @JvmStatic
        fun throwOnFailure(result: Any?) {
            Result.success(result).exceptionOrNull()?.let { throw it }
        }







        /**
         * True when dest lies in the given direction from src. For FOCUS_LEFT, src 100..200 and
         * dest 0..50 give true, because src.right > dest.right and src.left > dest.left.
         */
        fun isInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            when (direction) {
                View.FOCUS_LEFT -> return (src.right > dest.right || src.left >= dest.right) && src.left > dest.left

                View.FOCUS_RIGHT -> return (src.left < dest.left || src.right <= dest.left) && src.right < dest.right

                View.FOCUS_UP -> return (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top

                View.FOCUS_DOWN -> return (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom
                else -> throw IllegalArgumentException("direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }





        /**
         * True only when rect1 overlaps the source's beam and rect2 does not, and the distance
         * rules below favor rect1.
         */
        fun isBetterCandidate(
            direction: Int,
            source: Rect,
            rect1: Rect,
            rect2: Rect
        ): Boolean {
            val rect1InSrcBeam = isCandidate(direction, source, rect1)
            val rect2InSrcBeam = isCandidate(direction, source, rect2)


            // If both, or neither, of the rects are in the beam, or only rect2 is, rect1 gains no
            // advantage from the beam.
            if (rect2InSrcBeam || !rect1InSrcBeam) {
                return false
            }


            // rect1 wins when rect2 is not fully beyond the source in this direction
            when (direction) {
                // With source.left 100 and rect2.right 150, rect2 is not fully to the left, so
                // rect1 wins.
                View.FOCUS_LEFT -> if (source.left < rect2.right) {
                    return true
                }

                View.FOCUS_UP -> if (source.top < rect2.bottom) {
                    return true
                }

                View.FOCUS_DOWN -> if (source.bottom > rect2.top) {
                    return true
                }

                View.FOCUS_RIGHT -> if (source.right > rect2.left) {
                    return true
                }

                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }


            // For horizontal moves, rect1's beam overlap alone is enough once rect2 lies fully
            // beyond.
            if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
                return true
            }


            // Vertical moves: rect1's near edge must be closer than rect2's far edge
            val majorDistance = majorAxisDistance(direction, source, rect1)
            val farEdgeDistance = when (direction) {
                View.FOCUS_LEFT -> source.left - rect2.left
                View.FOCUS_UP -> source.top - rect2.top
                View.FOCUS_RIGHT -> rect2.right - source.right
                View.FOCUS_DOWN -> rect2.bottom - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }

            // The floor of 1 lets a touching rect1 win even when rect2's far edge is at or behind
            // the source edge. For FOCUS_UP with source.top 500, rect1.bottom 480 and rect2.top
            // 100, the check is 20 < 400, which is true.
            return majorDistance < Math.max(1, farEdgeDistance)
        }



        /**
         * Edges are inclusive, so touching counts. For FOCUS_LEFT with source 100..200 vertically,
         * a dest at 200..300 is a candidate.
         */
        fun isCandidate(direction: Int, source: Rect, dest: Rect): Boolean {
            when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> return dest.bottom >= source.top && dest.top <= source.bottom

                View.FOCUS_UP, View.FOCUS_DOWN -> return dest.right >= source.left && dest.left <= source.right
            }
            throw IllegalArgumentException(
                "direction must be one of "
                        + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
            )
        }


        fun majorAxisDistance(
            direction: Int,
            source: Rect,
            dest: Rect
        ): Int {
            // Overlapping rects give negative gaps, which are clamped to 0. For FOCUS_RIGHT with
            // source.right 200 and dest.left 250, the result is 50.
            return Math.max(0, when (direction) {
                View.FOCUS_LEFT -> source.left - dest.right
                View.FOCUS_RIGHT -> dest.left - source.right
                View.FOCUS_UP -> source.top - dest.bottom
                View.FOCUS_DOWN -> dest.top - source.bottom
                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            })
        }


        fun minorAxisDistance(
            direction: Int,
            source: Rect,
            dest: Rect
        ): Int {
            // Compares centers on the cross axis, using integer halves that truncate. For
            // FOCUS_LEFT, source top 0 height 100 and dest top 30 height 41 give |50 - 50| = 0.
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> Math.abs(
                    source.height() / 2 + source.top - (dest.height() / 2 + dest.top)
                )

                View.FOCUS_UP, View.FOCUS_DOWN -> Math.abs(
                    source.width() / 2 + source.left - (dest.width() / 2 + dest.left)
                )
                else -> throw IllegalArgumentException(
                    "direction must be one of " + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
                )
            }
        }

        /**
         * Declared inside the companion, so it is callable only where the companion is in scope.
         */
        fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
            // A null cause becomes "Channel was cancelled". A CancellationException is passed
            // through as it is, and any other throwable is wrapped with itself as the cause.
            val exception = cause?.let {
                (it as? CancellationException) ?: CancellationException("Channel was consumed, consumer had failed").apply {
                    initCause(it)
                }
            }
            cancel(exception ?: CancellationException("Channel was cancelled"))
        }


        fun toWrapperClass(kClass: KClass<*>): Class<*> {
            // The cast throws ClassCastException for a KClass that is not class-based.
            val clazz = (kClass as ClassBasedDeclarationContainer).jClass
            if (!clazz.isPrimitive) {
                return clazz
            }
            // A primitive class is mapped to its boxed type, so Int::class gives
            // java.lang.Integer; non-primitives come back unchanged.
            return when (clazz.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> clazz
            }
        }

        @JvmStatic
        fun completeJob(job: Job) {
            // Cancels with the default cause; cancelling a Job also cancels its children.
            job.cancel()
        }

        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                // Needs a no-argument constructor. A private one throws IllegalAccessException,
                // and the three listed failures are wrapped in RuntimeException. Exceptions thrown
                // inside the constructor and a failed ViewModel cast are not caught here.
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

    }
}
