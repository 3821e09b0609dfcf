package eu.lorbevio.tools.d2d2.model;

/** How the value of an enumeration is written in the XML result. */
public enum EnumRep {
  /** the item as it was written */
  ASIS
}
