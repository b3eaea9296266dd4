/*
 * Scans the table rows in document order. A row with no typed cells and a "no" column label
 * becomes the header map for the rows that follow. Any other row becomes a LeaderboardEntry when
 * its "no" cell, the kart, is not empty. Times become milliseconds, and text that is not a time
 * leaves that field null.
 */
package unnamed

/**
 * Reads the Apex live-timing leaderboard out of its HTML table with HtmlTableParser's patterns.
 * A cell's column comes from its data-type, else from the Dutch or English label of the header
 * row above it; the row's data-pos, else its "rk" cell, is the position.
 */
object ApexLeaderboardParser {
    fun parse(html: String): List<LeaderboardEntry> {
        val entries = ArrayList<LeaderboardEntry>()
        var headerTokens = emptyList<String?>()
        var row = HtmlTableParser.rowPattern.find(html, 0)
        while (row != null) {
            val attributes = row.getGroups()[1] as String
            val cells = ArrayList<RegexMatch>()
            var cell = HtmlTableParser.cellPattern.find(row.getGroups()[2] as String, 0)
            while (cell != null) { cells.add(cell); cell = cell.next() }
            // IndexedFunction(2) gives "dataType=text" for each cell.
            val typed = cells.map { (IndexedFunction(2).invoke(it) as String).split("=", limit = 2) }
            // Typed cells get no label; an untyped cell's text maps to the token of the first
            // alias its lowercased text starts with.
            val labels = typed.map { (type, text) -> if (type in HtmlTableParser.tokenTypes) null else aliasOf(text) }
            // A header row replaces headerTokens entirely. Before the first header, only typed
            // cells get tokens, because getOrNull on the empty list gives null.
            if (typed.none { it[0] in HtmlTableParser.tokenTypes } && "no" in labels) {
                headerTokens = labels
            } else {
                val byToken = LinkedHashMap<String, RegexMatch>()
                typed.forEachIndexed { i, (type, _) ->
                    val token = if (type in HtmlTableParser.tokenTypes) type else headerTokens.getOrNull(i)
                    // The first cell for a token wins, and later cells with the same token are
                    // dropped.
                    if (token != null && token !in byToken) byToken[token] = cells[i]
                }
                val kart = HtmlTableParser.getCellText(byToken, "no")
                if (kart.isNotEmpty()) {
                    // The position loses spaces and a trailing dot, so " 3. " gives 3 and "DNF"
                    // gives null. The gap loses its leading plus, so "+1.234" gives 1234.
                    val pos = HtmlTableParser.dataPosKey.find(attributes, 0)?.let { it.getGroups()[1] as String }
                    entries.add(
                        LeaderboardEntry(
                            (pos ?: HtmlTableParser.getCellText(byToken, "rk")).trim().trimEnd('.').toIntOrNull(),
                            kart,
                            HtmlTableParser.getCellText(byToken, "dr"),
                            lapTimeMs(HtmlTableParser.getCellText(byToken, "llp")),
                            lapTimeMs(HtmlTableParser.getCellText(byToken, "blp")),
                            lapTimeMs(HtmlTableParser.getCellText(byToken, "gap").removePrefix("+")),
                            HtmlTableParser.getCellText(byToken, "tlp").toIntOrNull(),
                        )
                    )
                }
            }
            row = row.next()
        }
        return entries
    }

    private fun aliasOf(label: String): String? {
        val key = label.trim().lowercase()
        return HtmlTableParser.labelAliases.firstOrNull { key.startsWith((it as LabeledValue<*, *>).first as String) }?.let { (it as LabeledValue<*, *>).second as String }
    }

    /** "1:02.345" or "58.123" in milliseconds; anything else (e.g. "1 lap") is null. */
    fun lapTimeMs(text: String): Long? {
        // "1:02.345" splits into "1" and "02.345", giving 1 × 60000 + round(2345.0) = 62345 ms.
        // Three or more parts, or minutes that are not a number, give null.
        val parts = text.trim().split(":")
        val seconds = parts.last().toDoubleOrNull() ?: return null
        val minutes = if (parts.size == 2) parts[0].toLongOrNull() ?: return null else if (parts.size == 1) 0L else return null
        return minutes * 60_000 + Math.round(seconds * 1000)
    }
}
