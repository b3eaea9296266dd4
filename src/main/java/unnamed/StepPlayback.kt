package unnamed

// Looks up the glyph box at the cursor's position and passes it to the sink.
suspend fun stepPlayback(
    trackSource: StepSink,
    config: Cursor,
    progressState: ContextHolder,
    scheduleHolder: SegmentHolder,
    progressCounter: Counter,
) {
    val context = progressState.context
    val schedule = scheduleHolder.segments
    val queryIndex = LineLookup.find(config.position)
    // Recorded before the box is chosen, so every lookup is counted, including on empty text.
    progressCounter.record(queryIndex)

    val step = when {
        // Inside the text: the glyph at the index.
        queryIndex < schedule.text.layoutInput.text.length -> schedule.glyphAt(queryIndex)
        // Past the end: use the previous glyph.
        queryIndex != 0                                   -> schedule.glyphAt(queryIndex - 1)
        // Empty text: a 1-wide box from the low 32 bits of the measured size.
        else -> {
            val packed = TimingCalculator.compute(context.origin, context.semantics, context.resolver)
            // Keeps only the low half: a packed 0x0000001400000030 gives 48 as the last argument.
            GlyphMetrics(0f, 0f, 1f, (packed and 0xffffffffL).toInt())
        }
    }
    trackSource.accept(step)
}
