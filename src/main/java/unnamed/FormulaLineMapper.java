package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Turns a (channel, statistic names) pair into the channel's entry of a MoTeC ChannelReport: one
 * formula line per statistic, named through the formulas map (e.g. "avg" to
 * "rngmaths.float.avg").
 */
public final class FormulaLineMapper implements Function1 {
    public final Map formulas;
    public final int kind;

    public FormulaLineMapper(Map formulas, int kind) {
        this.formulas = formulas;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        LabeledValue entry = (LabeledValue) obj;
        StringBuilder sb = new StringBuilder("            <Channel Id=\"").append(entry.first).append("\">");
        for (Object stat : (List) entry.second) {
            sb.append("\n              <Formula Name=\"").append(MapOps.require(stat, formulas)).append("\" Enabled=\"1\"/>");
        }
        return sb.append("\n            </Channel>").toString();
    }
}
