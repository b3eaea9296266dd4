package unnamed

import kotlin.random.Random

/** kotlin.random.Random under its renamed name: f = nextDouble(from, until), c = nextInt(from, until). */
class RandomSource(private val random: Random) {
	fun f(from: Double, until: Double): Double = random.nextDouble(from, until)

	fun c(from: Int, until: Int): Int = random.nextInt(from, until)

	companion object {
		/** The default generator (Random.Default). */
		@JvmField
		val d = RandomSource(Random.Default)

		@JvmField
		val e = d
	}
}
