/*
 * Drawable of a GIF read from a stream (the emoji faces in res/raw): all frames are decoded up front
 * and it draws the current one; with more than one frame it moves on after each frame's delay and
 * calls UpdateListener.update() so the view holding it redraws.
 */
package pelvevio.zpchat.em;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The decoder fills frames and delays together, one entry for each image in the GIF, so index i of
 * delays is how long frame i stays on screen.
 */
public class AnimatedGifDrawable extends Drawable {

    /**
     * One handler on the main looper serves every instance, so frame changes and listener.update()
     * always run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Integer> delays = new ArrayList<>();
    private final UpdateListener listener;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    /**
     * Index of the frame that draw() shows; only nextFrame changes it, and it wraps to 0 after the
     * last frame.
     */
    private int current;

    public AnimatedGifDrawable(InputStream source, UpdateListener listener) {
        this.listener = listener;
        // GifDecoder is an inner class and writes straight into frames and delays. If the data has
        // no image block, frames stays empty and the next line throws IndexOutOfBoundsException.
        new GifDecoder(readAll(source)).decode();
        Bitmap first = frames.get(0);
        // GIF pixels count as dp, so a face keeps its size next to text on any screen.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Example: a 24-pixel-wide frame at density 3.0 gives 72 px; 25 pixels at density 1.5
        // gives 37.5, which rounds to 38.
        intrinsicWidth = Math.round(first.getWidth() * density);
        intrinsicHeight = Math.round(first.getHeight() * density);
        // The bounds are set here so the drawable already has a size and a drawing area before any
        // caller sets them.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        // A single-frame GIF never schedules a ticker and stays still. Otherwise the first frame
        // stays for its own delay before the first tick.
        if (frames.size() > 1) {
            HANDLER.postDelayed(new FrameTicker(this), delays.get(0));
        }
    }

    public interface UpdateListener {
        void update();
    }

