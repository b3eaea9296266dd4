package unnamed;

import java.util.Set;

/** The tracks with Apex live timing, under the name the track screen's START SESSION reads. */
public final class ScreenRegistry {
    public static final Set supportedScreens = ApexTrackIds.trackIds;

    private ScreenRegistry() {
    }
}
