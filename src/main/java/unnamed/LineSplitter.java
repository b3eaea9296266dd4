/*
 * Iterates over the lines of a string, splitting on \n, \r or \r\n and leaving the break
 * characters out. hasNext scans for the next line end once and caches it, so repeated calls don't
 * rescan; next returns that line and moves start past the break. Text ending in a break yields a
 * final empty line: "a\n" gives "a" and "". An empty string gives one empty line.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineSplitter implements Iterator, KMappedMarker {
    /**
     * 0 means the next line is not yet located, 1 means end and delimiterLength are cached, and 2
     * means iteration is finished.
     */
    public int state;
    public int start;
    public int end;
    // Length of the line break after the current line; -1 once the last line was found
    public int delimiterLength;
    public final String text;

    public LineSplitter(String str) {
        Checks.checkNotNullParameter(str, "string");
        this.text = str;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.state;
        if (i != 0) {
            return i == 1;
        }
        // The default of 2 covers a \r\n pair; single-character breaks lower it to 1.
        int newDelimiterLength = 2;
        if (this.delimiterLength < 0) {
            this.state = 2;
            return false;
        }
        String str = this.text;
        int lineEnd = str.length();
        int i3 = this.start;
        int length = str.length();
        while (true) {
            if (i3 >= length) {
                // Reaching the end without a break makes this the last line; -1 makes the
                // following hasNext return false.
                newDelimiterLength = -1;
                break;
            }
            char cCharAt = str.charAt(i3);
            if (cCharAt != '\n' && cCharAt != '\r') {
                i3++;
                continue;
            }
            int i4;
            // Only \r directly followed by \n keeps length 2. A lone \r or \n uses 1, so "a\r\nb"
            // gives "a" and "b", not an extra empty line.
            if (cCharAt != '\r' || (i4 = i3 + 1) >= str.length() || str.charAt(i4) != '\n') {
                newDelimiterLength = 1;
            }
            lineEnd = i3;
            break;
        }
        this.state = 1;
        this.delimiterLength = newDelimiterLength;
        this.end = lineEnd;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = 0;
        int i = this.end;
        int i2 = this.start;
        // start jumps past the break. After the last line it becomes end - 1, but hasNext stops
        // before reading it.
        this.start = this.delimiterLength + i;
        return this.text.subSequence(i2, i).toString();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
