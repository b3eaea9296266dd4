/*
 * Pairs a required best-lap id with an all-time flag as an immutable value with field-based
 * equality, hashing and string form. Two instances are equal only when both the id and the flag
 * match.
 */
package unnamed;

public final class SectorBestHighlight {
  public final String bestLapId;
  public final boolean isAllTime;

  public SectorBestHighlight(boolean isAllTime, String str) {
    // A null id is rejected at construction, which lets hashCode call bestLapId.hashCode() without
    // a null check.
    Check.checkNotNull(str, "bestLapId");
    this.bestLapId = str;
    this.isAllTime = isAllTime;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SectorBestHighlight)) {
      return false;
    }
    SectorBestHighlight sectorBestHighlight = (SectorBestHighlight) obj;
    String str = sectorBestHighlight.bestLapId;
    if (!Check.areEqual(this.bestLapId, str)) {
      return false;
    }
    return this.isAllTime == sectorBestHighlight.isAllTime;
  }

  @Override
  public final int hashCode() {
    // The id hash is scaled by 31 and then the flag's hash is added, so two instances with the
    // same id but different flags hash differently.
    return Boolean.hashCode(this.isAllTime) + ((this.bestLapId.hashCode() + 0) * 31);
  }

  @Override
  public final String toString() {
    return "SectorBestHighlight(bestLapId=" + this.bestLapId + ", isAllTime=" + this.isAllTime + ")";
  }
}
