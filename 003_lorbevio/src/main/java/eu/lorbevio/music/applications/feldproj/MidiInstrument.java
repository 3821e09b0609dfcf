/*
 * Holds one MIDI instrument setting: a name, a program number, a velocity and three pairs of low
 * and high key numbers, plus a set of presets as static fields. The copying constructor reads
 * another preset's limit arrays, so a preset built from another must be declared after it.
 */
package eu.lorbevio.music.applications.feldproj;

import eu.lorbevio.music.entities.FunctionalPitch;

import static eu.lorbevio.music.entities.Keyboard.keyNumber;
import static eu.lorbevio.music.entities.OctaveRegister.*;
import static eu.lorbevio.music.entities.WhiteKeyModOctave.*;
import static eu.lorbevio.music.midi.Routing.checkParameterValue;

public class MidiInstrument
{
  /**
   * Velocity values: lowDynamic for the ordinary presets, the smaller lowerDynamic for the
   * harmonic ones.
   */
  public final static int lowDynamic = 30;
  public final static int lowerDynamic = 20;

  /**
   * Index k of lowLimit and highLimit holds the k-th low/high pair passed to the constructor; all
   * three pairs are always set.
   */
  final int[] lowLimit  = new int[3];
  final int[] highLimit = new int[3];

  final String name;
  final int program, velocity;

  /**
   * Program and velocity are passed to checkParameterValue before any field is set. The six limits
   * are stored in pair order: low1 and high1 go to index 0, and so on.
   */
  public MidiInstrument (String name, int program, int velocity
                         , int low1, int high1
                         , int low2, int high2
                         , int low3, int high3
                         )
  {
    checkParameterValue(velocity,"velocity in MidiInstrument");
    checkParameterValue(program,"program in MidiInstrument");
    this.name = name;
    this.program = program;
    this.velocity = velocity;
    lowLimit[0] = low1;
    lowLimit[1] = low2;
    lowLimit[2] = low3;
    highLimit[0] = high1;
    highLimit[1] = high2;
    highLimit[2] = high3;
  }

  /**
   * Takes the name, program and velocity anew and copies the six limit values out of preset. The
   * preset must be non-null and already initialized, because its arrays are read here.
   */
  public MidiInstrument
  ( String name, int program, int velocity
  , MidiInstrument preset
  )
  {
    this ( name, program, velocity
           , preset.lowLimit[0]
           , preset.highLimit[0]
           , preset.lowLimit[1]
           , preset.highLimit[1]
           , preset.lowLimit[2]
           , preset.highLimit[2]
           );
  }

  /**
   * Each limit is a keyboard key number computed by keyNumber from a FunctionalPitch of an octave
   * register, a white key and a third integer of -1, 0 or +1.
   */
  public static final MidiInstrument std_flute = new MidiInstrument
    ("std_flute", 73, lowDynamic
     , keyNumber(new FunctionalPitch(kl, b_h, 0))
     , keyNumber(new FunctionalPitch(_1, g, 0))
     , keyNumber(new FunctionalPitch(_2, e, -1))
     , keyNumber(new FunctionalPitch(_2, b_h, +1))
     , keyNumber(new FunctionalPitch(_3, e, -1))
     , keyNumber(new FunctionalPitch(_3, b_h, 0))
    );

  public static final MidiInstrument std_trumpet = new MidiInstrument
    ("std_trumpet", 56, lowDynamic
     , keyNumber(new FunctionalPitch(kl, e, 0))
     , keyNumber(new FunctionalPitch(_1, c, 0))
     , keyNumber(new FunctionalPitch(_1, e, -1))
     , keyNumber(new FunctionalPitch(_2, c, +1))
     , keyNumber(new FunctionalPitch(_2, f, 0))
     , keyNumber(new FunctionalPitch(_3, c, 0))
    );

