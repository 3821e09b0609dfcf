/*
 * Builds the one typed DTD object for this package's element vocabulary and acts as the factory
 * for its typed documents. Class initialization creates the message store first and then the dtd
 * instance. The dtd constructor hands that store to TypedDTD and names the content model of each
 * element. Messages gathered while initializing stay in the store until
 * drainInitializationMessages is called. Callers then get documents rooted at one of several
 * element types through createDocument_* overloads, which build the matching Document_* object
 * from an existing element, a W3C DOM document, a SAX event stream or a byte stream. getDocumentId
 * and getInterfaceInfo override TypedDTD to report the document identifier and the companion
 * classes of this vocabulary.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.MessageStore;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

/**
 * 
 * This class represents a DTD and provides the user interface to the elements defined in it.
 *
 */
@User
public final class DTD extends TypedDTD
{
    /**
     * Collects the messages produced while initializing the DTD.
     */
    private static final MessageStore<SimpleMessage> mstore = new MessageStore<>();

    /**
     * Passes all messages collected during initialization to the given receiver.
     * 
     * The messages are drained from the internal message store during this call. Any further call will report new
     * messages only (if there are any).
     * 
     * @param receiver the receiver of the drained messages
     */
    @User
    public static void drainInitializationMessages( //
            MessageReceiver<? super SimpleMessage> receiver)
    {
        // Calling this static method triggers class initialization if it has not yet run. That
        // runs the dtd initializer and its constructor before the drain, so a first call made
        // before anyone touched dtd still sees what construction reported.
        mstore.drainTo(receiver);
    }

    /**
     * 
     * The only instance of this class.
     * 
     */
    public static final DTD dtd = new DTD();

    /**
     * Instances are private to force use of the singleton instance {@link #dtd}.
     */
    private DTD()
    {
        // The super call must come first, and mstore can be passed here only because its static
        // initializer stands above the one for dtd. Java initializes static fields in text order,
        // so if dtd were declared first, this call would receive null.
        super(mstore);
        // Each call names one element type for the inherited implementContentModel. Because this
        // sits in the private constructor that runs once per class load, the whole list is
        // processed before the dtd field is assigned.
        implementContentModel("file");
        implementContentModel("isolatedDecl");
        implementContentModel("isolatedDecls");
        implementContentModel("isolatedStmt");
        implementContentModel("isolatedStmts");
        implementContentModel("isolatedExpr");
        implementContentModel("isolatedType");
        implementContentModel("isolatedCases");
        implementContentModel("packageDecl");
        implementContentModel("importDecl");
        implementContentModel("decl");
        implementContentModel("metaComment");
        implementContentModel("modifiers");
        implementContentModel("classDeclarator");
        implementContentModel("interfaceDeclarator");
        implementContentModel("enumDeclarator");
        implementContentModel("blockDeclarator");
        implementContentModel("extendsClause");
        implementContentModel("implementsClause");
        implementContentModel("superClause");
        implementContentModel("classBody");
        implementContentModel("enumBody");
        implementContentModel("enumConstant");
        implementContentModel("type");
        implementContentModel("classTypeGeneric");
        implementContentModel("typeTerm");
        implementContentModel("metaType");
        implementContentModel("genericAbstraction");
        implementContentModel("genericVariable");
        implementContentModel("genericInstantiation");
        implementContentModel("genericType");
        implementContentModel("genericWildcard");
        implementContentModel("genericUpperBound");
        implementContentModel("genericLowerBound");
        implementContentModel("memberDeclarator");
        implementContentModel("varsDeclarator");
        implementContentModel("varDeclarator");
        implementContentModel("plainInitializer");
        implementContentModel("arrayDeclarator");
        implementContentModel("methodDeclarator");
        implementContentModel("defaultDecl");
        implementContentModel("parametersDecl");
        implementContentModel("parameterDecl");
        implementContentModel("throwsDecl");
        implementContentModel("blockStmt");
        implementContentModel("block");
        implementContentModel("exprStmt");
        implementContentModel("labelStmt");
        implementContentModel("breakStmt");
        implementContentModel("continueStmt");
        implementContentModel("returnStmt");
        implementContentModel("throwStmt");
        implementContentModel("tryStmt");
        implementContentModel("catchClause");
        implementContentModel("finallyClause");
        implementContentModel("synchronizedStmt");
        implementContentModel("ifStmt");
        implementContentModel("whileStmt");
        implementContentModel("doStmt");
        implementContentModel("switchStmt");
        implementContentModel("switchBlock");
        implementContentModel("switchCases");
        implementContentModel("switchCase");
        implementContentModel("forStmt");
        implementContentModel("forLoopBounds");
        implementContentModel("forInitDecl");
        implementContentModel("forExprs");
        implementContentModel("forIteratorBounds");
        implementContentModel("assertStmt");
        implementContentModel("declStmt");
        implementContentModel("metaStmt");
        implementContentModel("assExpr");
        implementContentModel("condExpr");
        implementContentModel("sorExpr");
        implementContentModel("sandExpr");
        implementContentModel("orExpr");
        implementContentModel("xorExpr");
        implementContentModel("andExpr");
        implementContentModel("eqExpr");
        implementContentModel("relExpr");
        implementContentModel("shiftExpr");
        implementContentModel("shiftTail");
        implementContentModel("addExpr");
        implementContentModel("multExpr");
        implementContentModel("prefixExpr");
        implementContentModel("castOp");
        implementContentModel("postfixExpr");
        implementContentModel("primaryExpr");
        implementContentModel("methodApply");
        implementContentModel("arrayAccess");
        implementContentModel("memberSelector");
        implementContentModel("newSelector");
        implementContentModel("nameExpr");
        implementContentModel("parenExpr");
        implementContentModel("newExpr");
        implementContentModel("newExprConstructor");
        implementContentModel("newExprArrayDim");
        implementContentModel("newExprArrayInit");
        implementContentModel("arrayInitializer");
        implementContentModel("typeLiteral");
        implementContentModel("parameters");
        implementContentModel("metaExpr");
        implementContentModel("annotation");
        implementContentModel("annotationExplicitParameters");
        implementContentModel("annotationExplicitParameter");
        implementContentModel("annotationSingleParameter");
        implementContentModel("annotationValue");
        implementContentModel("metaAnnotationValue");
        implementContentModel("annotationArrayInitializer");
        implementContentModel("identifier");
    }

