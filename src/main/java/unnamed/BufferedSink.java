/*
 * Declares a byte receiver that is both an okio Sink and a NIO WritableByteChannel; each write
 * method returns the sink itself so calls can be chained, and buffer() exposes the okio Buffer
 * behind it.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * A receiver of bytes.
 */
public interface BufferedSink extends okio.Sink, WritableByteChannel {
    BufferedSink writeUtf8(String string) throws IOException;

    BufferedSink writeBytes(byte[] source) throws IOException;

    BufferedSink writeBytes(byte[] source, int offset, int byteCount) throws IOException;

    okio.Buffer buffer();

    @Override
    void flush() throws IOException;

    BufferedSink writeByte(int b) throws IOException;

    BufferedSink writeShort(int s) throws IOException;

    BufferedSink writeInt(int i) throws IOException;

    BufferedSink writeLong(long v) throws IOException;

    BufferedSink writeLongLe(long v) throws IOException;

    BufferedSink emit() throws IOException;
}
