/*
 * Records how to build each listed kind of Element. Static initializers fill parseTable, which
 * maps a tag name such as "ifStmt" to a parse closure, and decodeTable, which maps an integer code
 * to a decode closure. decode reads one integer from a DecodingInputStream and hands the stream to
 * the closure in that slot, so the numbers here must match whatever wrote the stream.
 * UnmixedContent wraps plain text so that visitors and matchers can reach it. getDeepPCData walks
 * the subtree with a Visitor to collect its text, and getInterfaceInfo bundles the listed classes'
 * type information into one abstract descriptor.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract base type that fixes TypedElement's type parameters to Element and Extension and
 * declares Visitable for Visitor and Matchable for BaseMatcher. It defines neither host nor
 * identify itself, so a concrete subclass must supply them, either directly or through an
 * inherited implementation. Both constructors are package-private, so only classes in this package
 * can extend it.
 */
@SuppressWarnings("all")
@User
public abstract class Element extends TypedElement<Element, Extension> implements Visitable<Visitor>, Matchable<BaseMatcher> {

    /**
     * Maps a tag name to the closure that parses that element kind. Java runs static initializers
     * in textual order, so this map exists before the block below fills it. A name that was never
     * put here yields null from HashMap.get, so a caller must handle an unknown tag itself.
     */
    static final HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, RuntimeException>> parseTable =
                                                                                                                         new HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, RuntimeException>>();
    static {
        // Each put pairs a name with the closure returned by the matching class's static
        // getParseClosure. Calling that static method here forces the class to initialize while
        // Element is still initializing. If any of these calls throws, Element's initialization
        // fails with ExceptionInInitializerError, and every later use of Element fails with
        // NoClassDefFoundError. A repeated key would silently replace the earlier closure, because
        // HashMap.put keeps only the last value.
        parseTable.put("fullLambdaParams", Element_fullLambdaParams.getParseClosure());
        parseTable.put("preIncrOp", Element_preIncrOp.getParseClosure());
        parseTable.put("classTypeGeneric", Element_classTypeGeneric.getParseClosure());
        parseTable.put("isolatedType", Element_isolatedType.getParseClosure());
        parseTable.put("exprStmt", Element_exprStmt.getParseClosure());
        parseTable.put("varsDeclarator", Element_varsDeclarator.getParseClosure());
        parseTable.put("slashAssOp", Element_slashAssOp.getParseClosure());
        parseTable.put("methodApply", Element_methodApply.getParseClosure());
        parseTable.put("doStmt", Element_doStmt.getParseClosure());
        parseTable.put("continueStmt", Element_continueStmt.getParseClosure());
        parseTable.put("enumDeclarator", Element_enumDeclarator.getParseClosure());
        parseTable.put("charType", Element_charType.getParseClosure());
        parseTable.put("sandExpr", Element_sandExpr.getParseClosure());
        parseTable.put("typeLiteral", Element_typeLiteral.getParseClosure());
        parseTable.put("interfaceDeclarator", Element_interfaceDeclarator.getParseClosure());
        parseTable.put("throwsDecl", Element_throwsDecl.getParseClosure());
        parseTable.put("prePlusOp", Element_prePlusOp.getParseClosure());
        parseTable.put("gtRelOp", Element_gtRelOp.getParseClosure());
        parseTable.put("barAssOp", Element_barAssOp.getParseClosure());
        parseTable.put("rrrAssOp", Element_rrrAssOp.getParseClosure());
        parseTable.put("instanceofRelOp", Element_instanceofRelOp.getParseClosure());
        parseTable.put("arrayDeclarator", Element_arrayDeclarator.getParseClosure());
        parseTable.put("packageDecl", Element_packageDecl.getParseClosure());
        // As on the other lines, the key string equals the suffix of the class name, here "meta"
        // for Element_meta. A key that differs from the tag a parser looks up leaves that kind
        // unreachable by name, even though its class is registered.
        parseTable.put("meta", Element_meta.getParseClosure());
        parseTable.put("genericType", Element_genericType.getParseClosure());
        parseTable.put("newExpr", Element_newExpr.getParseClosure());
        parseTable.put("declStmt", Element_declStmt.getParseClosure());
        parseTable.put("invOp", Element_invOp.getParseClosure());
        parseTable.put("metaStmt", Element_metaStmt.getParseClosure());
        parseTable.put("leRelOp", Element_leRelOp.getParseClosure());
        parseTable.put("metaAnnotationValue", Element_metaAnnotationValue.getParseClosure());
        parseTable.put("switchStmt", Element_switchStmt.getParseClosure());
        parseTable.put("isolatedCases", Element_isolatedCases.getParseClosure());
        parseTable.put("lambdaExpr", Element_lambdaExpr.getParseClosure());
        parseTable.put("classBody", Element_classBody.getParseClosure());
        parseTable.put("plusOp", Element_plusOp.getParseClosure());
        parseTable.put("finalModifier", Element_finalModifier.getParseClosure());
        parseTable.put("annotation", Element_annotation.getParseClosure());
        parseTable.put("superLiteral", Element_superLiteral.getParseClosure());
        parseTable.put("timesOp", Element_timesOp.getParseClosure());
        parseTable.put("newSelector", Element_newSelector.getParseClosure());
        parseTable.put("eqExpr", Element_eqExpr.getParseClosure());
        parseTable.put("ifStmt", Element_ifStmt.getParseClosure());
        parseTable.put("ltRelOp", Element_ltRelOp.getParseClosure());
        parseTable.put("annotationExplicitParameter", Element_annotationExplicitParameter.getParseClosure());
        parseTable.put("numberLiteral", Element_numberLiteral.getParseClosure());
        parseTable.put("forInitDecl", Element_forInitDecl.getParseClosure());
        parseTable.put("decl", Element_decl.getParseClosure());
        parseTable.put("genericInstantiation", Element_genericInstantiation.getParseClosure());
        parseTable.put("varDeclarator", Element_varDeclarator.getParseClosure());
        parseTable.put("metaExpr", Element_metaExpr.getParseClosure());
        parseTable.put("methodDeclarator", Element_methodDeclarator.getParseClosure());
        parseTable.put("memberDeclarator", Element_memberDeclarator.getParseClosure());
        parseTable.put("isolatedDecl", Element_isolatedDecl.getParseClosure());
        parseTable.put("assertStmt", Element_assertStmt.getParseClosure());
        parseTable.put("nameExpr", Element_nameExpr.getParseClosure());
        parseTable.put("genericLowerBound", Element_genericLowerBound.getParseClosure());
        parseTable.put("annotationSingleParameter", Element_annotationSingleParameter.getParseClosure());
        parseTable.put("voidType", Element_voidType.getParseClosure());
        parseTable.put("volatileModifier", Element_volatileModifier.getParseClosure());
        parseTable.put("arrayAccess", Element_arrayAccess.getParseClosure());
        parseTable.put("arrayInitializer", Element_arrayInitializer.getParseClosure());
        parseTable.put("genericAbstraction", Element_genericAbstraction.getParseClosure());
        parseTable.put("parameterDecl", Element_parameterDecl.getParseClosure());
        parseTable.put("returnStmt", Element_returnStmt.getParseClosure());
        parseTable.put("shiftExpr", Element_shiftExpr.getParseClosure());
        parseTable.put("modOp", Element_modOp.getParseClosure());
        parseTable.put("javaId", Element_javaId.getParseClosure());
        parseTable.put("parameters", Element_parameters.getParseClosure());
        parseTable.put("doubleType", Element_doubleType.getParseClosure());
        parseTable.put("newExprConstructor", Element_newExprConstructor.getParseClosure());
        parseTable.put("shortType", Element_shortType.getParseClosure());
        parseTable.put("enumBody", Element_enumBody.getParseClosure());
        parseTable.put("placeholderName", Element_placeholderName.getParseClosure());
        parseTable.put("trueLiteral", Element_trueLiteral.getParseClosure());
        parseTable.put("eqEqOp", Element_eqEqOp.getParseClosure());
        parseTable.put("modifiers", Element_modifiers.getParseClosure());
        parseTable.put("byteType", Element_byteType.getParseClosure());
        parseTable.put("forIteratorBounds", Element_forIteratorBounds.getParseClosure());
        parseTable.put("plainInitializer", Element_plainInitializer.getParseClosure());
        parseTable.put("shiftTail", Element_shiftTail.getParseClosure());
        parseTable.put("staticModifier", Element_staticModifier.getParseClosure());
        parseTable.put("importWildcard", Element_importWildcard.getParseClosure());
        parseTable.put("relExpr", Element_relExpr.getParseClosure());
        parseTable.put("nullLiteral", Element_nullLiteral.getParseClosure());
        parseTable.put("plusAssOp", Element_plusAssOp.getParseClosure());
        parseTable.put("minusAssOp", Element_minusAssOp.getParseClosure());
        parseTable.put("charLiteral", Element_charLiteral.getParseClosure());
        parseTable.put("throwStmt", Element_throwStmt.getParseClosure());
        parseTable.put("switchBlock", Element_switchBlock.getParseClosure());
        parseTable.put("rrrShiftOp", Element_rrrShiftOp.getParseClosure());
        parseTable.put("isolatedStmts", Element_isolatedStmts.getParseClosure());
        parseTable.put("newExprArrayInit", Element_newExprArrayInit.getParseClosure());
        parseTable.put("andExpr", Element_andExpr.getParseClosure());
        parseTable.put("privateModifier", Element_privateModifier.getParseClosure());
        parseTable.put("postIncrOp", Element_postIncrOp.getParseClosure());
        parseTable.put("andAssOp", Element_andAssOp.getParseClosure());
        parseTable.put("condExpr", Element_condExpr.getParseClosure());
        parseTable.put("minusOp", Element_minusOp.getParseClosure());
        parseTable.put("type", Element_type.getParseClosure());
        parseTable.put("superSelector", Element_superSelector.getParseClosure());
        parseTable.put("falseLiteral", Element_falseLiteral.getParseClosure());
        parseTable.put("metaComment", Element_metaComment.getParseClosure());
        parseTable.put("block", Element_block.getParseClosure());
        parseTable.put("labelStmt", Element_labelStmt.getParseClosure());
        parseTable.put("identifier", Element_identifier.getParseClosure());
        parseTable.put("booleanType", Element_booleanType.getParseClosure());
        parseTable.put("whileStmt", Element_whileStmt.getParseClosure());
        parseTable.put("parametersDecl", Element_parametersDecl.getParseClosure());
        parseTable.put("stringLiteral", Element_stringLiteral.getParseClosure());
        parseTable.put("switchCases", Element_switchCases.getParseClosure());
        parseTable.put("rrAssOp", Element_rrAssOp.getParseClosure());
        parseTable.put("memberSelector", Element_memberSelector.getParseClosure());
        parseTable.put("atPrefix", Element_atPrefix.getParseClosure());
        parseTable.put("starAssOp", Element_starAssOp.getParseClosure());
        parseTable.put("publicModifier", Element_publicModifier.getParseClosure());
        parseTable.put("placeholderIndex", Element_placeholderIndex.getParseClosure());
        parseTable.put("importDecl", Element_importDecl.getParseClosure());
        parseTable.put("nativeModifier", Element_nativeModifier.getParseClosure());
        parseTable.put("xorExpr", Element_xorExpr.getParseClosure());
        parseTable.put("parenExpr", Element_parenExpr.getParseClosure());
        parseTable.put("simpleLambdaParams", Element_simpleLambdaParams.getParseClosure());
        parseTable.put("catchClause", Element_catchClause.getParseClosure());
        // "file" is registered by name here and also gets code 0 in decodeTable below. The two
        // tables are independent, so the name used for parsing and the number used for decoding
        // are kept in step only by hand.
        parseTable.put("file", Element_file.getParseClosure());
        parseTable.put("caretAssOp", Element_caretAssOp.getParseClosure());
        parseTable.put("primaryExpr", Element_primaryExpr.getParseClosure());
        parseTable.put("genericWildcard", Element_genericWildcard.getParseClosure());
        parseTable.put("postfixExpr", Element_postfixExpr.getParseClosure());
        parseTable.put("isolatedExpr", Element_isolatedExpr.getParseClosure());
        parseTable.put("percentAssOp", Element_percentAssOp.getParseClosure());
        parseTable.put("defaultDecl", Element_defaultDecl.getParseClosure());
        parseTable.put("intType", Element_intType.getParseClosure());
        parseTable.put("protectedModifier", Element_protectedModifier.getParseClosure());
        parseTable.put("strictfpModifier", Element_strictfpModifier.getParseClosure());
        parseTable.put("genericUpperBound", Element_genericUpperBound.getParseClosure());
        parseTable.put("preMinusOp", Element_preMinusOp.getParseClosure());
        parseTable.put("newExprArrayDim", Element_newExprArrayDim.getParseClosure());
        parseTable.put("implementsClause", Element_implementsClause.getParseClosure());
        parseTable.put("synchronizedStmt", Element_synchronizedStmt.getParseClosure());
        parseTable.put("typeTerm", Element_typeTerm.getParseClosure());
        parseTable.put("isolatedStmt", Element_isolatedStmt.getParseClosure());
        parseTable.put("rrShiftOp", Element_rrShiftOp.getParseClosure());
        parseTable.put("annotationArrayInitializer", Element_annotationArrayInitializer.getParseClosure());
        parseTable.put("isolatedDecls", Element_isolatedDecls.getParseClosure());
        parseTable.put("postDecrOp", Element_postDecrOp.getParseClosure());
        parseTable.put("classDeclarator", Element_classDeclarator.getParseClosure());
        parseTable.put("abstractModifier", Element_abstractModifier.getParseClosure());
        parseTable.put("eqAssOp", Element_eqAssOp.getParseClosure());
        parseTable.put("tryStmt", Element_tryStmt.getParseClosure());
        parseTable.put("transientModifier", Element_transientModifier.getParseClosure());
        parseTable.put("annotationValue", Element_annotationValue.getParseClosure());
        parseTable.put("genericVariable", Element_genericVariable.getParseClosure());
        parseTable.put("longType", Element_longType.getParseClosure());
        parseTable.put("floatType", Element_floatType.getParseClosure());
        parseTable.put("llShiftOp", Element_llShiftOp.getParseClosure());
        parseTable.put("llAssOp", Element_llAssOp.getParseClosure());
        parseTable.put("sorExpr", Element_sorExpr.getParseClosure());
        parseTable.put("classSelector", Element_classSelector.getParseClosure());
        parseTable.put("finallyClause", Element_finallyClause.getParseClosure());
        parseTable.put("forStmt", Element_forStmt.getParseClosure());
        parseTable.put("orExpr", Element_orExpr.getParseClosure());
        parseTable.put("negOp", Element_negOp.getParseClosure());
        parseTable.put("multExpr", Element_multExpr.getParseClosure());
        parseTable.put("prefixExpr", Element_prefixExpr.getParseClosure());
        parseTable.put("geRelOp", Element_geRelOp.getParseClosure());
        parseTable.put("addExpr", Element_addExpr.getParseClosure());
        parseTable.put("extendsClause", Element_extendsClause.getParseClosure());
        parseTable.put("breakStmt", Element_breakStmt.getParseClosure());
        parseTable.put("thisSelector", Element_thisSelector.getParseClosure());
        parseTable.put("arrayModifier", Element_arrayModifier.getParseClosure());
        parseTable.put("switchCase", Element_switchCase.getParseClosure());
        parseTable.put("blockDeclarator", Element_blockDeclarator.getParseClosure());
        parseTable.put("superClause", Element_superClause.getParseClosure());
        parseTable.put("neqEqOp", Element_neqEqOp.getParseClosure());
        parseTable.put("synchronizedModifier", Element_synchronizedModifier.getParseClosure());
        parseTable.put("emptyMethodBody", Element_emptyMethodBody.getParseClosure());
        parseTable.put("forExprs", Element_forExprs.getParseClosure());
        parseTable.put("enumConstant", Element_enumConstant.getParseClosure());
        parseTable.put("divOp", Element_divOp.getParseClosure());
        parseTable.put("preDecrOp", Element_preDecrOp.getParseClosure());
        parseTable.put("emptyStmt", Element_emptyStmt.getParseClosure());
        parseTable.put("ellipsis", Element_ellipsis.getParseClosure());
        parseTable.put("blockStmt", Element_blockStmt.getParseClosure());
        parseTable.put("methodReference", Element_methodReference.getParseClosure());
        parseTable.put("metaType", Element_metaType.getParseClosure());
        parseTable.put("forLoopBounds", Element_forLoopBounds.getParseClosure());
        parseTable.put("simpleLambdaParam", Element_simpleLambdaParam.getParseClosure());
        parseTable.put("assExpr", Element_assExpr.getParseClosure());
        parseTable.put("thisLiteral", Element_thisLiteral.getParseClosure());
        parseTable.put("castOp", Element_castOp.getParseClosure());
        parseTable.put("annotationExplicitParameters", Element_annotationExplicitParameters.getParseClosure());
        // From newExprArgs down to stmt, the names registered here get no slot in decodeTable, so
        // decode cannot select these classes through a stream code. Several of them, such as expr,
        // stmt and relOp, appear in getInterfaceInfo's list instead.
        parseTable.put("newExprArgs", Element_newExprArgs.getParseClosure());
        parseTable.put("builtinType", Element_builtinType.getParseClosure());
        parseTable.put("relOp", Element_relOp.getParseClosure());
        parseTable.put("literal", Element_literal.getParseClosure());
        parseTable.put("elementType", Element_elementType.getParseClosure());
        parseTable.put("lambdaParams", Element_lambdaParams.getParseClosure());
        parseTable.put("atomicExpr", Element_atomicExpr.getParseClosure());
        parseTable.put("booleanLiteral", Element_booleanLiteral.getParseClosure());
        parseTable.put("simpleModifier", Element_simpleModifier.getParseClosure());
        parseTable.put("memberDeclarator2", Element_memberDeclarator2.getParseClosure());
        parseTable.put("annotationParameters", Element_annotationParameters.getParseClosure());
        parseTable.put("methodBody", Element_methodBody.getParseClosure());
        parseTable.put("shiftOp", Element_shiftOp.getParseClosure());
        parseTable.put("declarator", Element_declarator.getParseClosure());
        parseTable.put("forInit", Element_forInit.getParseClosure());
        parseTable.put("genericArgument", Element_genericArgument.getParseClosure());
        parseTable.put("id", Element_id.getParseClosure());
        parseTable.put("prefixOp", Element_prefixOp.getParseClosure());
        parseTable.put("genericWildcardBound", Element_genericWildcardBound.getParseClosure());
        parseTable.put("initializer", Element_initializer.getParseClosure());
        parseTable.put("forBounds", Element_forBounds.getParseClosure());
        parseTable.put("eqOp", Element_eqOp.getParseClosure());
        parseTable.put("modifier", Element_modifier.getParseClosure());
        parseTable.put("multOp", Element_multOp.getParseClosure());
        parseTable.put("primaryOp", Element_primaryOp.getParseClosure());
        parseTable.put("classType", Element_classType.getParseClosure());
        parseTable.put("assOp", Element_assOp.getParseClosure());
        parseTable.put("expr", Element_expr.getParseClosure());
        parseTable.put("addOp", Element_addOp.getParseClosure());
        parseTable.put("postfixOp", Element_postfixOp.getParseClosure());
        parseTable.put("simplePrefixOp", Element_simplePrefixOp.getParseClosure());
        // The last entry. A new element kind needs a put here to be found by name. If it can also
        // appear in an encoded stream, it needs a decodeTable slot with a code that no other entry
        // uses.
        parseTable.put("stmt", Element_stmt.getParseClosure());
    }

