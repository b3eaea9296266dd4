package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Shared regex patterns and lookup tables for reading cells out of HTML table rows.
 */
public abstract class HtmlTableParser {
    /**
     * The lazy .*? makes each match end at the first closing </tr>. Group 1 holds the tag's
     * attributes and group 2 its inner content.
     */
    public static final UnitConverter rowPattern = new UnitConverter("<tr\\b([^>]*)>(.*?)</tr>", 0);
    public static final UnitConverter cellPattern = new UnitConverter("<td\\b([^>]*)>(.*?)</td>", 0);
    public static final UnitConverter dataPosKey;
    public static final UnitConverter dataTypeKey;
    public static final UnitConverter classKey;

    static {
        // One shared factory builds the attribute patterns
        IndexedFunction attributePatterns = new IndexedFunction(1);
        // All three attribute patterns come from one factory, differing only in the attribute name
        // passed.
        dataPosKey = (UnitConverter) attributePatterns.invoke("data-pos");
        dataTypeKey = (UnitConverter) attributePatterns.invoke("data-type");
        classKey = (UnitConverter) attributePatterns.invoke("class");
    }

    public static final UnitConverter tagPattern = new UnitConverter("<[^>]+>");
    /**
     * Matches the three entity forms: decimal numeric, hexadecimal numeric and named.
     */
    public static final UnitConverter entityPattern = new UnitConverter("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");
    /**
     * Maps HTML named entities to their code points. For example, amp maps to 38 and nbsp to 160.
     */
    public static final Object entityTable = HashUtils.mapOf(new ComposeState[]{new ComposeState("quot", 34), new ComposeState("amp", 38), new ComposeState("apos", 39), new ComposeState("lt", 60), new ComposeState("gt", 62), new ComposeState("nbsp", 160), new ComposeState("iexcl", 161), new ComposeState("cent", 162), new ComposeState("pound", 163), new ComposeState("curren", 164), new ComposeState("yen", 165), new ComposeState("brvbar", 166), new ComposeState("sect", 167), new ComposeState("uml", 168), new ComposeState("copy", 169), new ComposeState("ordf", 170), new ComposeState("laquo", 171), new ComposeState("not", 172), new ComposeState("shy", 173), new ComposeState("reg", 174), new ComposeState("macr", 175), new ComposeState("deg", 176), new ComposeState("plusmn", 177), new ComposeState("sup2", 178), new ComposeState("sup3", 179), new ComposeState("acute", 180), new ComposeState("micro", 181), new ComposeState("para", 182), new ComposeState("middot", 183), new ComposeState("cedil", 184), new ComposeState("sup1", 185), new ComposeState("ordm", 186), new ComposeState("raquo", 187), new ComposeState("frac14", 188), new ComposeState("frac12", 189), new ComposeState("frac34", 190), new ComposeState("iquest", 191), new ComposeState("Agrave", 192), new ComposeState("Aacute", 193), new ComposeState("Acirc", 194), new ComposeState("Atilde", 195), new ComposeState("Auml", 196), new ComposeState("Aring", 197), new ComposeState("AElig", 198), new ComposeState("Ccedil", 199), new ComposeState("Egrave", 200), new ComposeState("Eacute", 201), new ComposeState("Ecirc", 202), new ComposeState("Euml", 203), new ComposeState("Igrave", 204), new ComposeState("Iacute", 205), new ComposeState("Icirc", 206), new ComposeState("Iuml", 207), new ComposeState("ETH", 208), new ComposeState("Ntilde", 209), new ComposeState("Ograve", 210), new ComposeState("Oacute", 211), new ComposeState("Ocirc", 212), new ComposeState("Otilde", 213), new ComposeState("Ouml", 214), new ComposeState("times", 215), new ComposeState("Oslash", 216), new ComposeState("Ugrave", 217), new ComposeState("Uacute", 218), new ComposeState("Ucirc", 219), new ComposeState("Uuml", 220), new ComposeState("Yacute", 221), new ComposeState("THORN", 222), new ComposeState("szlig", 223), new ComposeState("agrave", 224), new ComposeState("aacute", 225), new ComposeState("acirc", 226), new ComposeState("atilde", 227), new ComposeState("auml", 228), new ComposeState("aring", 229), new ComposeState("aelig", 230), new ComposeState("ccedil", 231), new ComposeState("egrave", 232), new ComposeState("eacute", 233), new ComposeState("ecirc", 234), new ComposeState("euml", 235), new ComposeState("igrave", 236), new ComposeState("iacute", 237), new ComposeState("icirc", 238), new ComposeState("iuml", 239), new ComposeState("eth", 240), new ComposeState("ntilde", 241), new ComposeState("ograve", 242), new ComposeState("oacute", 243), new ComposeState("ocirc", 244), new ComposeState("otilde", 245), new ComposeState("ouml", 246), new ComposeState("divide", 247), new ComposeState("oslash", 248), new ComposeState("ugrave", 249), new ComposeState("uacute", 250), new ComposeState("ucirc", 251), new ComposeState("uuml", 252), new ComposeState("yacute", 253), new ComposeState("thorn", 254), new ComposeState("yuml", 255)});
    /**
     * The column tokens that header labels can resolve to.
     */
    public static final Set tokenTypes = SetHelper.setOf(new String[]{"no", "dr", "llp", "blp", "gap", "tlp", "rk", "grp"});
    /**
     * Dutch and English header labels mapped to tokens. Several labels share a token; for example,
     * "snelste", "beste" and "best" all give "blp".
     */
    public static final List labelAliases = ArrayUtil.listOf(new ComposeState[]{new ComposeState("laatste", "llp"), new ComposeState("last", "llp"), new ComposeState("snelste", "blp"), new ComposeState("beste", "blp"), new ComposeState("best", "blp"), new ComposeState("afstand", "gap"), new ComposeState("achterstand", "gap"), new ComposeState("gap", "gap"), new ComposeState("interval", "gap"), new ComposeState("rondes", "tlp"), new ComposeState("ronden", "tlp"), new ComposeState("laps", "tlp"), new ComposeState("kart", "no"), new ComposeState("piloot", "dr"), new ComposeState("rijder", "dr"), new ComposeState("driver", "dr"), new ComposeState("pilot", "dr")});

    /**
     * Returns the trimmed text of group 2 of the match stored under the key. A missing key or a
     * null group gives "", never null.
     */
    public static final String getCellText(LinkedHashMap linkedHashMap, String str) {
        RegexMatch regexMatch = (RegexMatch) linkedHashMap.get(str);
        if (regexMatch != null) {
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
