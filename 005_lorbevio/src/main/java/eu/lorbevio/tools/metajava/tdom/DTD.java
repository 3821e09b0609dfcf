/*
 * Describes a typed document grammar for a Java syntax tree and serves as the entry point for
 * building typed documents from it. One instance is created eagerly in a static field. Its
 * constructor hands a static message store to the TypedDTD base and then registers element content
 * models by name. Whatever collects in that store is later emptied through
 * drainInitializationMessages. The ROOTS section offers a group of factory overloads for each
 * element kind allowed as a document root, each group wrapping a typed element, a DOM tree, a SAX
 * event stream or an encoded binary stream into the matching Document subclass.
 */
package eu.lorbevio.tools.metajava.tdom;

/**
 * Final with a private constructor, so DTD.dtd is the only instance and every factory below is
 * reached through it.
 */
@eu.lorbevio.tools.tdom.doclet.User
public final class DTD
    extends eu.lorbevio.tools.tdom.runtime.TypedDTD
{
    /**
     * Must stay declared above the dtd field: static initializers run in textual order, so if dtd
     * were initialized first the constructor would pass a still-null store to super. Being static,
     * it is reachable from drainInitializationMessages without going through the instance.
     */
    private final static eu.lorbevio.tools.message.MessageStore<eu.lorbevio.tools.message.SimpleMessage> mstore = new eu.lorbevio.tools.message.MessageStore<eu.lorbevio.tools.message.SimpleMessage>();

    /**
     * Runs exactly once, while the class is being initialized and dtd is assigned; no other code
     * can call it.
     */
    private DTD()
    {
        // Java requires super first, so the base class already holds the store when the first
        // implementContentModel call below runs.
        super(mstore);
        // Each element kind is named by a plain string, one call apiece, so a misspelled or
        // omitted name is not caught at compile time against the Element_ classes.
        implementContentModel("fullLambdaParams");
        implementContentModel("classTypeGeneric");
        implementContentModel("isolatedType");
        implementContentModel("exprStmt");
        implementContentModel("varsDeclarator");
        implementContentModel("methodApply");
        implementContentModel("doStmt");
        implementContentModel("continueStmt");
        implementContentModel("enumDeclarator");
        implementContentModel("sandExpr");
        implementContentModel("typeLiteral");
        implementContentModel("interfaceDeclarator");
        implementContentModel("throwsDecl");
        implementContentModel("arrayDeclarator");
        implementContentModel("packageDecl");
        implementContentModel("genericType");
        implementContentModel("newExpr");
        implementContentModel("declStmt");
        implementContentModel("metaStmt");
        implementContentModel("metaAnnotationValue");
        implementContentModel("switchStmt");
        implementContentModel("isolatedCases");
        implementContentModel("lambdaExpr");
        implementContentModel("classBody");
        implementContentModel("annotation");
        implementContentModel("newSelector");
        implementContentModel("eqExpr");
        implementContentModel("ifStmt");
        implementContentModel("annotationExplicitParameter");
        implementContentModel("forInitDecl");
        implementContentModel("decl");
        implementContentModel("genericInstantiation");
        implementContentModel("varDeclarator");
        implementContentModel("metaExpr");
        implementContentModel("methodDeclarator");
        implementContentModel("memberDeclarator");
        implementContentModel("isolatedDecl");
        implementContentModel("assertStmt");
        implementContentModel("nameExpr");
        implementContentModel("genericLowerBound");
        implementContentModel("annotationSingleParameter");
        implementContentModel("arrayAccess");
        implementContentModel("arrayInitializer");
        implementContentModel("genericAbstraction");
        implementContentModel("parameterDecl");
        implementContentModel("returnStmt");
        implementContentModel("shiftExpr");
        implementContentModel("parameters");
        implementContentModel("newExprConstructor");
        implementContentModel("enumBody");
        implementContentModel("modifiers");
        implementContentModel("forIteratorBounds");
        implementContentModel("plainInitializer");
        implementContentModel("shiftTail");
        implementContentModel("relExpr");
        implementContentModel("throwStmt");
        implementContentModel("switchBlock");
        implementContentModel("isolatedStmts");
        implementContentModel("newExprArrayInit");
        implementContentModel("andExpr");
        implementContentModel("condExpr");
        implementContentModel("type");
        implementContentModel("metaComment");
        implementContentModel("block");
        implementContentModel("labelStmt");
        implementContentModel("identifier");
        implementContentModel("whileStmt");
        implementContentModel("parametersDecl");
        implementContentModel("switchCases");
        implementContentModel("memberSelector");
        implementContentModel("importDecl");
        implementContentModel("xorExpr");
        implementContentModel("parenExpr");
        implementContentModel("simpleLambdaParams");
        implementContentModel("catchClause");
        implementContentModel("file");
        implementContentModel("primaryExpr");
        implementContentModel("genericWildcard");
        implementContentModel("postfixExpr");
        implementContentModel("isolatedExpr");
        implementContentModel("defaultDecl");
        implementContentModel("genericUpperBound");
        implementContentModel("newExprArrayDim");
        implementContentModel("implementsClause");
        implementContentModel("synchronizedStmt");
        implementContentModel("typeTerm");
        implementContentModel("isolatedStmt");
        implementContentModel("annotationArrayInitializer");
        implementContentModel("isolatedDecls");
        implementContentModel("classDeclarator");
        implementContentModel("tryStmt");
        implementContentModel("annotationValue");
        implementContentModel("genericVariable");
        implementContentModel("sorExpr");
        implementContentModel("finallyClause");
        implementContentModel("forStmt");
        implementContentModel("orExpr");
        implementContentModel("multExpr");
        implementContentModel("prefixExpr");
        implementContentModel("addExpr");
        implementContentModel("extendsClause");
        implementContentModel("breakStmt");
        implementContentModel("switchCase");
        implementContentModel("blockDeclarator");
        implementContentModel("superClause");
        implementContentModel("forExprs");
        implementContentModel("enumConstant");
        implementContentModel("blockStmt");
        implementContentModel("methodReference");
        implementContentModel("metaType");
        implementContentModel("forLoopBounds");
        implementContentModel("simpleLambdaParam");
        implementContentModel("assExpr");
        implementContentModel("castOp");
        // The constructor ends with this last registration and keeps no further state of its own.
        implementContentModel("annotationExplicitParameters");
    }

    /**
     * Eagerly built singleton: the first use of DTD, including a static call such as
     * drainInitializationMessages, triggers class initialization and so runs the whole
     * registration list once.
     */
    public final static DTD dtd = new DTD();

    /**
     * Because calling this static method initializes DTD first, the constructor has already run by
     * the time the store is drained, so whatever building dtd put into the store is available
     * here.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static void drainInitializationMessages(eu.lorbevio.tools.message.MessageReceiver<? super eu.lorbevio.tools.message.SimpleMessage> receiver)
    {
        // The receiver is bounded by ? super SimpleMessage, so a receiver written for any
        // supertype of SimpleMessage is accepted.
        mstore.drainTo(receiver);
    }

    @Override
    public eu.lorbevio.tools.message.XMLDocumentIdentifier getDocumentId()
    {
        // A new identifier object is built on each call rather than cached; the first argument is
        // passed as null and the second is the grammar's file name.
        return new eu.lorbevio.tools.message.XMLDocumentIdentifier(null, "JavaParser.dtd");
    }

    // =================================================
    // ROOTS
    // =================================================

    public Document_isolatedType createDocument_isolatedType(Element_isolatedType root)
    {
        // Each root kind below gets the same five overloads: from a typed element, a DOM document,
        // a SAX stream with or without an Extension, and an encoded InputStream. This first one
        // only wraps an element the caller already built; it declares no checked exception, so any
        // check of the element happens inside the Document constructor.
        return new Document_isolatedType(root);
    }

    public Document_isolatedType createDocument_isolatedType(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // The DOM-based Document constructors are package-private, so code outside this package
        // reaches them only through factories like this one.
        return new Document_isolatedType(doc, extension);
    }

    public Document_isolatedType createDocument_isolatedType(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // The extension argument is handed to the Document constructor unchanged.
        return new Document_isolatedType(stream, extension);
    }

    public Document_isolatedType createDocument_isolatedType(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // Convenience form that delegates to the two-argument overload with a null Extension; only
        // the SAX variant has such a shortcut, while the DOM and InputStream variants always take
        // the extension explicitly.
        return createDocument_isolatedType(stream, null);
    }

    public Document_isolatedType createDocument_isolatedType(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // Reads the encoded binary form rather than XML, and it is the only factory in each group
        // that can also throw IOException from the underlying stream.
        return new Document_isolatedType(eos, extension);
    }

    public Document_declStmt createDocument_declStmt(Element_declStmt root)
    {
        // Document_declStmt runs checkStrict on this element at path "/" before keeping it as
        // root, and the resulting document reports tag index 95.
        return new Document_declStmt(root);
    }

    public Document_declStmt createDocument_declStmt(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Only doc.getDocumentElement() is parsed; nothing else in the DOM Document is read by the
        // constructor.
        return new Document_declStmt(doc, extension);
    }

    public Document_declStmt createDocument_declStmt(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // After parsing the root, the constructor requires the stream to be at end of document and
        // otherwise throws TdomXmlException with the stream's location, so a stream holding more
        // than one document is rejected. Ethereals left after the root are added to the document's
        // trailing ethereals, and only when there are any.
        return new Document_declStmt(stream, extension);
    }

    public Document_declStmt createDocument_declStmt(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // The null Extension passed here reaches Element_declStmt.parse unchanged through the
        // two-argument constructor.
        return createDocument_declStmt(stream, null);
    }

    public Document_declStmt createDocument_declStmt(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // The Document constructor rewraps any TdomAttributeException raised while decoding as an
        // unchecked RuntimeException, which is why that exception is not declared here.
        return new Document_declStmt(eos, extension);
    }

    public Document_isolatedCases createDocument_isolatedCases(Element_isolatedCases root)
    {
        // Same pattern for isolatedCases; like every element-based factory in this class it
        // declares no checked exception.
        return new Document_isolatedCases(root);
    }

    public Document_isolatedCases createDocument_isolatedCases(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedCases(doc, extension);
    }

    public Document_isolatedCases createDocument_isolatedCases(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedCases(stream, extension);
    }

    public Document_isolatedCases createDocument_isolatedCases(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_isolatedCases(stream, null);
    }

    public Document_isolatedCases createDocument_isolatedCases(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedCases(eos, extension);
    }

    public Document_annotation createDocument_annotation(Element_annotation root)
    {
        // Document_annotation keeps this element as root and reports tag index 179; when encoded
        // it writes the base class's part via super.encode, then the root element, then nothing
        // more from its empty encode(writer).
        return new Document_annotation(root);
    }

    public Document_annotation createDocument_annotation(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_annotation(doc, extension);
    }

    public Document_annotation createDocument_annotation(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // A document built from a stream can carry trailing ethereals found after the root
        // element.
        return new Document_annotation(stream, extension);
    }

    public Document_annotation createDocument_annotation(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_annotation(stream, null);
    }

    public Document_annotation createDocument_annotation(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // Decoding reads the root through Element_annotation.decode, mirroring how encode writes
        // the root through the element's own encode.
        return new Document_annotation(eos, extension);
    }

    public Document_isolatedDecl createDocument_isolatedDecl(Element_isolatedDecl root)
    {
        // The isolatedDecl overloads differ only in input form, and each returns a freshly
        // constructed Document rather than a shared one.
        return new Document_isolatedDecl(root);
    }

    public Document_isolatedDecl createDocument_isolatedDecl(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedDecl(doc, extension);
    }

    public Document_isolatedDecl createDocument_isolatedDecl(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedDecl(stream, extension);
    }

    public Document_isolatedDecl createDocument_isolatedDecl(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // Equivalent to calling the overload above with null passed explicitly.
        return createDocument_isolatedDecl(stream, null);
    }

    public Document_isolatedDecl createDocument_isolatedDecl(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedDecl(eos, extension);
    }

    public Document_isolatedStmts createDocument_isolatedStmts(Element_isolatedStmts root)
    {
        // Kept separate from the isolatedStmt factories further down; the two names produce
        // different Document classes.
        return new Document_isolatedStmts(root);
    }

    public Document_isolatedStmts createDocument_isolatedStmts(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedStmts(doc, extension);
    }

    public Document_isolatedStmts createDocument_isolatedStmts(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedStmts(stream, extension);
    }

    public Document_isolatedStmts createDocument_isolatedStmts(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_isolatedStmts(stream, null);
    }

    public Document_isolatedStmts createDocument_isolatedStmts(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedStmts(eos, extension);
    }

    public Document_file createDocument_file(Element_file root)
    {
        // Factories for the file root, whose element kind is also registered by name in the
        // constructor.
        return new Document_file(root);
    }

    public Document_file createDocument_file(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_file(doc, extension);
    }

    public Document_file createDocument_file(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_file(stream, extension);
    }

    public Document_file createDocument_file(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_file(stream, null);
    }

    public Document_file createDocument_file(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // The Document class decides which element decoder runs, so the stream must hold an
        // encoded document of this root kind.
        return new Document_file(eos, extension);
    }

    public Document_isolatedExpr createDocument_isolatedExpr(Element_isolatedExpr root)
    {
        return new Document_isolatedExpr(root);
    }

    public Document_isolatedExpr createDocument_isolatedExpr(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedExpr(doc, extension);
    }

    public Document_isolatedExpr createDocument_isolatedExpr(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedExpr(stream, extension);
    }

    public Document_isolatedExpr createDocument_isolatedExpr(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_isolatedExpr(stream, null);
    }

    public Document_isolatedExpr createDocument_isolatedExpr(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedExpr(eos, extension);
    }

    public Document_isolatedStmt createDocument_isolatedStmt(Element_isolatedStmt root)
    {
        return new Document_isolatedStmt(root);
    }

    public Document_isolatedStmt createDocument_isolatedStmt(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedStmt(doc, extension);
    }

    public Document_isolatedStmt createDocument_isolatedStmt(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedStmt(stream, extension);
    }

    public Document_isolatedStmt createDocument_isolatedStmt(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_isolatedStmt(stream, null);
    }

    public Document_isolatedStmt createDocument_isolatedStmt(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedStmt(eos, extension);
    }

    public Document_isolatedDecls createDocument_isolatedDecls(Element_isolatedDecls root)
    {
        return new Document_isolatedDecls(root);
    }

    public Document_isolatedDecls createDocument_isolatedDecls(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_isolatedDecls(doc, extension);
    }

    public Document_isolatedDecls createDocument_isolatedDecls(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedDecls(stream, extension);
    }

    public Document_isolatedDecls createDocument_isolatedDecls(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_isolatedDecls(stream, null);
    }

    public Document_isolatedDecls createDocument_isolatedDecls(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_isolatedDecls(eos, extension);
    }

    public Document_expr createDocument_expr(Element_expr root)
    {
        // Document_expr passes the given element through checkStrict at path "/" before it becomes
        // the root.
        return new Document_expr(root);
    }

    public Document_expr createDocument_expr(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        // Parses doc.getDocumentElement() with Element_expr.parse, giving null as the third
        // argument.
        return new Document_expr(doc, extension);
    }

    public Document_expr createDocument_expr(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // The end-of-document check and trailing-ethereal handling described for declStmt apply
        // here too.
        return new Document_expr(stream, extension);
    }

    public Document_expr createDocument_expr(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_expr(stream, null);
    }

    public Document_expr createDocument_expr(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        // Uses Document_expr's public InputStream constructor, which callers outside the package
        // can also invoke directly.
        return new Document_expr(eos, extension);
    }

    public Document_stmt createDocument_stmt(Element_stmt root)
    {
        // Factories for the stmt root, the last root kind offered here.
        return new Document_stmt(root);
    }

    public Document_stmt createDocument_stmt(org.w3c.dom.Document doc, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomAttributeException,
            eu.lorbevio.tools.tdom.runtime.TdomContentException
    {
        return new Document_stmt(doc, extension);
    }

    public Document_stmt createDocument_stmt(eu.lorbevio.tools.util2.SAXEventStream stream, Extension extension)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_stmt(stream, extension);
    }

    public Document_stmt createDocument_stmt(eu.lorbevio.tools.util2.SAXEventStream stream)
        throws
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return createDocument_stmt(stream, null);
    }

    public Document_stmt createDocument_stmt(java.io.InputStream eos, Extension extension)
        throws
            java.io.IOException,
            eu.lorbevio.tools.tdom.runtime.TdomException
    {
        return new Document_stmt(eos, extension);
    }

    @Override
    public final eu.lorbevio.tools.tdom.runtime.TypedDTD.DTDInfo getInterfaceInfo()
    {
        // Builds a new DTDInfo on each call from Element's interface info and the Class objects of
        // Extension, BaseMatcher, Visitor and Dumper.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.DTDInfo(Element.getInterfaceInfo(), Extension.class, BaseMatcher.class, Visitor.class, Dumper.class);
    }
}
