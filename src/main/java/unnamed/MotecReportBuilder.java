/*
 * Builds the XML text of a data-analysis workbook as plain strings, with buildWorkbook as the
 * entry point: it takes the top speed, derives one speed scale from it and assembles seven
 * worksheets from control snippets. Small static builders each return one element: bandAxisXml for
 * an even-width colour band axis, numericGaugeControl, timeDistanceControl and rainbowTrackControl
 * for controls, and worksheet to wrap named controls. Control, graph and worksheet names and
 * captions pass through escapeXml before entering attribute text, and numbers go through
 * formatNumber. Apart from the constant fragments no state is shared; each call builds a new
 * string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class MotecReportBuilder {
    public static final MotecReportBuilder INSTANCE = new MotecReportBuilder();

    /**
     * Five colours. The first and last equal the default Color1 and HudFonts that bandAxisXml writes
     * when those flags are set.
     */
    public static final List PALETTE = CollectionsKt.listOf(new ColorRgb[]{new ColorRgb(64, 64, 255), new ColorRgb(64, 255, 255), new ColorRgb(64, 255, 64), new ColorRgb(255, 255, 64), new ColorRgb(255, 64, 64)});

    /**
     * Inserted after the ContourChannel inside the Track Map control: it notes maximum speed on
     * straights and minimum speed on corners of the default track-section group.
     */
    public static final String NOTES_XML;

    static {
        NOTES_XML = "\n     <Notes ReportGroup=\"Outings:Laps:Track Sections:Default\"/>\n     <NoteChannel ID=\"Corr Speed\" Enabled=\"1\" FormulaClass=\"0\" FormulaName=\"rngmaths.float.max\" SectionType=\"Straights\"/>\n     <NoteChannel ID=\"Corr Speed\" Enabled=\"1\" FormulaClass=\"0\" FormulaName=\"rngmaths.float.min\" SectionType=\"Corners\"/>";
    }

    /**
     * Each bit of defaults swaps one argument for a built-in value. For example, 2040 is 0x7F8,
     * which sets every bit from 8 through 0x400, so only dataMin, dataMax and bandCount come from
     * the caller.
     */
    public static String bandAxisXml(MotecReportBuilder builder, double dataMin, double dataMax, int bandCount,
            int gradientMode, String bandChanColor, String axisChanColor, String color1, String color2,
            int greaterMaxBand, int lessMinBand, int defaults) {
        // Each set bit in defaults replaces the matching argument with its built-in value.
        int gradient = (defaults & 8) != 0 ? 0 : gradientMode;
        // BandMode has no matching argument: it is 1 only when bit 0x10 is set and 0 otherwise, so
        // 1544 (0x608) leaves it 0.
        int bandMode = (defaults & 0x10) != 0 ? 1 : 0;
        String bandColor = (defaults & 0x20) != 0 ? "0,174,0" : bandChanColor;
        // The test is written the other way round from its neighbours, but the effect is the same:
        // with bit 0x40 set, the default colour is used.
        String axisColor = (defaults & 0x40) == 0 ? axisChanColor : "0,174,0";
        String firstColor = (defaults & 0x80) != 0 ? "64,64,255" : color1;
        String secondColor = (defaults & 0x100) != 0 ? "255,64,64" : color2;
        int greaterMax = (defaults & 0x200) != 0 ? 0 : greaterMaxBand;
        int lessMin = (defaults & 0x400) != 0 ? 0 : lessMinBand;
        // Example: dataMin 0, dataMax 130 and bandCount 8 give a width of 16.25.
        double bandWidth = (dataMax - dataMin) / bandCount;
        // One band entry is written for each value of Divider.toRange(0, bandCount), produced by
        // ColorBandXmlWriter from dataMin, bandWidth and bandCount, with a newline between
        // entries.
        String bands = IterableUtil.joinToString(Divider.toRange(0, bandCount), "\n", null, null, new ColorBandXmlWriter(dataMin, bandWidth, bandCount), 30);
        String minText = formatNumber(dataMin);
        String maxText = formatNumber(dataMax);
        String widthText = formatNumber(bandWidth);
        // The header attributes are built here; the band list and the closing tag are passed with
        // it to HashUtils.build.
        return HashUtils.build(new StringBuilder("<EvenWidthBandAxis PaletteMode=\"1\" GradientMode=\"").append(gradient)
                .append("\" BandChanColor=\"").append(bandColor).append("\" AxisChanColor=\"").append(axisColor)
                .append("\" Color1=\"").append(firstColor).append("\" Color2=\"").append(secondColor)
                .append("\" ReversGradient=\"0\" CentredBands=\"0\" GreaterMaxBand=\"").append(greaterMax)
                .append("\" LessMinBand=\"").append(lessMin).append("\" BandMode=\"").append(bandMode).append("\" DataMin=\"")
                .append(minText).append("\" DataMax=\"").append(maxText).append("\" BandWidth=\"").append(widthText)
                .append("\" BandCount=\"").append(bandCount).append("\">\n"), bands, "\n          </EvenWidthBandAxis>");
    }

    /**
     * The ampersand must be replaced first. Otherwise the entities added by the later steps would
     * turn into "&amp;lt;" and the like. Only the double quote is escaped, because every attribute
     * written in this class is double-quoted.
     */
    public static String escapeXml(String text) {
        // Example: Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;, and a<b becomes a&lt;b.
        return StringUtil.replace(StringUtil.replace(StringUtil.replace(StringUtil.replace(text, "&", "&amp;"), "<", "&lt;"), ">", "&gt;"), "\"", "&quot;");
    }

    public static String formatNumber(double value) {
        // The long cast checks for a whole value: 130.0 prints "130". 16.25 goes through "%.4f" to
        // "16.2500" and loses its trailing zeros to give "16.25". 2.00001 rounds to "2.0000",
        // trims to "2." and then to "2". Locale.US keeps the decimal separator a dot whatever the
        // device locale.
        long whole = (long) value;
        return value == whole ? String.valueOf(whole)
                : TextUtil.trimEnd(TextUtil.trimEnd(String.format(Locale.US, "%.4f", value), '0'), '.');
    }

    /**
     * gridPts goes in unescaped, as a left,top,right,bottom string such as "70,0,100,33". The
     * three other strings are escaped.
     */
    public static String numericGaugeControl(String name, String gridPts, String caption, String dataId) {
        return "        <Control Id=\"MoTeC.NumericGauge\" Name=\"" + escapeXml(name) + "\" Caption=\"" + escapeXml(caption)
                + "\" Supports=\"0\" RectGridPts=\"" + gridPts
                + "\" DisplayTitleBar=\"1\" UseDefaultFont=\"1\" LinkTo=\"Laps\">\n          <GaugeData Id=\"" + escapeXml(dataId)
                + "\" Visible=\"1\"/>\n          <ColorBandGroup/>\n        </Control>";
    }

    /**
     * graphs holds LabeledValue pairs of a graph name and a list of trace channel names. The first
     * graph becomes the active one. If the list is empty or the first name is null, "Group 1" is
     * used instead.
     */
    public static String timeDistanceControl(String name, String gridPts, List graphs) {
        // size is used as a divisor only inside the loop, so an empty list never divides and
        // produces an empty Graphs element.
        int size = graphs.size();
        LabeledValue firstGraph = (LabeledValue) IterableUtil.firstOrNull(graphs);
        String activeGraph;
        if (firstGraph == null || (activeGraph = (String) firstGraph.first) == null) {
            activeGraph = "Group 1";
        }
        ArrayList graphXml = new ArrayList(CollectionUtil.collectionSizeOrDefault(graphs));
        Iterator iterator = graphs.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            LabeledValue graph = (LabeledValue) iterator.next();
            int next = index + 1;
            String graphName = (String) graph.first;
            List traces = (List) graph.second;
            // Graphs split the height evenly, in thousandths.
            int top = index * 1000 / size;
            int bottom = next * 1000 / size;
            // The last trace name of each graph becomes its ActiveTrace. A graph with no traces
            // gets an empty string.
            String activeTrace = (String) IterableUtil.lastOrNull(traces);
            if (activeTrace == null) {
                activeTrace = "";
            }
            // Each trace entry is rendered by IndexedFunction(8) and joined with newlines.
            String traceXml = IterableUtil.joinToString(traces, "\n", null, null, new IndexedFunction(8), 30);
            StringBuilder builder = new StringBuilder("            <Graph Name=\"");
            builder.append(escapeXml(graphName));
            builder.append("\" ScaleMode=\"2\" ScaleMin=\"0\" ScaleMax=\"1\">\n              <Edges Mode=\"0\" TopEdge=\"");
            builder.append(top);
            builder.append("\" BottomEdge=\"");
            // The first Edges element carries this graph's slice, and the second always spans the
            // full 0–1000 height.
            HashUtils.appendParts(builder, bottom,
                    "\"/>\n              <Edges Mode=\"1\" TopEdge=\"0\" BottomEdge=\"1000\"/>\n              <Lines>\n                <Line Index=\"0\" Enabled=\"1\" Value=\"0\" Color=\"0,0,0\"/>\n                <Line Index=\"1\" Enabled=\"0\" Value=\"0\" Color=\"0,0,248\"/>\n                <Line Index=\"2\" Enabled=\"0\" Value=\"0\" Color=\"248,0,0\"/>\n              </Lines>\n              <Traces ActiveTrace=\"",
                    escapeXml(activeTrace), "\">\n");
            graphXml.add(builder.append(traceXml).append("\n              </Traces>\n            </Graph>").toString());
            index = next;
        }
        // Finished Graph elements are joined with newlines in list order.
        String graphsXml = IterableUtil.joinToString(graphXml, "\n", null, null, null, 62);
        return "        <Control Id=\"MoTeC.TimeDistance\" Name=\"" + escapeXml(name) + "\" Supports=\"0\" RectGridPts=\"" + gridPts
                + "\" DisplayTitleBar=\"0\" LinkTo=\"Laps\" LinkZoom=\"1\" ModeId=\"0\" ShowDataLegend=\"1\" DataExtent=\"-1\" Version=\"2\" TraceLineWidth=\"1\" TracePointSize=\"3\" TraceStyle=\"0\" LinkCursor=\"1\" LinkDatum=\"1\" ShowKeyValues=\"1\" ShowKeyStats=\"0\" KeyMode=\"0\" KeyPos=\"1\" ShowXAxis=\"1\" ShowXAxisScrollBar=\"0\" ShowYAxis=\"1\" ShowYAxisScrollBar=\"1\" ShowMarkers=\"1\" ShowBands=\"1\" BandGroup=\"Outings:Laps:Track Sections:Default\" BandMode=\"1\" OverlapMode=\"0\" VariancePos=\"0.25\" VarianceAutoScale=\"1\">\n          <Graphs ActivateChild=\""
                + escapeXml(activeGraph) + "\">\n" + graphsXml
                + "\n          </Graphs>\n          <Cursor Version=\"1\" Type=\"1\" Snap=\"1\"/>\n        </Control>";
    }

    /**
     * controls holds LabeledValue pairs of a control name and that control's finished XML.
     */
    public static String worksheet(String name, List controls) {
        // The first pair's name becomes ActiveControl, so the list must not be empty. Every caller
        // in this class passes at least one pair.
        String activeControl = (String) ((LabeledValue) IterableUtil.first(controls)).first;
        // The XML of each pair is rendered through IndexedFunction(9) and joined with newlines.
        String controlXml = IterableUtil.joinToString(controls, "\n", null, null, new IndexedFunction(9), 30);
        return HashUtils.build(new StringBuilder("    <Worksheet Name=\"").append(escapeXml(name))
                .append("\" LinkTo=\"Laps\" DataDomain=\"0\" ShowCursorValues=\"1\" GridSize=\"100,100\">\n      <Controls ActiveControl=\"")
                .append(escapeXml(activeControl)).append("\">\n"), controlXml, "\n      </Controls>\n    </Worksheet>");
    }

    public final String rainbowTrackControl(String id, String gridPts, String channel, double min, double max) {
        // 2040 sets every override bit, so the contour gets eight bands between min and max in the
        // default colours. For -2.5 to 2.5, the band width is 0.625.
        String bandAxis = bandAxisXml(this, min, max, 8, 0, null, null, null, null, 0, 0, 2040);
        return "        <Control Id=\"MoTeC.RainbowTrack\" Name=\"" + escapeXml(id) + "\" Supports=\"0\" RectGridPts=\"" + gridPts + "\" DisplayTitleBar=\"0\" LinkTo=\"Laps\" LinkZoom=\"1\" ModeId=\"0\" ShowDataLegend=\"1\" ShowColorLegend=\"1\" DataExtent=\"0\" Version=\"2\" ShowSectLabels=\"0\" ShowSectMarks=\"1\" LinkCursor=\"1\">\n          <TrackMapWindow>\n            <SizeScheme>\n              <SizeSchemeEntry Name=\"Cursor\" INTValue=\"10\"/>\n              <SizeSchemeEntry Name=\"Detail\" INTValue=\"2\"/>\n              <SizeSchemeEntry Name=\"Material\" INTValue=\"6\"/>\n            </SizeScheme>\n          </TrackMapWindow>\n          <ContourChannel ID=\"" + escapeXml(channel) + "\" Enabled=\"1\" ScaleMode=\"0\" UnitsMode=\"0\">\n            " + bandAxis + "\n          </ContourChannel>\n        </Control>";
    }

    public final String buildWorkbook(double maxSpeedKph) {
        // Speed scale: next multiple of 10 at or above the top speed, never below 40.
        double max = Math.max(40.0, Math.ceil(maxSpeedKph / 10.0) * 10.0);
        // Examples: 123 km/h gives ceil(12.3) = 13, so max is 130. 25 km/h gives 30, which is
        // raised to 40. This max is reused by the GPS track map, the friction-circle colour bands
        // and the speed histogram.
        String speedBands = bandAxisXml(this, 0.0, max, 8, 0, null, null, null, null, 0, 0, 2040);
        // The Track Map report shows a speed contour with eight default-coloured bands, followed
        // by NOTES_XML inside the same control, and fills the top 58% of the sheet.
        String trackReport = HashUtils.build(new StringBuilder("        <Control Id=\"MoTeC.TrackReport\" Name=\"").append(escapeXml("Track Map"))
                .append("\" Supports=\"0\" RectGridPts=\"0,0,100,58\" DisplayTitleBar=\"0\" LinkTo=\"Laps\" LinkZoom=\"1\" ModeId=\"0\" ShowDataLegend=\"1\" ShowColorLegend=\"1\" DataExtent=\"0\" Version=\"2\" ShowSectLabels=\"1\" ShowSectMarks=\"1\" LinkCursor=\"1\">\n          <TrackMapWindow>\n            <SizeScheme>\n              <SizeSchemeEntry Name=\"Cursor\" INTValue=\"10\"/>\n              <SizeSchemeEntry Name=\"Detail\" INTValue=\"2\"/>\n              <SizeSchemeEntry Name=\"Material\" INTValue=\"6\"/>\n            </SizeScheme>\n          </TrackMapWindow>\n          <ContourChannel ID=\"")
                .append(escapeXml("Ground Speed")).append("\" Enabled=\"1\" ScaleMode=\"0\" UnitsMode=\"0\">\n            ").append(speedBands)
                .append("\n          </ContourChannel>"), NOTES_XML, "\n        </Control>");
        // Three graphs split the lower area into thirds. Speed is first, so it becomes the active
        // graph.
        String overviewGraphs = timeDistanceControl("Overview", "0,58,100,100", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Speed", CollectionsKt.listOf("Ground Speed")), new LabeledValue("G-Force", CollectionsKt.listOf(new String[]{"G Force Lat", "G Force Long"})), new LabeledValue("Distance", CollectionsKt.listOf("Distance"))}));
        // Track Map is listed first, so it becomes this worksheet's ActiveControl.
        String overview = worksheet("Overview", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Track Map", trackReport), new LabeledValue("Overview", overviewGraphs)}));

        // Same 0–max speed scale as the Track Map, but this control uses the rainbow-track layout
        // in the top 55% of the Track & GPS sheet.
        String trackMap = rainbowTrackControl("GPS Track Map", "0,0,100,55", "Ground Speed", 0.0, max);
        // Four graphs give edges 0, 250, 500, 750 and 1000. GPS Quality shows three traces, and
        // GPS Signal, the last of them, is active.
        String gpsDetail = timeDistanceControl("GPS Detail", "0,55,100,100", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Heading", CollectionsKt.listOf("GPS Heading")), new LabeledValue("Altitude", CollectionsKt.listOf("Altitude")), new LabeledValue("GPS Quality", CollectionsKt.listOf(new String[]{"GPS Accuracy", "GPS Sats", "GPS Signal"})), new LabeledValue("New Fix", CollectionsKt.listOf("GPS New Fix"))}));
        String trackGps = worksheet("Track & GPS", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("GPS Track Map", trackMap), new LabeledValue("GPS Detail", gpsDetail)}));

        // Lateral g is coloured over a fixed range of -2.5 to 2.5 in the left half of the top
        // area.
        String gforceTrackMap = rainbowTrackControl("G-Force Track Map", "0,0,50,55", "G Force Lat", -2.5, 2.5);
        // 432 is 0x1B0, which sets bits 0x10, 0x20, 0x80 and 0x100: BandMode 1, the default band
        // colour and both default gradient colours. GradientMode 1, the axis colour "255,144,0"
        // and GreaterMaxBand and LessMinBand 1 come from the arguments. There are ten bands of
        // width max/10.
        String speedColorBands = bandAxisXml(this, 0.0, max, 10, 1, null, "255,144,0", null, null, 1, 1, 432);
        // The scatter plots lateral g on X and longitudinal g on the Trace's Y, with ground speed
        // as Z coloured by speedColorBands, in the right half of the top area.
        String frictionCircle = HashUtils.build(new StringBuilder("        <Control Id=\"MoTeC.Scatter\" Name=\"").append(escapeXml("Friction Circle"))
                .append("\" Supports=\"0\" RectGridPts=\"50,0,100,55\" DisplayTitleBar=\"0\" LinkTo=\"Laps\" LinkZoom=\"1\" ModeId=\"0\" ShowDataLegend=\"1\" ShowColorLegend=\"1\" DataExtent=\"0\" Version=\"2\" XChannel=\"")
                .append(escapeXml("G Force Lat")).append("\" ZChannel=\"").append(escapeXml("Ground Speed"))
                .append("\" XScaleMode=\"0\" YScaleMode=\"0\" ZScaleMode=\"0\" ShowGridLines=\"1\" ShowGradient=\"1\" ShowColorBinSamples=\"1\" Style=\"2\" Size=\"1\" ShowLines=\"0\" ShowRegEquation=\"0\" LinePointMode=\"1\" TileMode=\"1\" TileActiveChan=\"0\" TileAutoCols=\"1\" TileCols=\"1\" ActiveTrace=\"0\">\n          <Trace YChannel=\"")
                .append(escapeXml("G Force Long")).append("\" Visible=\"1\" YDelay=\"0\"/>\n          "), speedColorBands, "\n        </Control>");
        // Two graphs split the lower area in half: the lat/long pair with G Force Long active,
        // then speed.
        String gforceDetail = timeDistanceControl("G-Force Detail", "0,55,100,100", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("G Force Lat / Long", CollectionsKt.listOf(new String[]{"G Force Lat", "G Force Long"})), new LabeledValue("Speed", CollectionsKt.listOf("Ground Speed"))}));
        String vehicleDynamics = worksheet("Vehicle Dynamics", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("G-Force Track Map", gforceTrackMap), new LabeledValue("Friction Circle", frictionCircle), new LabeledValue("G-Force Detail", gforceDetail)}));

        // Four graphs, one per gyro axis plus speed, each take a quarter of the full sheet.
        String axes = timeDistanceControl("Gyro", "0,0,100,100", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Gyro X", CollectionsKt.listOf("Gyro X")), new LabeledValue("Gyro Y", CollectionsKt.listOf("Gyro Y")), new LabeledValue("Gyro Z", CollectionsKt.listOf("Gyro Z")), new LabeledValue("Speed", CollectionsKt.listOf("Ground Speed"))}));
        // A single control fills this sheet and is its ActiveControl.
        String rotation = worksheet("Rotation", CollectionsKt.listOf(new LabeledValue("Gyro", axes)));

        String laps = timeDistanceControl("Laps", "0,0,100,55", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Lap Distance", CollectionsKt.listOf("Lap Distance")), new LabeledValue("Markers", CollectionsKt.listOf(new String[]{"Lap Marker", "Beacon"})), new LabeledValue("Speed", CollectionsKt.listOf("Ground Speed"))}));
        // Each pair names a channel and the statistic keys to report for it. Each key used here is
        // a key of formulas.
        List statChannels = CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Ground Speed", CollectionsKt.listOf(new String[]{"avg", "min", "max"})), new LabeledValue("G Force Lat", CollectionsKt.listOf(new String[]{"min", "max"})), new LabeledValue("G Force Long", CollectionsKt.listOf(new String[]{"min", "max"})), new LabeledValue("Lap Distance", CollectionsKt.listOf("max"))});
        // The map and the channel list go to FormulaLineMapper, and its output for each pair is
        // joined with newlines into the report body.
        Map formulas = MapUtil.mapOf(new LabeledValue("avg", "rngmaths.float.avg"), new LabeledValue("min", "rngmaths.float.min"), new LabeledValue("max", "rngmaths.float.max"), new LabeledValue("diff", "rngmaths.float.diff"));
        String channelEntries = IterableUtil.joinToString(statChannels, "\n", null, null, new FormulaLineMapper(formulas, 0), 30);
        String lapStats = HashUtils.build(new StringBuilder("        <Control Id=\"MoTeC.ChannelReport\" Version=\"100\" Name=\"")
                .append(escapeXml("Lap Stats")).append("\" Caption=\"").append(escapeXml("Lap Statistics"))
                .append("\" Supports=\"0\" RectGridPts=\"0,55,50,100\" DisplayTitleBar=\"1\" LinkTo=\"Laps\" LinkZoom=\"0\" ModeId=\"0\" ShowDataLegend=\"1\" DataExtent=\"0\">\n          <LapReportGen Version=\"2\" ReportGroup=\"Outings:Laps\" FilterRanges=\"1\">\n            <ReportRange HeaderGroup=\"Outings:Laps\"/>\n            <SummaryGenerator Name=\"rptsummary.min\" Enabled=\"1\" Color=\"185,220,255\"/>\n            <SummaryGenerator Name=\"rptsummary.max\" Enabled=\"1\" Color=\"255,170,170\"/>\n"),
                channelEntries, "\n          </LapReportGen>\n        </Control>");
        // A fixed section-time report in the right half of the lower area. Its only variable parts
        // are escaped constants.
        String sectionTimes = "        <Control Id=\"MoTeC.TimeReport\" Version=\"100\" Name=\"" + escapeXml("Section Times") + "\" Caption=\"" + escapeXml("Section Times") + "\" Supports=\"0\" RectGridPts=\"50,55,100,100\" DisplayTitleBar=\"1\" LinkTo=\"Laps\" LinkZoom=\"0\" ModeId=\"0\" ShowDataLegend=\"1\" DataExtent=\"-1\">\n          <SectTimesReportGen Version=\"2\" ReportGroup=\"Outings:Laps\" FilterRanges=\"1\" RowGroupName=\"Outings:Laps:Track Sections:Default\">\n            <ReportRange HeaderGroup=\"Outings:Laps\"/>\n            <SummaryGenerator Name=\"rptsummary.min\" Enabled=\"1\" Color=\"185,220,255\"/>\n            <SummaryGenerator Name=\"rptsummary.contiguous.min\" Enabled=\"1\" Color=\"255,0,0\"/>\n            <SummaryGenerator Name=\"rptsummary.total\" Enabled=\"1\" Color=\"255,255,200\"/>\n          </SectTimesReportGen>\n        </Control>";
        String lapAnalysis = worksheet("Lap Analysis", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Laps", laps), new LabeledValue("Lap Stats", lapStats), new LabeledValue("Section Times", sectionTimes)}));

        // The graphs take the left 70% of the sheet. The three gauges share the remaining column
        // in thirds: 0–33, 33–66 and 66–100.
        String batteryTemp = timeDistanceControl("Battery & Temp", "0,0,70,100", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Battery %", CollectionsKt.listOf("Battery")), new LabeledValue("Battery Temp", CollectionsKt.listOf("Battery Temp")), new LabeledValue("Ambient Temp", CollectionsKt.listOf("Ambient Temp"))}));
        String batteryGauge = numericGaugeControl("Battery Gauge", "70,0,100,33", "Battery %", "Battery");
        String batteryTempGauge = numericGaugeControl("Battery Temp Gauge", "70,33,100,66", "Battery Temp", "Battery Temp");
        String ambientTempGauge = numericGaugeControl("Ambient Temp Gauge", "70,66,100,100", "Ambient Temp", "Ambient Temp");
        String vehicleHealth = worksheet("Vehicle Health", CollectionsKt.listOf(new LabeledValue[]{new LabeledValue("Battery & Temp", batteryTemp), new LabeledValue("Battery Gauge", batteryGauge), new LabeledValue("Battery Temp Gauge", batteryTempGauge), new LabeledValue("Ambient Temp Gauge", ambientTempGauge)}));

        // max / (max / 9) rounds to 9, so the bins are max/9 wide. For example, 40 gives 4.4444
        // after formatNumber. Math.max keeps the count at least 1. 1544 forces GradientMode 0,
        // GreaterMaxBand and LessMinBand 0, and BandMode 0. The four colours are given explicitly.
        String colorBands = bandAxisXml(this, 0.0, max, Math.max(1, MathKt.roundToInt((max - 0.0) / (max / 9.0))), 0, "0,0,0", "0,0,0", "0,0,255", "255,0,0", 0, 0, 1544);
        // The second axis, under HistoColorBands, is fixed text rather than bandAxisXml output:
        // ten bands over a zero range with its own colours.
        String histogram = HashUtils.build(new StringBuilder("        <Control Id=\"MoTeC.Histogram\" Name=\"").append(escapeXml("Speed Histogram"))
                .append("\" Supports=\"0\" RectGridPts=\"0,0,100,100\" DisplayTitleBar=\"0\" LinkTo=\"Laps\" LinkZoom=\"1\" ModeId=\"0\" ShowDataLegend=\"1\" ShowColorLegend=\"1\" DataExtent=\"0\" Version=\"1\" SecondChannel=\"\" XScaleMode=\"0\" XSecondScaleMode=\"0\" YUnitMode=\"1\" YScaleMode=\"1\" YScale=\"12\" YAllowOverrides=\"0\" YExcludeUntrusted=\"1\" Style=\"1\" TileMode=\"1\" TileAutoCols=\"1\" TileCols=\"1\" BinLabelStep=\"5\" UseColors=\"1\" InvertColors=\"0\" StackLines=\"0\" ShowColorBinSamples=\"1\" CondensedAxes=\"1\" ActiveTrace=\"0\">\n          <HistoTrace Id=\"")
                .append(escapeXml("Ground Speed")).append("\" Visible=\"1\"/>\n          <HistoMainBins>\n            "), colorBands,
                "\n          </HistoMainBins>\n          <HistoColorBands>\n            <EvenWidthBandAxis PaletteMode=\"1\" GradientMode=\"0\" BandChanColor=\"0,0,0\" AxisChanColor=\"0,0,0\" Color1=\"96,96,255\" Color2=\"255,96,96\" ReversGradient=\"0\" CentredBands=\"0\" GreaterMaxBand=\"1\" LessMinBand=\"1\" BandMode=\"1\" DataMin=\"0\" DataMax=\"0\" BandWidth=\"0\" BandCount=\"10\"/>\n          </HistoColorBands>\n        </Control>");
        String speedDistribution = worksheet("Speed Distribution", CollectionsKt.listOf(new LabeledValue("Speed Histogram", histogram)));

        // The order here is the order in the file. ActiveChild is "Overview", which matches the
        // first worksheet's name.
        List worksheets = CollectionsKt.listOf(new String[]{overview, trackGps, vehicleDynamics, rotation, lapAnalysis, vehicleHealth, speedDistribution});
        // The XML declaration and Workbook root wrap the worksheets, which are joined with
        // newlines.
        return HashUtils.concat("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<Workbook Version=\"101\" Profile=\"Circuit\">\n  <Worksheets ActiveChild=\"Overview\">\n", IterableUtil.joinToString(worksheets, "\n", null, null, null, 62), "\n  </Worksheets>\n</Workbook>\n");
    }
}
