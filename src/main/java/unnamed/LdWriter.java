package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Writes a MoTeC .ld file; also Compose hand-ons under this name.
 */
public final class LdWriter {
    private LdWriter() {
    }

    /** The text of key in strings. */
    public static String lookup(LocalizedStrings strings, StringKey key) {
        return strings.get(key);
    }

    /** Compose's Canvas(modifier, onDraw). */
    public static void canvas(androidx.compose.ui.Modifier modifier, Callback onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, (kotlin.jvm.functions.Function1) onDraw, composer, changed);
    }

    /** Compose's Modifier.border(width dp, color, shape); color is Color's packed long. */
    public static androidx.compose.ui.Modifier border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return HudComposeKt.borderColor(modifier, width, color, shape);
    }

    /** The lap flash over the HUD (HudWidgetsKt.lapFlash). */
    public static void showFlash(FlashState flash, Integer position, androidx.compose.runtime.Composer composer, int changed) {
        HudWidgetsKt.lapFlash(flash, position, composer, changed);
    }

    // Block sizes of the .ld layout: header, event, venue, vehicle, one channel's metadata.
    private static final int HEADER_SIZE = 1762;
    private static final int EVENT_SIZE = 1154;
    private static final int VENUE_SIZE = 1100;
    private static final int VEHICLE_SIZE = 260;
    private static final int CHANNEL_META_SIZE = 124;

    /**
     * Writes the channels as a MoTeC .ld file (little-endian): the header with date, driver, kart
     * and venue, the event/venue/vehicle blocks, a linked list of channel metadata and then each
     * channel's samples. FLOAT32 channels are stored as floats; INT16 channels as whole numbers
     * with as many decimal places (0 to 3) as the largest value leaves room for.
     */
    public static void write(OutputStream out, List channels, Date date, LdHeader header) throws IOException {
        int eventPtr = HEADER_SIZE;
        int venuePtr = eventPtr + EVENT_SIZE;
        int vehiclePtr = venuePtr + VENUE_SIZE;
        int metaPtr = vehiclePtr + VEHICLE_SIZE;
        int dataPtr = metaPtr + CHANNEL_META_SIZE * channels.size();
        int dataSize = 0;
        for (Object item : channels) {
            Channel channel = (Channel) item;
            dataSize += channel.data.length * (channel.dataType == DataType.INT16 ? 2 : 4);
        }
        ByteBuffer buffer = ByteBuffer.allocate(dataPtr + dataSize).order(ByteOrder.LITTLE_ENDIAN);

        buffer.putInt(0, 0x40);
        buffer.putInt(8, channels.isEmpty() ? 0 : metaPtr);
        buffer.putInt(12, dataPtr);
        buffer.putInt(36, eventPtr);
        buffer.putShort(64, (short) 1);
        buffer.putShort(66, (short) 0x4240);
        buffer.putShort(68, (short) 0xf);
        buffer.putInt(70, 0x1f44);
        putText(buffer, 74, 8, "ADL");
        buffer.putShort(82, (short) 420);
        buffer.putShort(84, (short) 0xadb0);
        buffer.putInt(86, channels.size());
        putText(buffer, 94, 16, new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date));
        putText(buffer, 126, 16, new SimpleDateFormat("HH:mm:ss", Locale.US).format(date));
        putText(buffer, 158, 64, header.driver);
        putText(buffer, 222, 64, header.vehicleId);
        putText(buffer, 350, 64, header.venue);
        buffer.putInt(1502, 0xc81a4);
        putText(buffer, 1572, 64, header.comment);

        putText(buffer, eventPtr, 64, header.venue);
        putText(buffer, eventPtr + 128, 1024, header.comment);
        buffer.putShort(eventPtr + 1152, (short) venuePtr);
        putText(buffer, venuePtr, 64, header.venue);
        buffer.putShort(venuePtr + 1098, (short) vehiclePtr);
        putText(buffer, vehiclePtr, 64, header.vehicleId);

        int position = dataPtr;
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = (Channel) channels.get(i);
            int meta = metaPtr + i * CHANNEL_META_SIZE;
            boolean int16 = channel.dataType == DataType.INT16;
            int decimals = 0;
            if (int16) {
                double largest = 0.0;
                for (double value : channel.data) {
                    largest = Math.max(largest, Math.abs(value));
                }
                while (decimals < 3 && Math.round(largest * Math.pow(10, decimals + 1)) <= Short.MAX_VALUE) {
                    decimals++;
                }
            }
            buffer.putInt(meta, i == 0 ? 0 : meta - CHANNEL_META_SIZE);
            buffer.putInt(meta + 4, i == channels.size() - 1 ? 0 : meta + CHANNEL_META_SIZE);
            buffer.putInt(meta + 8, position);
            buffer.putInt(meta + 12, channel.data.length);
            buffer.putShort(meta + 16, (short) (0x2ee1 + i));
            buffer.putShort(meta + 18, (short) (int16 ? 0x03 : 0x07));
            buffer.putShort(meta + 20, (short) (int16 ? 2 : 4));
            buffer.putShort(meta + 22, (short) channel.samplingRateHz);
            buffer.putShort(meta + 24, (short) 0);
            buffer.putShort(meta + 26, (short) 1);
            buffer.putShort(meta + 28, (short) 1);
            buffer.putShort(meta + 30, (short) decimals);
            putText(buffer, meta + 32, 32, channel.name);
            putText(buffer, meta + 64, 8, channel.shortName);
            putText(buffer, meta + 72, 12, channel.unit);
            for (double value : channel.data) {
                if (int16) {
                    long raw = Math.round(value * Math.pow(10, decimals));
                    buffer.putShort(position, (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, raw)));
                    position += 2;
                } else {
                    buffer.putFloat(position, (float) value);
                    position += 4;
                }
            }
        }
        out.write(buffer.array());
    }

    /** ASCII text at offset, cut to length bytes; the rest of the field stays zero. */
    private static void putText(ByteBuffer buffer, int offset, int length, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < Math.min(length, bytes.length); i++) {
            buffer.put(offset + i, bytes[i]);
        }
    }
}