  public static final MidiInstrument std_violin = new MidiInstrument
    ("std_violin", 40, lowDynamic
     , keyNumber(new FunctionalPitch(kl, g, 0))
     , keyNumber(new FunctionalPitch(_1, f, +1))
     , keyNumber(new FunctionalPitch(_2, c, 0))
     , keyNumber(new FunctionalPitch(_2, b_h, -1))
     , keyNumber(new FunctionalPitch(_3, e, -1))
     , keyNumber(new FunctionalPitch(_4, c, 0))
     );

  /**
   * The pizzicato presets reuse the limits of their bowed counterpart declared above them;
   * declaring them first would make class initialization read a null preset.
   */
  public static final MidiInstrument std_violin_pizz = new MidiInstrument
    ("std_violin_pizz", 45, lowDynamic
     , std_violin
     );

  public static final MidiInstrument std_violin_harmonic = new MidiInstrument
    ("std_violin_harmonic", 40, lowerDynamic
     , keyNumber(new FunctionalPitch(_1, g, 0))
     , keyNumber(new FunctionalPitch(_2, d, +1))
     , keyNumber(new FunctionalPitch(_2, a, 0))
     , keyNumber(new FunctionalPitch(_3, e, -1))
     , keyNumber(new FunctionalPitch(_3, b_h, 0))
     , keyNumber(new FunctionalPitch(_4, f, +1))
     );

  public static final MidiInstrument std_violoncello = new MidiInstrument
    ("std_violoncello", 48, lowDynamic
     , keyNumber(new FunctionalPitch(gr, c, 0))
     , keyNumber(new FunctionalPitch(kl, c, 0))
     , keyNumber(new FunctionalPitch(kl, g, -1))
     , keyNumber(new FunctionalPitch(_1, g, +1))
     , keyNumber(new FunctionalPitch(_2, d, -1))
     , keyNumber(new FunctionalPitch(_2, a, 0))
     );

  public static final MidiInstrument std_violoncello_pizz = new MidiInstrument
    ("std_violoncello_pizz", 45, lowDynamic
     , std_violoncello
     );

  /**
   * Differs from std_violoncello only in its velocity, lowerDynamic, and in the third argument of
   * its fifth limit.
   */
  public static final MidiInstrument std_violoncello_harmonic = new MidiInstrument
    ("std_violoncello_harmonic", 48, lowerDynamic
     , keyNumber(new FunctionalPitch(gr, c, 0))
     , keyNumber(new FunctionalPitch(kl, c, 0))
     , keyNumber(new FunctionalPitch(kl, g, -1))
     , keyNumber(new FunctionalPitch(_1, g, +1))
     , keyNumber(new FunctionalPitch(_2, d, 0))
     , keyNumber(new FunctionalPitch(_2, a, 0))
     );

  /**
   * The two piano presets share program 0 and differ only in their limits.
   */
  public static final MidiInstrument std_piano_integrated = new MidiInstrument
    ("std_piano_integrated", 0, lowDynamic
     , keyNumber(new FunctionalPitch(gr, c, 0))
     , keyNumber(new FunctionalPitch(kl, f, 0))
     , keyNumber(new FunctionalPitch(_1, c, 0))
     , keyNumber(new FunctionalPitch(_2, g, +1))
     , keyNumber(new FunctionalPitch(_3, c, 0))
     , keyNumber(new FunctionalPitch(_4, c, 0))
     );

  public static final MidiInstrument std_piano_wide = new MidiInstrument
    ("std_piano_wide", 0, lowDynamic
     , keyNumber(new FunctionalPitch(kt, c, 0))
     , keyNumber(new FunctionalPitch(kl, c, 0))
     , keyNumber(new FunctionalPitch(_1, c, 0))
     , keyNumber(new FunctionalPitch(_3, c, +1))
     , keyNumber(new FunctionalPitch(_4, c, 0))
     , keyNumber(new FunctionalPitch(_5, c, 0))
     );

}
