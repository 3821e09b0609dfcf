package eu.lorbevio.tools.d2d2.model;

/** What a definition becomes in the XML result. */
public enum XmlKind {
  /** an element with the definition's tag */
  element
}