    /**
     * Indexed by the integer code that decode reads from the stream; each slot holds the closure
     * that rebuilds one element kind. Lookup goes by list position, so ArrayList.get throws
     * IndexOutOfBoundsException for a negative code or for one at or past the list's size, rather
     * than returning null.
     */
    static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeTable =
                                                                                            new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();
    static {
        // setResizing receives the table, a code and a closure. decode later calls decodeTable.get
        // with the integer read from the stream, so the number passed here is the code that
        // selects this closure. For example, a stream carrying 100 is decoded by
        // Element_fullLambdaParams' closure.
        setResizing(decodeTable, 100, Element_fullLambdaParams.getDecodeClosure());
        // The codes come in no numeric order (100, then 142, then 46), so a slot is placed by its
        // code argument, not by the call's position in this block. Renumbering an entry makes
        // streams written with the old number decode into a different class.
        setResizing(decodeTable, 142, Element_preIncrOp.getDecodeClosure());
        setResizing(decodeTable, 46, Element_classTypeGeneric.getDecodeClosure());
        setResizing(decodeTable, 6, Element_isolatedType.getDecodeClosure());
        setResizing(decodeTable, 72, Element_exprStmt.getDecodeClosure());
        setResizing(decodeTable, 58, Element_varsDeclarator.getDecodeClosure());
        setResizing(decodeTable, 104, Element_slashAssOp.getDecodeClosure());
        setResizing(decodeTable, 153, Element_methodApply.getDecodeClosure());
        setResizing(decodeTable, 84, Element_doStmt.getDecodeClosure());
        setResizing(decodeTable, 75, Element_continueStmt.getDecodeClosure());
        setResizing(decodeTable, 17, Element_enumDeclarator.getDecodeClosure());
        setResizing(decodeTable, 39, Element_charType.getDecodeClosure());
        setResizing(decodeTable, 116, Element_sandExpr.getDecodeClosure());
        setResizing(decodeTable, 176, Element_typeLiteral.getDecodeClosure());
        setResizing(decodeTable, 15, Element_interfaceDeclarator.getDecodeClosure());
        setResizing(decodeTable, 68, Element_throwsDecl.getDecodeClosure());
        setResizing(decodeTable, 144, Element_prePlusOp.getDecodeClosure());
        setResizing(decodeTable, 125, Element_gtRelOp.getDecodeClosure());
        setResizing(decodeTable, 113, Element_barAssOp.getDecodeClosure());
        setResizing(decodeTable, 110, Element_rrrAssOp.getDecodeClosure());
        setResizing(decodeTable, 128, Element_instanceofRelOp.getDecodeClosure());
        setResizing(decodeTable, 61, Element_arrayDeclarator.getDecodeClosure());
        setResizing(decodeTable, 8, Element_packageDecl.getDecodeClosure());
        // 190 is the largest code assigned here. Across the 191 calls in this block, each code
        // from 0 through 190 appears exactly once, so no slot in that range is skipped and none is
        // assigned twice.
        setResizing(decodeTable, 190, Element_meta.getDecodeClosure());
        setResizing(decodeTable, 53, Element_genericType.getDecodeClosure());
        setResizing(decodeTable, 163, Element_newExpr.getDecodeClosure());
        setResizing(decodeTable, 95, Element_declStmt.getDecodeClosure());
        setResizing(decodeTable, 147, Element_invOp.getDecodeClosure());
        setResizing(decodeTable, 96, Element_metaStmt.getDecodeClosure());
        setResizing(decodeTable, 126, Element_leRelOp.getDecodeClosure());
        setResizing(decodeTable, 184, Element_metaAnnotationValue.getDecodeClosure());
        setResizing(decodeTable, 85, Element_switchStmt.getDecodeClosure());
        setResizing(decodeTable, 7, Element_isolatedCases.getDecodeClosure());
        setResizing(decodeTable, 97, Element_lambdaExpr.getDecodeClosure());
        setResizing(decodeTable, 22, Element_classBody.getDecodeClosure());
        setResizing(decodeTable, 135, Element_plusOp.getDecodeClosure());
        setResizing(decodeTable, 32, Element_finalModifier.getDecodeClosure());
        setResizing(decodeTable, 179, Element_annotation.getDecodeClosure());
        setResizing(decodeTable, 169, Element_superLiteral.getDecodeClosure());
        setResizing(decodeTable, 138, Element_timesOp.getDecodeClosure());
        setResizing(decodeTable, 159, Element_newSelector.getDecodeClosure());
        setResizing(decodeTable, 120, Element_eqExpr.getDecodeClosure());
        setResizing(decodeTable, 82, Element_ifStmt.getDecodeClosure());
        setResizing(decodeTable, 124, Element_ltRelOp.getDecodeClosure());
        setResizing(decodeTable, 181, Element_annotationExplicitParameter.getDecodeClosure());
        setResizing(decodeTable, 173, Element_numberLiteral.getDecodeClosure());
        setResizing(decodeTable, 91, Element_forInitDecl.getDecodeClosure());
        setResizing(decodeTable, 11, Element_decl.getDecodeClosure());
        setResizing(decodeTable, 52, Element_genericInstantiation.getDecodeClosure());
        setResizing(decodeTable, 59, Element_varDeclarator.getDecodeClosure());
        setResizing(decodeTable, 178, Element_metaExpr.getDecodeClosure());
        setResizing(decodeTable, 62, Element_methodDeclarator.getDecodeClosure());
        setResizing(decodeTable, 57, Element_memberDeclarator.getDecodeClosure());
        // Code 1 selects Element_isolatedDecl. Codes 1 through 7 all go to the isolated kinds
        // (isolatedDecl, isolatedDecls, isolatedStmt, isolatedStmts, isolatedExpr, isolatedType,
        // isolatedCases), but their calls are scattered through the block rather than grouped.
        setResizing(decodeTable, 1, Element_isolatedDecl.getDecodeClosure());
        setResizing(decodeTable, 94, Element_assertStmt.getDecodeClosure());
        setResizing(decodeTable, 161, Element_nameExpr.getDecodeClosure());
        setResizing(decodeTable, 56, Element_genericLowerBound.getDecodeClosure());
        setResizing(decodeTable, 182, Element_annotationSingleParameter.getDecodeClosure());
        setResizing(decodeTable, 45, Element_voidType.getDecodeClosure());
        setResizing(decodeTable, 33, Element_volatileModifier.getDecodeClosure());
        setResizing(decodeTable, 154, Element_arrayAccess.getDecodeClosure());
        setResizing(decodeTable, 167, Element_arrayInitializer.getDecodeClosure());
        setResizing(decodeTable, 50, Element_genericAbstraction.getDecodeClosure());
        setResizing(decodeTable, 66, Element_parameterDecl.getDecodeClosure());
        setResizing(decodeTable, 76, Element_returnStmt.getDecodeClosure());
        setResizing(decodeTable, 129, Element_shiftExpr.getDecodeClosure());
        setResizing(decodeTable, 140, Element_modOp.getDecodeClosure());
        setResizing(decodeTable, 187, Element_javaId.getDecodeClosure());
        setResizing(decodeTable, 177, Element_parameters.getDecodeClosure());
        setResizing(decodeTable, 40, Element_doubleType.getDecodeClosure());
        setResizing(decodeTable, 164, Element_newExprConstructor.getDecodeClosure());
        setResizing(decodeTable, 44, Element_shortType.getDecodeClosure());
        setResizing(decodeTable, 23, Element_enumBody.getDecodeClosure());
        setResizing(decodeTable, 189, Element_placeholderName.getDecodeClosure());
        setResizing(decodeTable, 171, Element_trueLiteral.getDecodeClosure());
        setResizing(decodeTable, 121, Element_eqEqOp.getDecodeClosure());
        setResizing(decodeTable, 13, Element_modifiers.getDecodeClosure());
        setResizing(decodeTable, 38, Element_byteType.getDecodeClosure());
        setResizing(decodeTable, 93, Element_forIteratorBounds.getDecodeClosure());
        setResizing(decodeTable, 60, Element_plainInitializer.getDecodeClosure());
        setResizing(decodeTable, 130, Element_shiftTail.getDecodeClosure());
        setResizing(decodeTable, 34, Element_staticModifier.getDecodeClosure());
        setResizing(decodeTable, 10, Element_importWildcard.getDecodeClosure());
        setResizing(decodeTable, 123, Element_relExpr.getDecodeClosure());
        setResizing(decodeTable, 170, Element_nullLiteral.getDecodeClosure());
        setResizing(decodeTable, 106, Element_plusAssOp.getDecodeClosure());
        setResizing(decodeTable, 107, Element_minusAssOp.getDecodeClosure());
        setResizing(decodeTable, 175, Element_charLiteral.getDecodeClosure());
        setResizing(decodeTable, 77, Element_throwStmt.getDecodeClosure());
        setResizing(decodeTable, 86, Element_switchBlock.getDecodeClosure());
        setResizing(decodeTable, 133, Element_rrrShiftOp.getDecodeClosure());
        setResizing(decodeTable, 4, Element_isolatedStmts.getDecodeClosure());
        setResizing(decodeTable, 166, Element_newExprArrayInit.getDecodeClosure());
        setResizing(decodeTable, 119, Element_andExpr.getDecodeClosure());
        setResizing(decodeTable, 28, Element_privateModifier.getDecodeClosure());
        setResizing(decodeTable, 150, Element_postIncrOp.getDecodeClosure());
        setResizing(decodeTable, 111, Element_andAssOp.getDecodeClosure());
        setResizing(decodeTable, 114, Element_condExpr.getDecodeClosure());
        setResizing(decodeTable, 136, Element_minusOp.getDecodeClosure());
        // Code 36 selects Element_type. If decode reads 36, it calls this closure's newInstance
        // with the rest of the stream.
        setResizing(decodeTable, 36, Element_type.getDecodeClosure());
        setResizing(decodeTable, 158, Element_superSelector.getDecodeClosure());
        setResizing(decodeTable, 172, Element_falseLiteral.getDecodeClosure());
        setResizing(decodeTable, 12, Element_metaComment.getDecodeClosure());
        setResizing(decodeTable, 70, Element_block.getDecodeClosure());
        setResizing(decodeTable, 73, Element_labelStmt.getDecodeClosure());
        setResizing(decodeTable, 186, Element_identifier.getDecodeClosure());
        setResizing(decodeTable, 37, Element_booleanType.getDecodeClosure());
        setResizing(decodeTable, 83, Element_whileStmt.getDecodeClosure());
        setResizing(decodeTable, 65, Element_parametersDecl.getDecodeClosure());
        setResizing(decodeTable, 174, Element_stringLiteral.getDecodeClosure());
        setResizing(decodeTable, 87, Element_switchCases.getDecodeClosure());
        setResizing(decodeTable, 109, Element_rrAssOp.getDecodeClosure());
        setResizing(decodeTable, 155, Element_memberSelector.getDecodeClosure());
        setResizing(decodeTable, 16, Element_atPrefix.getDecodeClosure());
        setResizing(decodeTable, 103, Element_starAssOp.getDecodeClosure());
        setResizing(decodeTable, 26, Element_publicModifier.getDecodeClosure());
        setResizing(decodeTable, 188, Element_placeholderIndex.getDecodeClosure());
        setResizing(decodeTable, 9, Element_importDecl.getDecodeClosure());
        setResizing(decodeTable, 31, Element_nativeModifier.getDecodeClosure());
        setResizing(decodeTable, 118, Element_xorExpr.getDecodeClosure());
        setResizing(decodeTable, 162, Element_parenExpr.getDecodeClosure());
        setResizing(decodeTable, 99, Element_simpleLambdaParams.getDecodeClosure());
        setResizing(decodeTable, 79, Element_catchClause.getDecodeClosure());
        // Code 0 selects Element_file. A stream whose code, as read by decode, is 0 therefore
        // becomes whatever Element_file's decode closure builds.
        setResizing(decodeTable, 0, Element_file.getDecodeClosure());
        setResizing(decodeTable, 112, Element_caretAssOp.getDecodeClosure());
        setResizing(decodeTable, 152, Element_primaryExpr.getDecodeClosure());
        setResizing(decodeTable, 54, Element_genericWildcard.getDecodeClosure());
        setResizing(decodeTable, 149, Element_postfixExpr.getDecodeClosure());
        setResizing(decodeTable, 5, Element_isolatedExpr.getDecodeClosure());
        setResizing(decodeTable, 105, Element_percentAssOp.getDecodeClosure());
        setResizing(decodeTable, 64, Element_defaultDecl.getDecodeClosure());
        setResizing(decodeTable, 42, Element_intType.getDecodeClosure());
        setResizing(decodeTable, 27, Element_protectedModifier.getDecodeClosure());
        setResizing(decodeTable, 35, Element_strictfpModifier.getDecodeClosure());
        setResizing(decodeTable, 55, Element_genericUpperBound.getDecodeClosure());
        setResizing(decodeTable, 145, Element_preMinusOp.getDecodeClosure());
        setResizing(decodeTable, 165, Element_newExprArrayDim.getDecodeClosure());
        setResizing(decodeTable, 20, Element_implementsClause.getDecodeClosure());
        setResizing(decodeTable, 81, Element_synchronizedStmt.getDecodeClosure());
        setResizing(decodeTable, 47, Element_typeTerm.getDecodeClosure());
        setResizing(decodeTable, 3, Element_isolatedStmt.getDecodeClosure());
        setResizing(decodeTable, 132, Element_rrShiftOp.getDecodeClosure());
        setResizing(decodeTable, 185, Element_annotationArrayInitializer.getDecodeClosure());
        setResizing(decodeTable, 2, Element_isolatedDecls.getDecodeClosure());
        setResizing(decodeTable, 151, Element_postDecrOp.getDecodeClosure());
        setResizing(decodeTable, 14, Element_classDeclarator.getDecodeClosure());
        setResizing(decodeTable, 25, Element_abstractModifier.getDecodeClosure());
        setResizing(decodeTable, 102, Element_eqAssOp.getDecodeClosure());
        setResizing(decodeTable, 78, Element_tryStmt.getDecodeClosure());
        setResizing(decodeTable, 29, Element_transientModifier.getDecodeClosure());
        setResizing(decodeTable, 183, Element_annotationValue.getDecodeClosure());
        setResizing(decodeTable, 51, Element_genericVariable.getDecodeClosure());
        setResizing(decodeTable, 43, Element_longType.getDecodeClosure());
        setResizing(decodeTable, 41, Element_floatType.getDecodeClosure());
        setResizing(decodeTable, 131, Element_llShiftOp.getDecodeClosure());
        setResizing(decodeTable, 108, Element_llAssOp.getDecodeClosure());
        setResizing(decodeTable, 115, Element_sorExpr.getDecodeClosure());
        setResizing(decodeTable, 156, Element_classSelector.getDecodeClosure());
        setResizing(decodeTable, 80, Element_finallyClause.getDecodeClosure());
        setResizing(decodeTable, 89, Element_forStmt.getDecodeClosure());
        setResizing(decodeTable, 117, Element_orExpr.getDecodeClosure());
        setResizing(decodeTable, 146, Element_negOp.getDecodeClosure());
        setResizing(decodeTable, 137, Element_multExpr.getDecodeClosure());
        setResizing(decodeTable, 141, Element_prefixExpr.getDecodeClosure());
        setResizing(decodeTable, 127, Element_geRelOp.getDecodeClosure());
        setResizing(decodeTable, 134, Element_addExpr.getDecodeClosure());
        setResizing(decodeTable, 19, Element_extendsClause.getDecodeClosure());
        setResizing(decodeTable, 74, Element_breakStmt.getDecodeClosure());
        setResizing(decodeTable, 157, Element_thisSelector.getDecodeClosure());
        setResizing(decodeTable, 48, Element_arrayModifier.getDecodeClosure());
        setResizing(decodeTable, 88, Element_switchCase.getDecodeClosure());
        setResizing(decodeTable, 18, Element_blockDeclarator.getDecodeClosure());
        setResizing(decodeTable, 21, Element_superClause.getDecodeClosure());
        setResizing(decodeTable, 122, Element_neqEqOp.getDecodeClosure());
        setResizing(decodeTable, 30, Element_synchronizedModifier.getDecodeClosure());
        setResizing(decodeTable, 63, Element_emptyMethodBody.getDecodeClosure());
        setResizing(decodeTable, 92, Element_forExprs.getDecodeClosure());
        setResizing(decodeTable, 24, Element_enumConstant.getDecodeClosure());
        setResizing(decodeTable, 139, Element_divOp.getDecodeClosure());
        setResizing(decodeTable, 143, Element_preDecrOp.getDecodeClosure());
        setResizing(decodeTable, 71, Element_emptyStmt.getDecodeClosure());
        setResizing(decodeTable, 67, Element_ellipsis.getDecodeClosure());
        setResizing(decodeTable, 69, Element_blockStmt.getDecodeClosure());
        setResizing(decodeTable, 160, Element_methodReference.getDecodeClosure());
        setResizing(decodeTable, 49, Element_metaType.getDecodeClosure());
        setResizing(decodeTable, 90, Element_forLoopBounds.getDecodeClosure());
        setResizing(decodeTable, 98, Element_simpleLambdaParam.getDecodeClosure());
        setResizing(decodeTable, 101, Element_assExpr.getDecodeClosure());
        setResizing(decodeTable, 168, Element_thisLiteral.getDecodeClosure());
        setResizing(decodeTable, 148, Element_castOp.getDecodeClosure());
        // The final call. This block lists the same classes in the same order as parseTable up to
        // annotationExplicitParameters, 191 entries each. The 32 names parseTable registers after
        // that have no code.
        setResizing(decodeTable, 180, Element_annotationExplicitParameters.getDecodeClosure());
    }