    @Override
    public XMLDocumentIdentifier getDocumentId()
    {
        // There is no DTD file, so written documents carry no DOCTYPE (one naming a file that is
        // not there would not read again). A new identifier object is built on every call.
        return new XMLDocumentIdentifier(null, null);
    }
    
    /**
     * Wraps an element that was already built in code, so no parsing takes place and no Extension
     * is involved. This is the only overload in the group that declares no checked exception.
     */
    public Document_file createDocument_file(
            eu.lorbevio.tools.metajava.tdom.Element_file element_file)
    {
        return new Document_file(element_file);
    }
    
    /**
     * Builds from a W3C DOM tree that has already been parsed. The extension goes to the document
     * constructor unchanged, and TDOMException from that constructor propagates to the caller.
     */
    public Document_file createDocument_file(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_file(document, extension);
    }
    
    /**
     * Builds from SAX events instead of a DOM tree, which suits input that arrives as a stream of
     * callbacks. The extension is passed through as given.
     */
    public Document_file createDocument_file(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_file(events, extension);
    }
    
    /**
     * Convenience form that forwards to the two-argument overload with a null extension. Both
     * routes therefore end in the same document constructor.
     */
    public Document_file createDocument_file(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_file(events, null);
    }
    
    /**
     * Builds from the byte encoding. This is the only path in the group that also declares
     * IOException, because the document reads the stream itself.
     */
    public Document_file createDocument_file(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_file(inputStream, extension);
    }
    
    /**
     * The isolatedDecl group repeats the file pattern: element, DOM, SAX with and without an
     * extension, and byte stream. Every method returns a new document and keeps nothing in this
     * singleton.
     */
    public Document_isolatedDecl createDocument_isolatedDecl(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedDecl element_isolatedDecl)
    {
        return new Document_isolatedDecl(element_isolatedDecl);
    }
    
    public Document_isolatedDecl createDocument_isolatedDecl(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedDecl(document, extension);
    }
    
    public Document_isolatedDecl createDocument_isolatedDecl(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedDecl(events, extension);
    }
    
    public Document_isolatedDecl createDocument_isolatedDecl(
            SAXEventStream events)
            throws TDOMException
    {
        // As in the file group, a missing extension is expressed by passing null to the
        // two-argument SAX overload. It is not a separate construction path.
        return createDocument_isolatedDecl(events, null);
    }
    
