package eu.lorbevio.tools.tdom.runtime;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads typed documents in the encoded stream form that {@link EncodingOutputStream} writes.
 */
public class DecodingInputStream extends FilterInputStream
{
	public DecodingInputStream(InputStream in)
	{
		super(in);
	}

	private int readByte() throws IOException
	{
		// read() goes to the wrapped stream. End of input becomes an EOFException here rather than
		// -1.
		int b = read();
		if (b < 0)
			throw new EOFException();
		return b;
	}

	/**
	 * @param min the least value the writer allowed
	 */
	public int readInt(int min) throws IOException
	{
		long rest = 0;
		for (int shift = 0;; shift += 7) {
			// At most six groups of seven bits (shift 0 to 35) are read, which a long holds. A
			// longer number is malformed.
			if (shift > 35)
				throw new IOException("malformed number in the encoded stream");
			int b = readByte();
			rest |= (long) (b & 0x7f) << shift;
			if (b < 0x80)
				break;
		}
		// The stream holds the distance from min. With min 0, bytes 0xAC 0x02 give 44 + 2·128 =
		// 300.
		long value = rest + min;
		// Only the upper bound needs a check, because rest is never negative.
		if (value > Integer.MAX_VALUE)
			throw new IOException("number out of range in the encoded stream");
		return (int) value;
	}

	/**
	 * @param min the least value the writer allowed
	 * @param max the greatest value the writer allowed
	 */
	public int readInt(int min, int max) throws IOException
	{
		int value = readInt(min);
		if (value > max)
			throw new IOException(value + " read where at most " + max + " is allowed");
		return value;
	}

	public boolean readBoolean() throws IOException
	{
		return readInt(0, 1) == 1;
	}

	public String readString() throws IOException
	{
		// Length in bytes first, then UTF-8. read may return fewer bytes than asked, hence the
		// loop.
		byte[] bytes = new byte[readInt(0)];
		int n = 0;
		while (n < bytes.length) {
			int k = read(bytes, n, bytes.length - n);
			if (k < 0)
				throw new EOFException();
			n += k;
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
