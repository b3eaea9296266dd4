package unnamed

/** The weather at a place now (Open-Meteo "current"): °C, hPa, mm, %. */
class WeatherReading(
	@JvmField val airTemperature: Double?,
	@JvmField val pressure: Double?,
	@JvmField val precipitation: Double?,
	@JvmField val cloudCover: Int?,
) {
	companion object {
		/** Where the forecast is asked; a run or a test points it at a stand-in on 127.0.0.1. */
		@JvmField
		var baseUrl: String = System.getProperty("karting.weather.url", "https://api.open-meteo.com")

		/** Blocks for the request; null when it fails. */
		@JvmStatic
		fun forLocation(latitude: Double, longitude: Double): WeatherReading? =
			FetchWeatherCoroutine(latitude, longitude, null).o(Unit) as WeatherReading?
	}
}

typealias WeatherSample = WeatherReading