    public Document_isolatedDecl createDocument_isolatedDecl(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedDecl(inputStream, extension);
    }
    
    /**
     * The isolatedDecls group follows the same five shapes, differing only in the element type
     * that becomes the root.
     */
    public Document_isolatedDecls createDocument_isolatedDecls(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedDecls element_isolatedDecls)
    {
        return new Document_isolatedDecls(element_isolatedDecls);
    }
    
    public Document_isolatedDecls createDocument_isolatedDecls(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedDecls(document, extension);
    }
    
    public Document_isolatedDecls createDocument_isolatedDecls(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedDecls(events, extension);
    }
    
    public Document_isolatedDecls createDocument_isolatedDecls(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedDecls(events, null);
    }
    
    public Document_isolatedDecls createDocument_isolatedDecls(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedDecls(inputStream, extension);
    }
    
    /**
     * The isolatedStmt group has the same structure. Each overload instantiates
     * Document_isolatedStmt directly, except the one-argument SAX form, which delegates.
     */
    public Document_isolatedStmt createDocument_isolatedStmt(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedStmt element_isolatedStmt)
    {
        return new Document_isolatedStmt(element_isolatedStmt);
    }
    
    public Document_isolatedStmt createDocument_isolatedStmt(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedStmt(document, extension);
    }
    
    public Document_isolatedStmt createDocument_isolatedStmt(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedStmt(events, extension);
    }
    
    public Document_isolatedStmt createDocument_isolatedStmt(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedStmt(events, null);
    }
    
    public Document_isolatedStmt createDocument_isolatedStmt(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedStmt(inputStream, extension);
    }
    
    /**
     * Same pattern for isolatedStmts documents.
     */
    public Document_isolatedStmts createDocument_isolatedStmts(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedStmts element_isolatedStmts)
    {
        return new Document_isolatedStmts(element_isolatedStmts);
    }
    
    public Document_isolatedStmts createDocument_isolatedStmts(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedStmts(document, extension);
    }
    
    public Document_isolatedStmts createDocument_isolatedStmts(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedStmts(events, extension);
    }
    
    public Document_isolatedStmts createDocument_isolatedStmts(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedStmts(events, null);
    }
    
    public Document_isolatedStmts createDocument_isolatedStmts(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedStmts(inputStream, extension);
    }
    
    /**
     * Same pattern for isolatedExpr documents.
     */
    public Document_isolatedExpr createDocument_isolatedExpr(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedExpr element_isolatedExpr)
    {
        return new Document_isolatedExpr(element_isolatedExpr);
    }
    
    public Document_isolatedExpr createDocument_isolatedExpr(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedExpr(document, extension);
    }
    
    public Document_isolatedExpr createDocument_isolatedExpr(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedExpr(events, extension);
    }
    
    public Document_isolatedExpr createDocument_isolatedExpr(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedExpr(events, null);
    }
    
    public Document_isolatedExpr createDocument_isolatedExpr(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedExpr(inputStream, extension);
    }
    
    /**
     * Same pattern for isolatedType documents.
     */
    public Document_isolatedType createDocument_isolatedType(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedType element_isolatedType)
    {
        return new Document_isolatedType(element_isolatedType);
    }
    
    public Document_isolatedType createDocument_isolatedType(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedType(document, extension);
    }
    
    public Document_isolatedType createDocument_isolatedType(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedType(events, extension);
    }
    
    public Document_isolatedType createDocument_isolatedType(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedType(events, null);
    }
    
    public Document_isolatedType createDocument_isolatedType(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedType(inputStream, extension);
    }
    
    /**
     * Same pattern for isolatedCases documents, which closes the run of isolated* root types.
     */
    public Document_isolatedCases createDocument_isolatedCases(
            eu.lorbevio.tools.metajava.tdom.Element_isolatedCases element_isolatedCases)
    {
        return new Document_isolatedCases(element_isolatedCases);
    }
    
    public Document_isolatedCases createDocument_isolatedCases(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedCases(document, extension);
    }
    
    public Document_isolatedCases createDocument_isolatedCases(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_isolatedCases(events, extension);
    }
    
    public Document_isolatedCases createDocument_isolatedCases(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_isolatedCases(events, null);
    }
    
    public Document_isolatedCases createDocument_isolatedCases(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_isolatedCases(inputStream, extension);
    }
    
