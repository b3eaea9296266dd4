/*
 * Wraps a Matcher that sits on one found match, together with its input. The group list is built
 * on first use and then reused. getRange converts the match start and end into a SegmentRange.
 * next searches for the following match with a fresh matcher and returns null when none remains.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatch {
    public MatchGroupList groupCollection;
    public final Matcher matcher;
    public final CharSequence input;

    public RegexMatch(Matcher matcher, CharSequence input) {
        Checks.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
    }

    public final List getGroups() {
        // Created on the first call; later calls return the same instance.
        if (this.groupCollection == null) {
            this.groupCollection = new MatchGroupList(this);
        }
        MatchGroupList matchGroupList = this.groupCollection;
        Checks.checkNotNull(matchGroupList);
        return matchGroupList;
    }

    public final SegmentRange getRange() {
        Matcher matcher = this.matcher;
        return Divider.toRange(matcher.start(), matcher.end());
    }

    public final RegexMatch next() {
        Matcher matcher = this.matcher;
        int iEnd = matcher.end();
        // An empty match moves the search one character forward, so the same empty match is not
        // found again. An empty pattern on "ab" matches at 0 and next searches from 1.
        if (matcher.end() == matcher.start()) {
            iEnd++;
        }
        CharSequence charSequence = this.input;
        // Past the end of input there is nothing left to match; an empty match at index 2 of "ab"
        // gives 3 > 2, so next returns null.
        if (iEnd > charSequence.length()) {
            return null;
        }
        // A new matcher keeps this instance's matcher at its own match, so earlier RegexMatch
        // objects stay valid.
        Matcher matcherMatcher = matcher.pattern().matcher(charSequence);
        Checks.checkNotNullExpressionValue(matcherMatcher, "matcher(...)");
        if (!matcherMatcher.find(iEnd)) {
            return null;
        }
        return new RegexMatch(matcherMatcher, charSequence);
    }
}
