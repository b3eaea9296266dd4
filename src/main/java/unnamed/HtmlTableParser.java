/*
 * Regex-based helpers for pulling text out of HTML table rows. They provide patterns for tr and td
 * elements and three attributes, a tag pattern, an entity pattern with a name-to-code table, and a
 * set of short column codes. A list maps Dutch and English header words onto those codes.
 * getCellText takes a match from a map by key, reads its inner group, strips tags, decodes
 * entities and trims the result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public abstract class HtmlTableParser {
    /**
     * Group 1 captures the tr attributes and group 2 the row content; the lazy .*? makes each
     * match end at the nearest closing </tr>.
     */
    public static final UnitConverter rowPattern = new UnitConverter("<tr\\b([^>]*)>(.*?)</tr>", 0);
    /**
     * Same shape for cells: group 2 is the cell's inner HTML, which getCellText reads.
     */
    public static final UnitConverter cellPattern = new UnitConverter("<td\\b([^>]*)>(.*?)</td>", 0);
    public static final UnitConverter dataPosKey;
    public static final UnitConverter dataTypeKey;
    public static final UnitConverter classKey;

    static {
        // One shared factory builds the attribute patterns
        IndexedFunction attributePatterns = new IndexedFunction(1);
        dataPosKey = (UnitConverter) attributePatterns.invoke("data-pos");
        dataTypeKey = (UnitConverter) attributePatterns.invoke("data-type");
        classKey = (UnitConverter) attributePatterns.invoke("class");
    }

    /**
     * Matches anything from < to the next >. getCellText removes these before decoding, so
     * '<b>A&amp;B</b>' becomes 'A&B'. An encoded '&lt;i&gt;' survives as the literal text '<i>',
     * because decoding runs after stripping.
     */
    public static final UnitConverter tagPattern = new UnitConverter("<[^>]+>");
    /**
     * Three alternatives: decimal like &#233;, hex like &#xE9; and named like &eacute;; group 1
     * holds everything between & and ;.
     */
    public static final UnitConverter entityPattern = new UnitConverter("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");
    /**
     * Entity names mapped to code points: the five XML entities, then every Latin-1 code from nbsp
     * (160) to yuml (255) in order. Pairs such as Agrave (192) and agrave (224) differ only by
     * case, so the keys are case-sensitive.
     */
    public static final Object entityTable = MapUtil.mapOf(new LabeledValue[]{new LabeledValue("quot", 34), new LabeledValue("amp", 38), new LabeledValue("apos", 39), new LabeledValue("lt", 60), new LabeledValue("gt", 62), new LabeledValue("nbsp", 160), new LabeledValue("iexcl", 161), new LabeledValue("cent", 162), new LabeledValue("pound", 163), new LabeledValue("curren", 164), new LabeledValue("yen", 165), new LabeledValue("brvbar", 166), new LabeledValue("sect", 167), new LabeledValue("uml", 168), new LabeledValue("copy", 169), new LabeledValue("ordf", 170), new LabeledValue("laquo", 171), new LabeledValue("not", 172), new LabeledValue("shy", 173), new LabeledValue("reg", 174), new LabeledValue("macr", 175), new LabeledValue("deg", 176), new LabeledValue("plusmn", 177), new LabeledValue("sup2", 178), new LabeledValue("sup3", 179), new LabeledValue("acute", 180), new LabeledValue("micro", 181), new LabeledValue("para", 182), new LabeledValue("middot", 183), new LabeledValue("cedil", 184), new LabeledValue("sup1", 185), new LabeledValue("ordm", 186), new LabeledValue("raquo", 187), new LabeledValue("frac14", 188), new LabeledValue("frac12", 189), new LabeledValue("frac34", 190), new LabeledValue("iquest", 191), new LabeledValue("Agrave", 192), new LabeledValue("Aacute", 193), new LabeledValue("Acirc", 194), new LabeledValue("Atilde", 195), new LabeledValue("Auml", 196), new LabeledValue("Aring", 197), new LabeledValue("AElig", 198), new LabeledValue("Ccedil", 199), new LabeledValue("Egrave", 200), new LabeledValue("Eacute", 201), new LabeledValue("Ecirc", 202), new LabeledValue("Euml", 203), new LabeledValue("Igrave", 204), new LabeledValue("Iacute", 205), new LabeledValue("Icirc", 206), new LabeledValue("Iuml", 207), new LabeledValue("ETH", 208), new LabeledValue("Ntilde", 209), new LabeledValue("Ograve", 210), new LabeledValue("Oacute", 211), new LabeledValue("Ocirc", 212), new LabeledValue("Otilde", 213), new LabeledValue("Ouml", 214), new LabeledValue("times", 215), new LabeledValue("Oslash", 216), new LabeledValue("Ugrave", 217), new LabeledValue("Uacute", 218), new LabeledValue("Ucirc", 219), new LabeledValue("Uuml", 220), new LabeledValue("Yacute", 221), new LabeledValue("THORN", 222), new LabeledValue("szlig", 223), new LabeledValue("agrave", 224), new LabeledValue("aacute", 225), new LabeledValue("acirc", 226), new LabeledValue("atilde", 227), new LabeledValue("auml", 228), new LabeledValue("aring", 229), new LabeledValue("aelig", 230), new LabeledValue("ccedil", 231), new LabeledValue("egrave", 232), new LabeledValue("eacute", 233), new LabeledValue("ecirc", 234), new LabeledValue("euml", 235), new LabeledValue("igrave", 236), new LabeledValue("iacute", 237), new LabeledValue("icirc", 238), new LabeledValue("iuml", 239), new LabeledValue("eth", 240), new LabeledValue("ntilde", 241), new LabeledValue("ograve", 242), new LabeledValue("oacute", 243), new LabeledValue("ocirc", 244), new LabeledValue("otilde", 245), new LabeledValue("ouml", 246), new LabeledValue("divide", 247), new LabeledValue("oslash", 248), new LabeledValue("ugrave", 249), new LabeledValue("uacute", 250), new LabeledValue("ucirc", 251), new LabeledValue("uuml", 252), new LabeledValue("yacute", 253), new LabeledValue("thorn", 254), new LabeledValue("yuml", 255)});
    /**
     * The eight column codes. Every target in labelAliases belongs to this set, while rk and grp
     * have no alias there.
     */
    public static final Set tokenTypes = SetHelper.setOf(new String[]{"no", "dr", "llp", "blp", "gap", "tlp", "rk", "grp"});
    /**
     * Ordered header-word-to-code pairs: for example snelste, beste and best all map to blp,
     * laatste and last to llp, and gap maps to itself.
     */
    public static final List labelAliases = CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("laatste", "llp"), new LabeledValue("last", "llp"), new LabeledValue("snelste", "blp"), new LabeledValue("beste", "blp"), new LabeledValue("best", "blp"), new LabeledValue("afstand", "gap"), new LabeledValue("achterstand", "gap"), new LabeledValue("gap", "gap"), new LabeledValue("interval", "gap"), new LabeledValue("rondes", "tlp"), new LabeledValue("ronden", "tlp"), new LabeledValue("laps", "tlp"), new LabeledValue("kart", "no"), new LabeledValue("piloot", "dr"), new LabeledValue("rijder", "dr"), new LabeledValue("driver", "dr"), new LabeledValue("pilot", "dr")});

    /**
     * Returns the cleaned text of the cell match stored under the given key. It returns an empty
     * string when the key is absent, the match has no group 2, or the replacement yields null.
     */
    public static final String getCellText(LinkedHashMap linkedHashMap, String str) {
        RegexMatch regexMatch = (RegexMatch) linkedHashMap.get(str);
        if (regexMatch != null) {
            // Group 2 of the cell pattern is the inner HTML; the attribute group 1 is not used
            // here.
            String inner = (String) ((MatchGroupList) regexMatch.getGroups()).get(2);
            if (inner != null) {
                // Strip tags, then decode entities
                String text = entityPattern.replace(tagPattern.clean(inner), new IndexedFunction(3));
                if (text != null) {
                    return StringHelper.trim(text).toString();
                }
            }
        }
        return "";
    }
}