    /**
     * Document_declStmt's element constructor stores checkStrict("/", element) as its root. The
     * element is therefore checked at the root path before the document holds it.
     */
    public Document_declStmt createDocument_declStmt(
            eu.lorbevio.tools.metajava.tdom.Element_declStmt element_declStmt)
    {
        return new Document_declStmt(element_declStmt);
    }
    
    /**
     * Document_declStmt's DOM constructor passes document.getDocumentElement() to
     * Element_declStmt.parse, with the extension and a null third argument. Parsing starts at the
     * DOM root element.
     */
    public Document_declStmt createDocument_declStmt(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_declStmt(document, extension);
    }
    
    /**
     * Document_declStmt's SAX and DOM constructors have no access modifier, so code outside this
     * package can only reach those paths through these factory methods.
     */
    public Document_declStmt createDocument_declStmt(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_declStmt(events, extension);
    }
    
    public Document_declStmt createDocument_declStmt(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_declStmt(events, null);
    }
    
    public Document_declStmt createDocument_declStmt(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        // Document_declStmt calls the inherited decode(inputStream, extension) in its constructor.
        // It also overrides the protected decode(DecodingInputStream, Extension) hook to return
        // Element_declStmt.decode, which ties the byte form to this root type.
        return new Document_declStmt(inputStream, extension);
    }
    
    /**
     * Document_annotation's element and InputStream constructors are public. For those two inputs,
     * calling the factory or the constructor directly gives the same result.
     */
    public Document_annotation createDocument_annotation(
            eu.lorbevio.tools.metajava.tdom.Element_annotation element_annotation)
    {
        return new Document_annotation(element_annotation);
    }
    
    public Document_annotation createDocument_annotation(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_annotation(document, extension);
    }
    
    /**
     * Document_annotation(SAXEventStream, Extension) sets its root to
     * Element_annotation.parse(events, extension, null). A failure in that call surfaces here as
     * TDOMException.
     */
    public Document_annotation createDocument_annotation(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_annotation(events, extension);
    }
    
    public Document_annotation createDocument_annotation(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_annotation(events, null);
    }
    
    public Document_annotation createDocument_annotation(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_annotation(inputStream, extension);
    }
    
    /**
     * The expr group builds Document_expr, whose constructors follow the same scheme: checkStrict
     * at "/" for an element, Element_expr.parse for DOM and SAX input, and decode for bytes.
     */
    public Document_expr createDocument_expr(
            eu.lorbevio.tools.metajava.tdom.Element_expr element_expr)
    {
        return new Document_expr(element_expr);
    }
    
    public Document_expr createDocument_expr(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_expr(document, extension);
    }
    
    public Document_expr createDocument_expr(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_expr(events, extension);
    }
    
    public Document_expr createDocument_expr(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_expr(events, null);
    }
    
    public Document_expr createDocument_expr(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_expr(inputStream, extension);
    }
    
    /**
     * The stmt group is the last set of document factories and has the same five shapes as the
     * others.
     */
    public Document_stmt createDocument_stmt(
            eu.lorbevio.tools.metajava.tdom.Element_stmt element_stmt)
    {
        return new Document_stmt(element_stmt);
    }
    
    public Document_stmt createDocument_stmt(
            org.w3c.dom.Document document,
            Extension extension)
            throws TDOMException
    {
        return new Document_stmt(document, extension);
    }
    
    public Document_stmt createDocument_stmt(
            SAXEventStream events,
            Extension extension)
            throws TDOMException
    {
        return new Document_stmt(events, extension);
    }
    
    public Document_stmt createDocument_stmt(
            SAXEventStream events)
            throws TDOMException
    {
        return createDocument_stmt(events, null);
    }
    
    public Document_stmt createDocument_stmt(
            java.io.InputStream inputStream,
            Extension extension)
            throws IOException, TDOMException
    {
        return new Document_stmt(inputStream, extension);
    }
    
    /**
     * Returns a new DTDInfo on every call. It bundles the element interface info from Element with
     * the class objects of the vocabulary's Extension, BaseMatcher, Visitor and Dumper types.
     */
    @Override
    public final TypedDTD.DTDInfo getInterfaceInfo()
    {
      // Element.getInterfaceInfo() is evaluated on each call, and nothing is cached in this
      // singleton.
      return new TypedDTD.DTDInfo( Element.getInterfaceInfo(),
                          Extension.class, BaseMatcher.class, Visitor.class,
                          Dumper.class );
    }
}
