// Stand-in for the Calvitia backend, used by the tests and the start command (not part of the app).
// Generates the media the tutorial catalogue names, so no binaries need to be shipped.
package com.calvitia.stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class StandInMedia {

    /** A 1-second 440 Hz sine, 8 kHz mono 16-bit PCM WAV. */
    static final byte[] WAV = wav(8000, 440, 1);

    /** Thumbnail colours, one a catalogue entry in turn, each dark enough for a white title. */
    private static final int[] THUMBNAIL_COLOURS = {0x8E44AD, 0x2471A3, 0x1E8449, 0xA04000, 0xB03A2E, 0x117A65};

    private StandInMedia() {
    }

    /** A 16x16 solid-colour RGB PNG in the [index]th thumbnail colour. */
    static byte[] thumbnail(int index) {
        int c = THUMBNAIL_COLOURS[index % THUMBNAIL_COLOURS.length];
        return png(16, 16, c >> 16, c >> 8 & 0xFF, c & 0xFF);
    }

    static byte[] wav(int sampleRate, double frequency, int seconds) {
        int samples = sampleRate * seconds;
        int dataSize = samples * 2;
        ByteBuffer b = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataSize)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1)              // PCM
                .putShort((short) 1)              // mono
                .putInt(sampleRate)
                .putInt(sampleRate * 2)           // byte rate
                .putShort((short) 2)              // block align
                .putShort((short) 16)             // bits per sample
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataSize);
        for (int i = 0; i < samples; i++) {
            b.putShort((short) (Math.sin(2 * Math.PI * frequency * i / sampleRate) * 0.5 * Short.MAX_VALUE));
        }
        return b.array();
    }

    static byte[] png(int width, int height, int r, int g, int bl) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);                   // filter: none
                    for (int x = 0; x < width; x++) {
                        z.write(r);
                        z.write(g);
                        z.write(bl);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height)
                    .put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0); // 8-bit RGB
            chunk(out, "IHDR", ihdr.array());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
