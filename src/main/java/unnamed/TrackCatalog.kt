package unnamed

/** The built-in tracks; TrackRepository.syncTracks keeps the `track` table in step with them. */
object TrackCatalog {
	val tracks = listOf(
		TrackInfo("oldenzaal", "Kartbaan Oldenzaal", "Oldenzaal", "NL", "Outdoor", 870),
		TrackInfo("oldenzaal_fastest", "Kartbaan Oldenzaal (fastest start)", "Oldenzaal", "NL", "Outdoor", 870),
		TrackInfo("kerpen_outdoor", "MSKartcenter Kerpen Outdoor", "Kerpen", "DE", "Outdoor", 1107),
		TrackInfo("test_loop", "Test Loop", "Enschede", "NL", "Test", 400),
	)
}
