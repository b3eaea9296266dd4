/*
 * Single callable whose behavior is picked by the constructor index. Cases 0 to 3 serve
 * regex-driven HTML table parsing, and case 2 creates a case-3 instance to decode entities, so
 * those two work together. Cases 4 to 11 and the default read fields from session, lap, track and
 * motion objects, build an XML trace line or choose a route from a saved list. Cases 12 to 15 are
 * small converters and predicates. Any index outside 0 to 15 reaches the default branch.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Applies one of several small transformations, chosen by index.
 */
public final class IndexedFunction implements Action {
    public final int index;

    public IndexedFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                RegexMatch match = (RegexMatch) obj;
                Checks.checkParameter(match, "m");
                // Groups 1 to 3 are taken in order into the triple, so the match needs at least
                // three groups.
                return new Triple(
                        (String) ((MatchGroupList) match.getGroups()).get(1),
                        (String) ((MatchGroupList) match.getGroups()).get(2),
                        (String) ((MatchGroupList) match.getGroups()).get(3));
            case 1:
                String attr = (String) obj;
                Checks.checkParameter(attr, "name");
                // Example: "class" gives the pattern class="([^"]*)", whose group 1 is the quoted
                // value without its quotes; an empty value still matches with an empty group.
                return new UnitConverter(attr + "=\"([^\"]*)\"");
            case 2:
                RegexMatch cellMatch = (RegexMatch) obj;
                Checks.checkParameter(cellMatch, "cell");
                CharSequence charSequence = (CharSequence) ((MatchGroupList) cellMatch.getGroups()).get(1);
                String value = "";
                String str = null;
                // Group 1 holds the cell's attribute text; a failed data-type match or a null
                // group leaves the key empty.
                RegexMatch dataTypeMatcher = HtmlTableParser.dataTypeKey.find(charSequence, 0);
                if (dataTypeMatcher != null) {
                    str = (String) ((MatchGroupList) dataTypeMatcher.getGroups()).get(1);
                }
                if (str != null) {
                    value = str;
                }
                CharSequence charSequence2 = (CharSequence) ((MatchGroupList) cellMatch.getGroups()).get(2);
                String value2 = HtmlTableParser.tagPattern.clean(charSequence2);
                // Tags are removed before entities are decoded, so decoded characters are never
                // taken for markup; the text is then trimmed and appended after the key and an
                // equals sign.
                return value + "=" + HashUtils.trim(HtmlTableParser.entityPattern.replace(value2, new IndexedFunction(3))).toString();
            case 3:
                RegexMatch entityMatch = (RegexMatch) obj;
                Checks.checkParameter(entityMatch, "m");
                String expr = (String) ((MatchGroupList) entityMatch.getGroups()).get(1);
                // "#x" is tested before "#" so hex forms are not read as decimal. Example: "#x41"
                // and "#65" both give code 65. An unparsable number or unknown name gives null, and
                // a number that is no Unicode code point is kept as text too.
                Number code = TextParsing.startsWith(expr, "#x", true)
                        ? (Integer) TextParsing.parseIntRadixOrNull(expr.substring(2), 16)
                        : TextParsing.startsWith(expr, "#", false)
                                ? (Integer) TextParsing.parseIntOrNull(expr.substring(1))
                                : (Integer) ((Map) HtmlTableParser.entityTable).get(expr);
                String result;
                if (code != null && Character.isValidCodePoint(code.intValue())) {
                    char[] chars = Character.toChars(code.intValue());
                    Checks.checkValue(chars, "toChars(...)");
                    result = new String(chars);
                } else {
                    result = entityMatch.matcher.group();
                    Checks.checkValue(result, "group(...)");
                }
                return result;
            case 4:
                return ((SessionEntity) ((LabeledValue) obj).first).startedAt;
            case 5:
                SessionLap content = (SessionLap) obj;
                Checks.checkParameter(content, "it");
                // Case 5 gives the lap's total time and case 6 the start time of the lap's
                // session.
                return content.lap.totalTimeMs;
            case 6:
                SessionLap content2 = (SessionLap) obj;
                Checks.checkParameter(content2, "it");
                return content2.session.startedAt;
            case 7:
                SessionSummary item = (SessionSummary) obj;
                Checks.checkParameter(item, "it");
                return item.session.id;
            case 8:
                String channel = (String) obj;
                Checks.checkParameter(channel, "ch");
                MotecReportBuilder builder = MotecReportBuilder.INSTANCE;
                // The channel name passes through escapeXml before it is placed between the Id
                // attribute quotes, and the line carries fixed leading indentation.
                return HashUtils.concat(
                        "                <Trace Id=\"",
                        MotecReportBuilder.escapeXml(channel),
                        "\" Visible=\"1\"/>");
            case 9:
                return (CharSequence) ((LabeledValue) obj).second;
            case 10:
                List saved = (List) obj;
                Checks.checkParameter(saved, "saved");
                Object object = CollectionsKt.getOrNull(saved, 0);
                String name = object instanceof String ? (String) object : null;
                Object object2 = CollectionsKt.getOrNull(saved, 1);
                String slug = object2 instanceof String ? (String) object2 : null;
                // An empty slug counts as missing, so both routes below fall back to HomeRoute for
                // it.
                slug = slug != null && slug.length() > 0 ? slug : null;
                boolean isEdit = Checks.areEqual(name, "Setup");
                Route fallback = HomeRoute.INSTANCE;
                if (isEdit) {
                    // "Setup" needs only a slug. "LiveHud" also needs capturing to be on and
                    // trackId to equal the slug. Anything else gives HomeRoute.
                    return slug != null ? new DetailRoute(slug) : fallback;
                } else if (Checks.areEqual(name, "LiveHud")) {
                    LapTimingState lapState = (LapTimingState) HudStateStore.readonlyState.getValue();
                    return slug != null
                            && lapState.capturing
                            && Checks.areEqual(lapState.trackId, slug)
                            ? new ItemRoute(slug) : fallback;
                }
                return fallback;
            case 11:
                Double speedKmh = ((MotionFix) obj).speed;
                // Multiplies the stored speed by 3.6, so 10 becomes 36; a null speed stays null
                // instead of failing on unboxing.
                return speedKmh != null ? speedKmh.doubleValue() * 3.6d : null;
            case 12:
                // Formats the byte as two lowercase hex digits; Formatter treats a negative byte
                // as unsigned, so -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            case 13:
                Checks.checkParameter(obj, "it");
                // The argument is only checked; the result is whatever Defaults.instance.create()
                // produces.
                return Defaults.instance.create();
            case 14:
                // True only for null, so this case works as a null test.
                return obj == null;
            case 15: {
                // Read for its class initialization side effect.
                int mode = RuntimeConfig.mode;
                return Boolean.TRUE;
            }
            default: {
                // Reached by every index other than 0 to 15, including negative ones.
                TrackInfo track = (TrackInfo) obj;
                Checks.checkParameter(track, "it");
                return track.id;
            }
        }
    }
}