    /**
     * Wraps a string of character data so that it can take part in visitor and matcher dispatch
     * alongside elements. The text goes to TypedElement.UnmixedContent, and this class adds only
     * the host and identify dispatch.
     */
    @User
    public static class UnmixedContent extends TypedElement.UnmixedContent<Element, Extension> implements Matchable<BaseMatcher>, Visitable<Visitor> {

        /**
         * Passes the text unchanged to the superclass constructor. Nothing here checks it, so any
         * handling of null or empty text happens in TypedElement.UnmixedContent.
         */
        public UnmixedContent(String _pcData) {
            super(_pcData);
        }

        @Override
        public void host(Visitor visitor) {
            // Double dispatch: the static type of this, UnmixedContent, chooses at compile time
            // the most specific Visitor.visit overload that accepts it. A Visitor subclass can
            // therefore handle text wrappers differently from elements by overriding that
            // overload.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher) {
            // Converts the wrapped text with toPCData before matching. The matcher is therefore
            // called with the PCData form, not with this wrapper type.
            matcher.match(toPCData());
        }
    }

    /**
     * Creates an element from its namespace-qualified name alone. It is package-private, so only
     * code in this package, such as the Element_ classes registered above, can call it.
     */
    Element(NamespaceName _xmlName) {
        super(_xmlName);
    }