    @Override
    public void draw(Canvas canvas) {
        // With a null source rectangle the whole frame bitmap is scaled into the bounds, and
        // FILTER_BITMAP_FLAG smooths that scaling.
        canvas.drawBitmap(frames.get(current), null, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Frames can hold alpha-0 pixels, from transparent indexes or from areas cleared by
        // disposal.
        return PixelFormat.TRANSLUCENT;
    }

    private void nextFrame() {
        // Example: with 3 frames, current 2 becomes 0, so the animation loops without end.
        current = (current + 1) % frames.size();
        listener.update();
    }

    /**
     * Reads the whole stream into memory before decoding and closes the stream once it reaches the
     * end. An IOException comes out as UncheckedIOException.
     */
    private static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Moves the drawable on frame by frame. It holds the drawable weakly, so it stops once the text
     * that shows the face is gone.
     */
    private static final class FrameTicker implements Runnable {
        private final WeakReference<AnimatedGifDrawable> drawable;

        FrameTicker(AnimatedGifDrawable drawable) {
            this.drawable = new WeakReference<>(drawable);
        }

        @Override
        public void run() {
            AnimatedGifDrawable d = drawable.get();
            if (d != null) {
                d.nextFrame();
                // current now names the new frame, so the next tick waits for that frame's own
                // delay. When the drawable has been collected, nothing is posted and the chain
                // stops.
                HANDLER.postDelayed(this, d.delays.get(d.current));
            }
        }
    }

    /**
     * GIF87a/89a reader: composes each image onto the logical screen (with transparency and the
     * disposal methods) and keeps a bitmap of the screen per frame.
     */
    private final class GifDecoder {
        /**
         * pos is the one read cursor shared by u8, u16, readColorTable and readSubBlocks. Each
         * read moves it forward, so calls must follow the byte order of the file.
         */
        private final byte[] data;
        private int pos;
        private int width;
        private int height;
        private int[] globalTable;
        /**
         * ARGB pixels of the logical screen, carried from frame to frame; each image is drawn on
         * top of what the earlier frames left.
         */
        private int[] screen;

        GifDecoder(byte[] data) {
            this.data = data;
        }

        void decode() {
            pos = 6; // "GIF87a" or "GIF89a"
            // Width and height are little-endian 16-bit values.
            width = u16();
            height = u16();
            int packed = u8();
            pos += 2; // background colour index, pixel aspect ratio
            if ((packed & 0x80) != 0) {
                // 2 << n gives 2^(n+1) entries. Example: a size field of 3 gives 2 << 3 = 16
                // colours.
                globalTable = readColorTable(2 << (packed & 7));
            }
            // The screen starts at all zeros, which is fully transparent; the background colour
            // index read above is skipped and never used.
            screen = new int[width * height];
            // These graphic control values apply only to the next image and are reset once it is
            // read.
            int delay = 0;
            int transparent = -1;
            int disposal = 0;
            while (pos < data.length) {
                int block = u8();
                if (block == 0x21) {
                    int label = u8();
                    if (label == 0xF9) {
                        pos++; // block size, 4
                        int flags = u8();
                        // Disposal is bits 2–4 of the flags, and the delay is in hundredths of a
                        // second. Example: 5 becomes 50 ms.
                        disposal = (flags >> 2) & 7;
                        delay = u16() * 10;
                        int index = u8();
                        transparent = (flags & 1) != 0 ? index : -1;
                        pos++; // block terminator
                    } else {
                        // Other extensions (application, comment, plain text) are skipped as a
                        // whole by reading their sub-blocks.
                        readSubBlocks();
                    }
                } else if (block == 0x2C) {
                    readImage(transparent, disposal);
                    // Browsers treat delays under 20 ms as 100 ms.
                    delays.add(delay < 20 ? 100 : delay);
                    delay = 0;
                    transparent = -1;
                    disposal = 0;
                } else {
                    // Any byte other than an extension or an image ends decoding, including the
                    // 0x3B trailer.
                    break; // 0x3B trailer
                }
            }
        }

        private void readImage(int transparent, int disposal) {
            // Position and size of this image within the logical screen; the image must fit inside
            // the screen, or the writes below go out of the array.
            int ix = u16();
            int iy = u16();
            int iw = u16();
            int ih = u16();
            int packed = u8();
            // A local colour table replaces the global one for this image only.
            int[] table = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalTable;
            boolean interlaced = (packed & 0x40) != 0;
            int minCodeSize = u8();
            byte[] pixels = decodeLzw(readSubBlocks(), minCodeSize, iw * ih);
            // For disposal 3 the screen is copied before drawing, so after this frame is captured
            // the screen goes back to how it was.
            int[] previous = disposal == 3 ? screen.clone() : null;
            int[] rows = rowOrder(ih, interlaced);
            for (int r = 0; r < ih; r++) {
                int y = iy + rows[r];
                for (int c = 0; c < iw; c++) {
                    int index = pixels[r * iw + c] & 0xFF;
                    // Transparent pixels leave the earlier screen content in place, which is how a
                    // partial frame builds on the previous ones.
                    if (index != transparent) {
                        screen[y * width + ix + c] = table[index];
                    }
                }
            }
            // The bitmap takes its own copy of the screen colours, so the disposal changes below
            // affect only the frames that follow.
            frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
            if (disposal == 2) {
                // Restore to background: the frame's area becomes transparent.
                for (int y = iy; y < iy + ih; y++) {
                    for (int x = ix; x < ix + iw; x++) {
                        screen[y * width + x] = 0;
                    }
                }
            } else if (disposal == 3) {
                screen = previous;
            }
        }

        /** Screen row of each stored row; interlaced images store rows in four passes. */
        private int[] rowOrder(int h, boolean interlaced) {
            // Example for h = 10, interlaced: pass 0 gives 0, 8; pass 1 gives 4; pass 2 gives 2,
            // 6; pass 3 gives 1, 3, 5, 7, 9. That makes [0, 8, 4, 2, 6, 1, 3, 5, 7, 9].
            int[] rows = new int[h];
            if (!interlaced) {
                for (int i = 0; i < h; i++) {
                    rows[i] = i;
                }
                return rows;
            }
            int[] starts = {0, 4, 2, 1};
            int[] steps = {8, 8, 4, 2};
            int i = 0;
            for (int p = 0; p < 4; p++) {
                for (int y = starts[p]; y < h; y += steps[p]) {
                    rows[i++] = y;
                }
            }
            return rows;
        }

        private byte[] decodeLzw(byte[] in, int minCodeSize, int count) {
            byte[] out = new byte[count];
            // Example: minCodeSize 8 gives clear 256, end 257, first free entry 258 and a starting
            // code size of 9 bits.
            int clear = 1 << minCodeSize;
            int end = clear + 1;
            // GIF codes are at most 12 bits, so the table holds 4096 entries. The stack holds one
            // decoded string in reverse order.
            int[] prefix = new int[4096];
            byte[] suffix = new byte[4096];
            byte[] stack = new byte[4097];
            for (int i = 0; i < clear; i++) {
                suffix[i] = (byte) i;
            }
            int codeSize = minCodeSize + 1;
            int codeMask = (1 << codeSize) - 1;
            int available = clear + 2;
            // -1 means there is no previous code, which is the case at the start and after each
            // clear code.
            int old = -1;
            byte first = 0;
            int datum = 0;
            int bits = 0;
            int inPos = 0;
            int outPos = 0;
            while (outPos < count) {
                while (bits < codeSize) {
                    // If the data runs out early, the pixels decoded so far are returned and the
                    // rest stay index 0.
                    if (inPos >= in.length) {
                        return out;
                    }
                    // Codes are packed least-significant bit first, so each new byte goes above
                    // the bits already held.
                    datum |= (in[inPos++] & 0xFF) << bits;
                    bits += 8;
                }
                int code = datum & codeMask;
                datum >>>= codeSize;
                bits -= codeSize;
                if (code == clear) {
                    codeSize = minCodeSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    old = -1;
                    continue;
                }
                if (code == end) {
                    break;
                }
                // The first code after a clear is always a single byte; it is output as is, and no
                // table entry is added.
                if (old == -1) {
                    first = suffix[code];
                    out[outPos++] = first;
                    old = code;
                    continue;
                }
                int inCode = code;
                int sp = 0;
                // The code is not yet in the table, which happens when the encoder used the entry
                // it was defining at that moment.
                if (code >= available) {
                    // The code being defined right now: the previous string plus its first byte.
                    stack[sp++] = first;
                    code = old;
                }
                // Walks the prefix chain back to a root code, pushing suffixes, so the string ends
                // up on the stack in reverse.
                while (code >= clear) {
                    stack[sp++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code];
                stack[sp++] = first;
                // Once the table is full, no more entries are added and codes stay 12 bits until
                // the next clear code.
                if (available < 4096) {
                    prefix[available] = old;
                    suffix[available] = first;
                    available++;
                    // Example: after 511 comes 512; 512 & 511 is 0, so codes become 10 bits and
                    // the mask becomes 511 + 512 = 1023. The < 4096 check keeps codes at 12 bits
                    // at most.
                    if ((available & codeMask) == 0 && available < 4096) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                // old stores the code as it was received, not the substituted code used in the
                // special case above.
                old = inCode;
                // Popping the stack restores byte order, and output stops at count even in the
                // middle of a string.
                while (sp > 0 && outPos < count) {
                    out[outPos++] = stack[--sp];
                }
            }
            return out;
        }

        private int[] readColorTable(int entries) {
            // The table always has 256 slots, so any 8-bit index can be looked up. Slots past the
            // listed entries are 0, and every listed colour gets full alpha.
            int[] table = new int[256];
            for (int i = 0; i < entries; i++) {
                table[i] = 0xFF000000 | (u8() << 16) | (u8() << 8) | u8();
            }
            return table;
        }

        private byte[] readSubBlocks() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int size;
            // A size byte of 0 ends the sub-blocks; the data from all of them is joined without
            // the size bytes.
            while ((size = u8()) != 0) {
                out.write(data, pos, size);
                pos += size;
            }
            return out.toByteArray();
        }

        private int u8() {
            // Masking with 0xFF turns Java's signed byte into an unsigned value from 0 to 255.
            return data[pos++] & 0xFF;
        }

        private int u16() {
            return u8() | (u8() << 8);
        }
    }
}
