package eu.lorbevio.tools.tdom.runtime;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes typed documents in the encoded stream form that {@link DecodingInputStream} reads: a
 * compact binary form without tags. Numbers are written as their distance from the least value
 * they may have, seven bits a byte.
 */
public class EncodingOutputStream extends FilterOutputStream
{
	public EncodingOutputStream(OutputStream out)
	{
		super(out);
	}

	/**
	 * @param min the least value the reader allows
	 */
	public void writeInt(int value, int min) throws IOException
	{
		if (value < min)
			throw new IllegalArgumentException(value + " is less than " + min);
		// Done in long, so the distance cannot overflow: value Integer.MAX_VALUE with min
		// Integer.MIN_VALUE gives 2^32 − 1.
		long rest = (long) value - min;
		// Seven bits at a time, low bits first, with the high bit set on every byte but the last:
		// 300 becomes 0xAC 0x02.
		while (rest >= 0x80) {
			write((int) (rest & 0x7f) | 0x80);
			rest >>>= 7;
		}
		write((int) rest);
	}

	/**
	 * @param min the least value the reader allows
	 * @param max the greatest value the reader allows
	 */
	public void writeInt(int value, int min, int max) throws IOException
	{
		if (value > max)
			throw new IllegalArgumentException(value + " is greater than " + max);
		writeInt(value, min);
	}

	public void writeBoolean(boolean value) throws IOException
	{
		// One byte, 0 or 1, as writeInt with min 0 would write it.
		write(value ? 1 : 0);
	}

	public void writeString(String value) throws IOException
	{
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length, 0);
		write(bytes);
	}
}
