package app.proto

import timeunits.TimeScale
import timeunits.TimeScale.MILLISECONDS
import timeunits.TimeScale.NANOSECONDS
import timeunits.TimeScale.SECONDS

/**
 * Equal to 2^62 - 1, so (value shl 1) + 1 still fits in a Long.
 */
private const val MAX_MILLIS = 4611686018427387903L

/**
 * A low bit of 1 marks milliseconds and 0 marks nanoseconds. For example, 3 ms encodes as 7 and 5
 * ns as 10.
 */
inline fun encodeNanoRange(nanos: Long): Long =
    (nanos shl 1) + 1

inline fun encodeDuration(nanos: Long): Long =
    nanos shl 1

fun durationOfInt(value: Int, unit: TimeScale): Long =
    if (unit <= SECONDS)
        encodeDuration(UnitConversions.convert(value.toLong(), unit, NANOSECONDS))
    else
        durationOfLong(value.toLong(), unit)

fun durationOfLong(value: Long, unit: TimeScale): Long {
    // values that fit into the nanosecond range are stored in nanoseconds
    val maxNsInUnit = UnitConversions.convert(4611686018426999999L, NANOSECONDS, unit)
    if (-maxNsInUnit <= value && value <= maxNsInUnit) {
        return encodeDuration(UnitConversions.convert(value, unit, NANOSECONDS))
    }

    // larger values are stored in milliseconds, clamped to the supported range
    val value2 = MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()).coerceIn(-MAX_MILLIS, MAX_MILLIS)
    return encodeNanoRange(value2)
}
