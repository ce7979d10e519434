/*
 * Copies the four padding values of a nine-patch chunk into a Rect. It skips the header fields in
 * front of them and never reads the divs and colours that follow.
 */
package com.melverix.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads the padding of a compiled nine-patch chunk (aapt's Res_png_9patch). */
public class NinePatchChunk {
    public final Rect mPaddings = new Rect();

    public static NinePatchChunk deserialize(byte[] data) {
        // The header is 12 bytes (four single bytes, then two ints), so the paddings lie at
        // offsets 12 to 27. An array shorter than 28 bytes makes getInt throw
        // BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        NinePatchChunk chunk = new NinePatchChunk();
        buffer.get(); // wasDeserialized
        buffer.get(); // numXDivs
        buffer.get(); // numYDivs
        buffer.get(); // numColors
        buffer.getInt(); // xDivs offset
        buffer.getInt(); // yDivs offset
        // The paddings are read in the order left, right, top, bottom.
        chunk.mPaddings.left = buffer.getInt();
        chunk.mPaddings.right = buffer.getInt();
        chunk.mPaddings.top = buffer.getInt();
        chunk.mPaddings.bottom = buffer.getInt();
        return chunk;
    }
}