    /**
     * Builds the element from an existing W3C DOM element by handing it to TypedElement. It is an
     * alternative to the name-only constructor above and to the stream path through decode.
     */
    Element(org.w3c.dom.Element _domElement) {
        super(_domElement);
    }

    /**
     * @return Returns the concatenation of all transitive PCData
     *         below this node.
     */
    @Override
    @User
    public String getDeepPCData() {
        // The builder is a local that is never reassigned, which lets the local class below
        // capture it. Every text node the visitor reaches appends to this one builder.
        final StringBuilder buf = new StringBuilder();

        // C_ overrides only visit(TypedPCData), so every other kind of node keeps Visitor's
        // inherited behaviour. Whether children are descended into is decided there, and only text
        // nodes add anything. The walk starts with visit(this) on the Element itself, so overload
        // resolution on Element's static type picks the entry point.
        class C_ extends Visitor {

            @Override
            public void visit(TypedPCData node) {
                // Appends text in the order the visitor reaches text nodes, with no separator
                // between them. For example, reaching PCData "ab" and then "c" yields "abc", so
                // adjacent words can run together.
                buf.append(node.pcdata);
            }
        }
        (new C_()).visit(this);
        // If no text node is reached, the builder is empty and the result is the empty string,
        // never null.
        return buf.toString();
    }

