package unnamed

/** Unit of the live speed readout, or OFF to hide it (KartingSettings.speedUnit, stored by name). */
enum class SpeedUnit { KMH, MPH, OFF }
