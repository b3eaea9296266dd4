/*
 * Parses header lines from a line source into an okhttp Headers object, stopping at the first
 * empty line.
 */
package unnamed;

import java.io.EOFException;
import okhttp3.Headers;

public final class HeaderReader {
    public final Object source;
    public long bytesRemaining;

    public HeaderReader(Input input) {
        Checks.notNullParam(input, "source");
        this.source = input;
        // This value is passed to every line read as the remaining limit: it starts at 262,144 and
        // is reduced by each line's length.
        this.bytesRemaining = 256 * 1024;
    }

    public HeaderReader(SourceHandle source) {
        this.source = source;
        this.bytesRemaining = 0L;
    }

    public Headers readHeaders() throws EOFException {
        HeadersBuilder headersBuilder = new HeadersBuilder(0);
        while (true) {
            String readUtf8Line = ((Input) this.source).readUtf8Line(this.bytesRemaining);
            this.bytesRemaining -= readUtf8Line.length();
            if (readUtf8Line.length() == 0) {
                return headersBuilder.build();
            }
            // The colon search starts after the first character, so "Host: a" splits into "Host"
            // and " a", while a leading ':' is handled below.
            int indexOf$default = HashUtils.indexOf(readUtf8Line, ':', 1, false, 4);
            if (indexOf$default != -1) {
                String substring = readUtf8Line.substring(0, indexOf$default);
                Checks.notNullExpression(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String substring2 = readUtf8Line.substring(indexOf$default + 1);
                Checks.notNullExpression(substring2, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add(substring, substring2);
            } else if (readUtf8Line.charAt(0) == ':') {
                String substring3 = readUtf8Line.substring(1);
                Checks.notNullExpression(substring3, "this as java.lang.String).substring(startIndex)");
                headersBuilder.add("", substring3);
            } else {
                headersBuilder.add("", readUtf8Line);
            }
        }
    }
}