    /**
     * Reads the integer code first and then calls the selected closure. The closure receives the
     * same decoder, now positioned just after the code, plus the extension unchanged. IOException
     * from reading and TdomContentException from building propagate to the caller.
     */
    static Element decode(DecodingInputStream decoder, Extension extension) throws TdomContentException, IOException {
        // For example, if readInt returns 36, get(36) yields Element_type's closure, and
        // newInstance builds from the rest of the stream. The cast to Element is needed because
        // the table holds wildcard-typed closures; it fails with ClassCastException if a closure
        // produces some other type. A negative code, or one at or past the list's size, makes get
        // throw IndexOutOfBoundsException before any closure runs.
        return (Element) decodeTable.get(decoder.readInt(0)).newInstance(decoder, extension);
    }

    /**
     * @return Returns the Interface-information object for this element.
     */
    @User
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
        // Builds a new descriptor on each call rather than reusing one. It passes null,
        // Element.class, and then the interface info of each listed Element_ class, so every
        // nested getInterfaceInfo also runs per call. The list mixes names that have no decode
        // code, such as expr, stmt and relOp, with decodable ones such as file and meta.
        return new eu.lorbevio.tools.tdom.runtime.TypedDTD.AbstractElementInfo(null, Element.class,
                                                                            Element_isolatedType.getInterfaceInfo(),
                                                                            Element_newExprArgs.getInterfaceInfo(),
                                                                            Element_sandExpr.getInterfaceInfo(),
                                                                            Element_throwsDecl.getInterfaceInfo(),
                                                                            Element_relOp.getInterfaceInfo(),
                                                                            Element_arrayDeclarator.getInterfaceInfo(),
                                                                            Element_packageDecl.getInterfaceInfo(),
                                                                            Element_meta.getInterfaceInfo(),
                                                                            Element_metaAnnotationValue.getInterfaceInfo(),
                                                                            Element_isolatedCases.getInterfaceInfo(),
                                                                            Element_classBody.getInterfaceInfo(),
                                                                            Element_eqExpr.getInterfaceInfo(),
                                                                            Element_annotationExplicitParameter.getInterfaceInfo(),
                                                                            Element_elementType.getInterfaceInfo(),
                                                                            Element_lambdaParams.getInterfaceInfo(),
                                                                            Element_atomicExpr.getInterfaceInfo(),
                                                                            Element_decl.getInterfaceInfo(),
                                                                            Element_genericInstantiation.getInterfaceInfo(),
                                                                            Element_varDeclarator.getInterfaceInfo(),
                                                                            Element_isolatedDecl.getInterfaceInfo(),
                                                                            Element_genericAbstraction.getInterfaceInfo(),
                                                                            Element_memberDeclarator2.getInterfaceInfo(),
                                                                            Element_parameterDecl.getInterfaceInfo(),
                                                                            Element_shiftExpr.getInterfaceInfo(),
                                                                            Element_annotationParameters.getInterfaceInfo(),
                                                                            Element_parameters.getInterfaceInfo(),
                                                                            Element_methodBody.getInterfaceInfo(),
                                                                            Element_enumBody.getInterfaceInfo(),
                                                                            Element_modifiers.getInterfaceInfo(),
                                                                            Element_shiftTail.getInterfaceInfo(),
                                                                            Element_importWildcard.getInterfaceInfo(),
                                                                            Element_relExpr.getInterfaceInfo(),
                                                                            Element_shiftOp.getInterfaceInfo(),
                                                                            Element_declarator.getInterfaceInfo(),
                                                                            Element_switchBlock.getInterfaceInfo(),
                                                                            Element_forInit.getInterfaceInfo(),
                                                                            Element_isolatedStmts.getInterfaceInfo(),
                                                                            Element_andExpr.getInterfaceInfo(),
                                                                            Element_genericArgument.getInterfaceInfo(),
                                                                            Element_condExpr.getInterfaceInfo(),
                                                                            Element_type.getInterfaceInfo(),
                                                                            Element_metaComment.getInterfaceInfo(),
                                                                            Element_id.getInterfaceInfo(),
                                                                            Element_prefixOp.getInterfaceInfo(),
                                                                            Element_identifier.getInterfaceInfo(),
                                                                            Element_parametersDecl.getInterfaceInfo(),
                                                                            Element_genericWildcardBound.getInterfaceInfo(),
                                                                            Element_switchCases.getInterfaceInfo(),
                                                                            Element_atPrefix.getInterfaceInfo(),
                                                                            Element_importDecl.getInterfaceInfo(),
                                                                            Element_xorExpr.getInterfaceInfo(),
                                                                            Element_catchClause.getInterfaceInfo(),
                                                                            Element_file.getInterfaceInfo(),
                                                                            Element_primaryExpr.getInterfaceInfo(),
                                                                            Element_postfixExpr.getInterfaceInfo(),
                                                                            Element_isolatedExpr.getInterfaceInfo(),
                                                                            Element_initializer.getInterfaceInfo(),
                                                                            Element_implementsClause.getInterfaceInfo(),
                                                                            Element_typeTerm.getInterfaceInfo(),
                                                                            Element_isolatedStmt.getInterfaceInfo(),
                                                                            Element_annotationArrayInitializer.getInterfaceInfo(),
                                                                            Element_isolatedDecls.getInterfaceInfo(),
                                                                            Element_forBounds.getInterfaceInfo(),
                                                                            Element_eqOp.getInterfaceInfo(),
                                                                            Element_modifier.getInterfaceInfo(),
                                                                            Element_annotationValue.getInterfaceInfo(),
                                                                            Element_genericVariable.getInterfaceInfo(),
                                                                            Element_multOp.getInterfaceInfo(),
                                                                            Element_sorExpr.getInterfaceInfo(),
                                                                            Element_finallyClause.getInterfaceInfo(),
                                                                            Element_orExpr.getInterfaceInfo(),
                                                                            Element_multExpr.getInterfaceInfo(),
                                                                            Element_prefixExpr.getInterfaceInfo(),
                                                                            Element_primaryOp.getInterfaceInfo(),
                                                                            Element_addExpr.getInterfaceInfo(),
                                                                            Element_extendsClause.getInterfaceInfo(),
                                                                            Element_arrayModifier.getInterfaceInfo(),
                                                                            Element_switchCase.getInterfaceInfo(),
                                                                            Element_superClause.getInterfaceInfo(),
                                                                            Element_assOp.getInterfaceInfo(),
                                                                            Element_enumConstant.getInterfaceInfo(),
                                                                            Element_expr.getInterfaceInfo(),
                                                                            Element_addOp.getInterfaceInfo(),
                                                                            Element_ellipsis.getInterfaceInfo(),
                                                                            Element_postfixOp.getInterfaceInfo(),
                                                                            Element_stmt.getInterfaceInfo());
    }
}
