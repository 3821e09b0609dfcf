package eu.lorbevio.tools.util;

import java.io.OutputStream;
import java.io.PrintWriter;

/** A PrintWriter that flushes after every print, so that what is written is never held back. */
public class PrintWriter_flushing extends PrintWriter
{
  public PrintWriter_flushing(OutputStream out)
  {
    // Autoflush covers only println, printf and format. The write overrides below make every other
    // print flush as well.
    super(out, true);
  }

  @Override
  public void write(String s, int off, int len)
  {
    super.write(s, off, len);
    flush();
  }

  @Override
  public void write(char[] buf, int off, int len)
  {
    super.write(buf, off, len);
    flush();
  }

  @Override
  public void write(int c)
  {
    super.write(c);
    flush();
  }
}
