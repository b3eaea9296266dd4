package unnamed

/** Kind of the running Apex session: a race ranks by gap, a qualifying by lap time. */
enum class SessionMode { RACE, QUALIFYING }

/** The when-mapping RaceState.elapsedBetween switches on: 1 (race) takes the raw time, 2 a difference. */
object SessionModeMappings {
    @JvmField
    val SESSION_MODE: IntArray = IntArray(SessionMode.values().size).also {
        it[SessionMode.RACE.ordinal] = 1
        it[SessionMode.QUALIFYING.ordinal] = 2
    }
}

/** The start light shown by Apex timing. */
sealed class Light

/** Lights on: the start is being counted down. */
object LightState : Light()

/** Lights out at a moment: the HUD shows the light overlay. */
object TimedLight : Light()

/** How my session number compares with the running session's name. */
enum class MatchState { MATCHED, MISMATCHED, UNKNOWN }

object EmptyItems {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}

/** Session numbers: the digits of a session name ("Heat 05" and "5" are the same session). */
object SessionNumbers {
    @JvmField
    val converter = UnitConverter("\\d+")

    /** The first number in name without leading zeros, or null when it holds none. */
    @JvmStatic
    fun normalize(name: String): String? =
        converter.find(name, 0)?.let { it.input.subSequence(it.matcher.start(), it.matcher.end()).toString().trimStart('0').ifEmpty { "0" } }
}

/** Kart numbers compare without spaces, punctuation, case and leading zeros ("#07" is "7"). */
object KartNumberMatcher {
    @JvmField
    val converter = UnitConverter("[^A-Za-z0-9]")

    @JvmStatic
    fun matches(a: String?, b: String?): Boolean {
        if (a == null || b == null) return false
        val left = converter.clean(a).trimStart('0').lowercase()
        return left.isNotEmpty() && left == converter.clean(b).trimStart('0').lowercase()
    }
}
