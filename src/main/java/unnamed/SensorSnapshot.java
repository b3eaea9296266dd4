/*
 * Holds two nullable Double readings as an immutable value, with getters under different names and
 * with equality, hashing and string form derived from both fields.
 */
package unnamed;

public final class SensorSnapshot {
  public final Double ambientTempC;
  public final Double pressureHpa;

  /**
   * Either argument may be null, and the fields keep whatever is passed in.
   */
  public SensorSnapshot(Double d, Double d2) {
    this.ambientTempC = d;
    this.pressureHpa = d2;
  }

  /** The names the recording service reads them under (DeviceReading). */
  public final Double getDeviceTemperature() {
    return this.ambientTempC;
  }

  public final Double getPressure() {
    return this.pressureHpa;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SensorSnapshot)) {
      return false;
    }
    SensorSnapshot sensorSnapshot = (SensorSnapshot) obj;
    Double d2 = sensorSnapshot.ambientTempC;
    // The temperature is compared first, and the pressure only when the temperatures match.
    if (!Check.areEqual(this.ambientTempC, d2)) {
      return false;
    }
    return Check.areEqual(this.pressureHpa, sensorSnapshot.pressureHpa);
  }

  @Override
  public final int hashCode() {
    Double d2 = this.ambientTempC;
    // With both fields null the hash is 0, because 0 * 31 + 0 gives 0. A null temperature
    // contributes 0 before the pressure hash is added.
    int hash = (0 + (d2 == null ? 0 : d2.hashCode())) * 31;
    Double d3 = this.pressureHpa;
    return hash + (d3 != null ? d3.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "SensorSnapshot(ambientTempC=" + this.ambientTempC + ", pressureHpa=" + this.pressureHpa + ")";
  }
}
