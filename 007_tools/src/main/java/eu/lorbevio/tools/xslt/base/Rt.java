/*
 * Holds an index of stylesheet templates and an analysis report, plus visitors that walk, print,
 * format and serialize them. TemplateEntry records one xsl:template element with its pattern part,
 * optional mode and priority; TemplatesByKind files entries into separate collections for one
 * priority, and TemplatesByPrior maps priorities to those groups. Report gathers files, an error
 * count and sets of unused or undefined names. MATCH_ONLY_00 dispatches any object by runtime type
 * to an overridable action, which the printing, walking, formatting and writing visitors override.
 * __SAX_Writer and __SAX_Parser exchange the model as SAX events, giving each object an id on
 * first write and references afterwards.
 */
package eu.lorbevio.tools.xslt.base;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.CheckedSet;
import eu.lorbevio.tools.umod.runtime.MapProxy;
import eu.lorbevio.tools.umod.runtime.StrictnessException;
import eu.lorbevio.tools.umod.runtime.TsoapPrimitives;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.xslt.tdom.Element_xsl_template;

import java.io.PrintStream;
import java.util.Map;
import java.util.function.Function;

/**
 * Serves as a container only: every member is a static method or a static nested class, so nothing
 * in it needs an Rt instance.
 */
public class Rt
{

    /**
     * Uses a fresh __Formatter per call because the formatter keeps its output in the mutable
     * result field; the mode stays at its default of 0. A null argument yields the literal text
     * held in __Formatter.nulltext.
     */
    public static Format toFormat(Object o)
    {
        return new __Formatter().toFormat(o);
    }

    /**
     * formatmode is unboxed with intValue(), so passing null throws NullPointerException before
     * any formatting starts; otherwise this behaves like the one-argument form with the mode set
     * first.
     */
    public static Format toFormat(Object o, Integer formatmode)
    {
        __Formatter formatter = new __Formatter();
        formatter.mode = formatmode.intValue();
        return formatter.toFormat(o);
    }


    /**
     * A named item with an optional source location, collected in Report.unusedDefs. The public
     * constructors and set_name require the name, while the location may stay null.
     */
    public static class Definition
        implements Cloneable, Formattable
    {
        /**
         * set_name refuses null, but initFrom and the private constructor can still leave this
         * null.
         */
        protected eu.lorbevio.tools.util.NamespaceName name;
        /**
         * Static Function adapters like this one forward to the instance getter so the accessor
         * can be passed where a java.util.function.Function is expected; the field may share the
         * getter's name because Java keeps fields and methods in separate namespaces.
         */
        @Deprecated
        public static final Function<Definition,eu.lorbevio.tools.util.NamespaceName> get_name
            = new Function<Definition,eu.lorbevio.tools.util.NamespaceName>()
                {
                    public eu.lorbevio.tools.util.NamespaceName apply(Definition o)
                    {
                        return o.get_name();
                    }
                };

        /**
         * Null by default; the one-argument constructor leaves it so, and set_location accepts
         * null.
         */
        protected eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location = null;
        @Deprecated
        public static final Function<Definition,eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier>> get_location
            = new Function<Definition,eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier>>()
                {
                    public eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> apply(Definition o)
                    {
                        return o.get_location();
                    }
                };


        /**
         * name goes through StrictnessException.nullcheck with the label 'Definition/name', the
         * same label set_name uses when it rejects null; location is stored as given, null
         * included.
         */
        public Definition(eu.lorbevio.tools.util.NamespaceName name, eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> location)
        {
            StrictnessException.nullcheck(name, "Definition/name");
            this.name = name;
            this.location = location;
        }

        public Definition(eu.lorbevio.tools.util.NamespaceName name)
        {
            StrictnessException.nullcheck(name, "Definition/name");
            this.name = name;
        }


        /**
         * Leaves both fields null and skips the name check; __SAX_Parser.fill_Definition can call
         * it because private members of nested classes are visible anywhere inside the enclosing
         * top-level class.
         */
        private Definition()
        {
        }

        /**
         * Copies the object through Object.clone, so the copy shares the name and location
         * references. Because the class implements Cloneable the catch block does not run, and c
         * would be null only if it did.
         */
        public Definition doclone()
        {
            Definition c = null;
            try
            {
                c = (Definition) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
            }
            return c;
        }

        /**
         * Goes through Rt.toFormat, which dispatches to __Formatter.action(Definition) and so
         * renders the object as a literal of String.valueOf(this).
         */
        public eu.lorbevio.tools.format.Format format(){ return eu.lorbevio.tools.xslt.base.Rt.toFormat(this);}

        /**
         * Copies references from another Definition and returns this for chaining; any other
         * argument, null included, leaves the object untouched because instanceof is false for
         * null. No null check runs here, so a source built by the private constructor passes on a
         * null name.
         */
        public Definition initFrom(Object o)
        {
            if(o instanceof Definition)
            {
                Definition original = (Definition)o;
                this.name = original.name;
                this.location = original.location;
            }
            return this;
        }


        public eu.lorbevio.tools.util.NamespaceName get_name()
        {
            return name;
        }

        /**
         * Refuses null with a StrictnessException. The returned flag compares references, not
         * equals: replacing a name with an equal but distinct NamespaceName still returns true,
         * and passing the current instance returns false.
         */
        public boolean set_name(eu.lorbevio.tools.util.NamespaceName v)
        {
            if (v == null) throw new StrictnessException("Definition/name");
            boolean x = v != this.name;
            this.name = v;
            return x;
        }
        public eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> get_location()
        {
            return location;
        }

        /**
         * Unlike set_name this accepts null; the result is true whenever the new reference differs
         * from the stored one.
         */
        public boolean set_location(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> v)
        {
            boolean x = v != this.location;
            this.location = v;
            return x;
        }

    }


    /**
     * Prints an indented tree of model objects to a PrintStream. Each visited object gets a header
     * line with its toString, a line of its scalar fields, and then its children one level deeper;
     * the field through which a child was reached is shown as a <<.label>> prefix on the child's
     * header.
     */
    public static class Dump_rt
        extends MATCH_ONLY_00
    {

        /**
         * Receives all output; it is not checked for null, so a null stream fails at the first
         * print.
         */
        protected PrintStream p;

        /**
         * Current depth; ind() prints one '| ' per level, and the action methods raise it only for
         * the span of descend.
         */
        protected int indent = 0;

        /**
         * Names the field being walked: each descend step pushes a label before a descend_* call
         * and pops it afterwards, so action can label a child with peek(). It is empty at top
         * level, where no label is printed.
         */
        protected java.util.Stack<String> subfieldstack
            = new java.util.Stack<String>();

        public Dump_rt(PrintStream p)
        {
            this.p = p;
        }

        /**
         * With indent at 2 this prints '| | ', placing the following text two bars deep.
         */
        protected void ind()
        {
            for (int i = 0; i < indent; ++i)
                p.print("| ");
        }

        /**
         * Prints the header line, then the scalar line, then descends one level deeper.
         * descend(Report) is empty, so the report's sets show up only in the toString text
         * printscalars writes, never as child nodes.
         */
        @Override
        protected void action(Report o)
        {
            // -- common code for all --
            p.println();
            ind();
            // Only the innermost label is shown: a child reached through root inside a
            // TemplatesByKind prints '<<.TemplatesByKind/root>>:' before its own text.
            if (!subfieldstack.empty())
                p.print("<<." + subfieldstack.peek() + ">>:");
            p.print(o);
            p.println();
            ind();
            printscalars(o);
            p.print("  ");

            // indent rises only around descend, so every object visited from there prints one bar
            // deeper and siblings printed afterwards return to this depth.
            indent++;
            descend(o);
            indent--;
        }

        /**
         * The null guard covers direct callers; values are joined by string concatenation, so
         * collections print through their own toString and null fields as 'null'.
         */
        protected void printscalars(Report o)
        {
            if (o == null)
                return;

            p.print(" .topFile=" + o.topFile);

            p.print(" .allFiles=" + o.allFiles);

            p.print(" .errorCount=" + o.errorCount);

            p.print(" .unusedDefs=" + o.unusedDefs);

            p.print(" .undefDefs=" + o.undefDefs);

            p.print(" .undefModes=" + o.undefModes);

        }

        protected void descend(Report o)
        {

        }

        /**
         * Same layout as the Report variant; its descend walks byPrior, so each TemplatesByKind is
         * printed as a nested node.
         */
        @Override
        protected void action(TemplatesByPrior o)
        {
            // -- common code for all --
            p.println();
            ind();
            if (!subfieldstack.empty())
                p.print("<<." + subfieldstack.peek() + ">>:");
            p.print(o);
            p.println();
            ind();
            printscalars(o);
            p.print("  ");

            indent++;
            descend(o);
            indent--;
        }

        /**
         * mode may be null and then prints as 'null'; inverse appears here as one string and is
         * not walked as children.
         */
        protected void printscalars(TemplatesByPrior o)
        {
            if (o == null)
                return;

            p.print(" .mode=" + o.mode);

            p.print(" .inverse=" + o.inverse);

        }

        /**
         * Only byPrior is walked: descend_byPrior calls match on each TemplatesByKind value in the
         * map's iteration order, and the Double keys are not passed to the visitor.
         */
        protected void descend(TemplatesByPrior o)
        {

            subfieldstack.push("TemplatesByPrior/byPrior");
            o.descend_byPrior(this);
            subfieldstack.pop();

        }

        /**
         * TemplateEntry is a leaf here: descend(TemplateEntry) is empty, so template, pattern,
         * mode and prior appear only on the scalar line.
         */
        @Override
        protected void action(TemplateEntry o)
        {
            // -- common code for all --
            p.println();
            ind();
            if (!subfieldstack.empty())
                p.print("<<." + subfieldstack.peek() + ">>:");
            p.print(o);
            p.println();
            ind();
            printscalars(o);
            p.print("  ");

            indent++;
            descend(o);
            indent--;
        }

        protected void printscalars(TemplateEntry o)
        {
            if (o == null)
                return;

            p.print(" .template=" + o.template);

            p.print(" .pattern=" + o.pattern);

            p.print(" .mode=" + o.mode);

            p.print(" .prior=" + o.prior);

        }

        protected void descend(TemplateEntry o)
        {

        }

        /**
         * Prints the scalar line with mode, prior and the two single slots, then walks the
         * collections in the fixed order of descend(TemplatesByKind).
         */
        @Override
        protected void action(TemplatesByKind o)
        {
            // -- common code for all --
            p.println();
            ind();
            if (!subfieldstack.empty())
                p.print("<<." + subfieldstack.peek() + ">>:");
            p.print(o);
            p.println();
            ind();
            printscalars(o);
            p.print("  ");

            indent++;
            descend(o);
            indent--;
        }

        protected void printscalars(TemplatesByKind o)
        {
            if (o == null)
                return;

            p.print(" .mode=" + o.mode);

            p.print(" .prior=" + o.prior);

            p.print(" .star_att=" + o.star_att);

            p.print(" .star_el=" + o.star_el);

        }

        /**
         * Walks each collection under its own label. root is matched only when present, since a
         * null would go through the typed match to action(TemplateEntry) and print a 'null'
         * header. In elemsByName and attrsByName the NamespaceName keys also reach the visitor,
         * but action(NamespaceName) is not overridden and partial is true, so the keys print
         * nothing. star_att and star_el are shown only on the scalar line.
         */
        protected void descend(TemplatesByKind o)
        {

            subfieldstack.push("TemplatesByKind/root");
            if(o.root!=null) match(o.root);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/elemsByName");
            o.descend_elemsByName(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/elemsByNsUri");
            o.descend_elemsByNsUri(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/attrsByName");
            o.descend_attrsByName(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/attrsByNsUri");
            o.descend_attrsByNsUri(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/piByName");
            o.descend_piByName(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/allPis");
            o.descend_allPis(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/comment");
            o.descend_comment(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/text");
            o.descend_text(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/node");
            o.descend_node(this);
            subfieldstack.pop();


            subfieldstack.push("TemplatesByKind/elemsByKey");
            o.descend_elemsByKey(this);
            subfieldstack.pop();

            subfieldstack.push("TemplatesByKind/elemsById");
            o.descend_elemsById(this);
            subfieldstack.pop();

        }

        /**
         * Definition is a leaf: the header and scalar line are printed and the empty descend adds
         * nothing.
         */
        @Override
        protected void action(Definition o)
        {
            // -- common code for all --
            p.println();
            ind();
            if (!subfieldstack.empty())
                p.print("<<." + subfieldstack.peek() + ">>:");
            p.print(o);
            p.println();
            ind();
            printscalars(o);
            p.print("  ");

            indent++;
            descend(o);
            indent--;
        }

        /**
         * location is optional and prints as 'null' when absent.
         */
        protected void printscalars(Definition o)
        {
            if (o == null)
                return;

            p.print(" .name=" + o.name);

            p.print(" .location=" + o.location);

        }

        protected void descend(Definition o)
        {

        }

    } // Dump_rt

    /**
     * Base visitor: match(Object) picks a handler from the runtime type, and each action method
     * falls back to nomatch until a subclass overrides it. The five model classes go through their
     * typed match methods, six leaf types go straight to action, and anything else reaches
     * foreignObject.
     */
    public static abstract class MATCH_ONLY_00
    {

        /**
         * While true, nomatch returns silently, so actions a subclass does not override are
         * skipped; false turns every such call into a RuntimeException.
         */
        protected boolean partial = true;

        protected PrintStream _visitor_debug_stream = null;

        /**
         * Tests types in a fixed order and stops at the first hit. A model object is routed
         * through its typed match so subclasses can intercept there; the leaf types go to action
         * directly. A null argument fails every instanceof test and reaches foreignObject, which
         * throws in this class, while __Formatter overrides it to render the text 'null'.
         */
        public void match(Object o)
        {
            if (o instanceof Rt.TemplatesByPrior)
            {
                match((Rt.TemplatesByPrior) o);
                return;
            }

            if (o instanceof Rt.Report)
            {
                match((Rt.Report) o);
                return;
            }

            if (o instanceof Rt.TemplatesByKind)
            {
                match((Rt.TemplatesByKind) o);
                return;
            }

            if (o instanceof Rt.Definition)
            {
                match((Rt.Definition) o);
                return;
            }

            if (o instanceof Rt.TemplateEntry)
            {
                match((Rt.TemplateEntry) o);
                return;
            }

            if (o instanceof eu.lorbevio.tools.util.NamespaceName)
            {
                action((eu.lorbevio.tools.util.NamespaceName) o);
                return;
            }
            if (o instanceof eu.lorbevio.tools.tpath.absy.TPath.Expr)
            {
                action((eu.lorbevio.tools.tpath.absy.TPath.Expr) o);
                return;
            }
            if (o instanceof eu.lorbevio.tools.message.XMLDocumentIdentifier)
            {
                action((eu.lorbevio.tools.message.XMLDocumentIdentifier) o);
                return;
            }
            // Generic type arguments are erased at run time, so the test uses a wildcard and the
            // cast below is unchecked: a Location with any type argument is accepted here.
            if (o instanceof eu.lorbevio.tools.message.Location<?>)
            {
                action((eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier>) o);
                return;
            }
            if (o instanceof eu.lorbevio.tools.xslt.tdom.Element_xsl_template)
            {
                action((eu.lorbevio.tools.xslt.tdom.Element_xsl_template) o);
                return;
            }
            if (o instanceof eu.lorbevio.tools.xslt.base.TPathCache.PatternPart)
            {
                action((eu.lorbevio.tools.xslt.base.TPathCache.PatternPart) o);
                return;
            }
            foreignObject(o);
        }

        /**
         * Throws for objects that belong to none of the types tested in match(Object); __Formatter
         * overrides this to render such objects instead.
         */
        protected void foreignObject(Object o)
        {
            throw new java.lang.RuntimeException(
                "object \"" + o + "\" not part of the "
                + " model \"Rt\".");
        }

        /**
         * Called by every default action. With partial false it throws a RuntimeException naming
         * the object; __Formatter overrides it to format the object instead.
         */
        public void nomatch(Object o)
        {
            if (partial)
                return;
            throw new java.lang.RuntimeException("no action defined for " + o);
        }

        /**
         * Default handlers: each passes the object to nomatch, so a subclass overrides only the
         * types it cares about.
         */
        protected void action(TemplatesByPrior o)
        {
            nomatch(o);
        }

        protected void action(Report o)
        {
            nomatch(o);
        }

        protected void action(TemplatesByKind o)
        {
            nomatch(o);
        }

        protected void action(Definition o)
        {
            nomatch(o);
        }

        protected void action(TemplateEntry o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.util.NamespaceName o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.tpath.absy.TPath.Expr o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.message.XMLDocumentIdentifier o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.message.Location<eu.lorbevio.tools.message.XMLDocumentIdentifier> o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.xslt.tdom.Element_xsl_template o)
        {
            nomatch(o);
        }

        protected void action(eu.lorbevio.tools.xslt.base.TPathCache.PatternPart o)
        {
            nomatch(o);
        }


        /**
         * Typed entry points used by match(Object) and by callers whose static type is already
         * known. Overloads are chosen at compile time, so a caller holding an Object must use
         * match(Object), while a null passed here through a typed reference reaches action(null)
         * without any type test.
         */
        public void match(TemplatesByPrior x)
        {
            action(x);
        }


        public void match(Report x)
        {
            action(x);
        }


        public void match(TemplatesByKind x)
        {
            action(x);
        }


        public void match(Definition x)
        {
            action(x);
        }


        public void match(TemplateEntry x)
        {
            action(x);
        }

    }

    /**
     * Summary of an analysis run: the top-level file, every file seen, an error count and sets of
     * definitions and names. topFile is required; the collections start empty and their setters
     * refuse null, so the descend_* loops never meet a null collection set through them.
     */
    public static class Report
        implements Cloneable, Formattable
    {
        protected XMLDocumentIdentifier topFile;
        @Deprecated
        public static final Function<Report,XMLDocumentIdentifier> get_topFile
            = new Function<Report,XMLDocumentIdentifier>()
                {
                    public XMLDocumentIdentifier apply(Report o)
                    {
                        return o.get_topFile();
                    }
                };

        /**
         * Built with the tree implementation of CheckedSet, unlike the other sets of this class,
         * which use the default construction.
         */
        protected CheckedSet<XMLDocumentIdentifier> allFiles
            = new CheckedSet<XMLDocumentIdentifier>(CheckedSet.implementations.tree);
        @Deprecated
        public static final Function<Report,CheckedSet<XMLDocumentIdentifier>> get_allFiles
            = new Function<Report,CheckedSet<XMLDocumentIdentifier>>()
                {
                    public CheckedSet<XMLDocumentIdentifier> apply(Report o)
                    {
                        return o.get_allFiles();
                    }
                };

        /**
         * Starts at 0; set_errorCount stores any int without a range check.
         */
        protected int errorCount = 0;
        @Deprecated
        public static final Function<Report,Integer> get_errorCount
            = new Function<Report,Integer>()
                {
                    public Integer apply(Report o)
                    {
                        return o.get_errorCount();
                    }
                };

        protected CheckedSet<Definition> unusedDefs = new CheckedSet<Definition>();
        @Deprecated
        public static final Function<Report,CheckedSet<Definition>> get_unusedDefs
            = new Function<Report,CheckedSet<Definition>>()
                {
                    public CheckedSet<Definition> apply(Report o)
                    {
                        return o.get_unusedDefs();
                    }
                };

        protected CheckedSet<NamespaceName> undefDefs = new CheckedSet<NamespaceName>();
        @Deprecated
        public static final Function<Report,CheckedSet<NamespaceName>> get_undefDefs
            = new Function<Report,CheckedSet<NamespaceName>>()
                {
                    public CheckedSet<NamespaceName> apply(Report o)
                    {
                        return o.get_undefDefs();
                    }
                };

        protected CheckedSet<NamespaceName> undefModes = new CheckedSet<NamespaceName>();
        @Deprecated
        public static final Function<Report,CheckedSet<NamespaceName>> get_undefModes
            = new Function<Report,CheckedSet<NamespaceName>>()
                {
                    public CheckedSet<NamespaceName> apply(Report o)
                    {
                        return o.get_undefModes();
                    }
                };

        /**
         * Only topFile is taken; the four collections start empty and errorCount at 0, so callers
         * fill them through the getters.
         */
        public Report(XMLDocumentIdentifier topFile)
        {
            StrictnessException.nullcheck(topFile, "Report/topFile");
            this.topFile = topFile;
        }

        /**
         * Leaves topFile null; used by __SAX_Parser.fill_Report, which then reads only errorCount
         * and unusedDefs.
         */
        private Report()
        {
        }

        /**
         * Shallow copy: the clone shares all four collections with this report, so adding to one
         * report's allFiles also changes the other's.
         */
        public Report doclone()
        {
            Report c = null;
            try
            {
                c = (Report) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
            }
            return c;
        }

        public eu.lorbevio.tools.format.Format format(){ return eu.lorbevio.tools.xslt.base.Rt.toFormat(this);}

        /**
         * Also shares rather than copies the collections: after r2.initFrom(r1), r2.get_allFiles()
         * == r1.get_allFiles() holds. Anything that is not a Report, null included, is ignored.
         */
        public Report initFrom(Object o)
        {
            if(o instanceof Report)
            {
                Report original = (Report)o;
                this.topFile = original.topFile;
                this.allFiles = original.allFiles;
                this.errorCount = original.errorCount;
                this.unusedDefs = original.unusedDefs;
                this.undefDefs = original.undefDefs;
                this.undefModes = original.undefModes;
            }
            return this;
        }

        public XMLDocumentIdentifier get_topFile()
        {
            return topFile;
        }

        /**
         * Refuses null; returns true when the new reference differs from the stored one.
         */
        public boolean set_topFile(XMLDocumentIdentifier v)
        {
            if (v == null) throw new StrictnessException("Report/topFile");
            boolean x = v != this.topFile;
            this.topFile = v;
            return x;
        }

        public CheckedSet<XMLDocumentIdentifier> get_allFiles()
        {
            return allFiles;
        }

        /**
         * Replaces the whole set; the previous set is no longer reachable from this report but
         * stays in use by anyone who fetched it earlier.
         */
        public boolean set_allFiles(CheckedSet<XMLDocumentIdentifier> v)
        {
            if (v == null) throw new StrictnessException("Report/allFiles");
            boolean x = v != this.allFiles;
            this.allFiles = v;
            return x;
        }

        /**
         * Each item goes through match(Object), which sends an XMLDocumentIdentifier straight to
         * action(XMLDocumentIdentifier); in the base visitor that ends in nomatch.
         */
        public void descend_allFiles(MATCH_ONLY_00 visitor)
        {
            for (XMLDocumentIdentifier item : allFiles)
                visitor.match(item);
        }

        public int get_errorCount()
        {
            return errorCount;
        }

        /**
         * Returns whether the value changed: going from 3 to 3 returns false, from 3 to 4 returns
         * true.
         */
        public boolean set_errorCount(int v)
        {
            boolean x = v != this.errorCount;
            this.errorCount = v;
            return x;
        }

        public CheckedSet<Definition> get_unusedDefs()
        {
            return unusedDefs;
        }

        public boolean set_unusedDefs(CheckedSet<Definition> v)
        {
            if (v == null) throw new StrictnessException("Report/unusedDefs");
            boolean x = v != this.unusedDefs;
            this.unusedDefs = v;
            return x;
        }

        /**
         * Each Definition goes through its typed match, so a visitor overriding match(Definition)
         * or action(Definition) sees all of them in the set's iteration order.
         */
        public void descend_unusedDefs(MATCH_ONLY_00 visitor)
        {
            for (Definition item : unusedDefs)
                visitor.match(item);
        }

        public CheckedSet<NamespaceName> get_undefDefs()
        {
            return undefDefs;
        }

        public boolean set_undefDefs(CheckedSet<NamespaceName> v)
        {
            if (v == null) throw new StrictnessException("Report/undefDefs");
            boolean x = v != this.undefDefs;
            this.undefDefs = v;
            return x;
        }

        /**
         * Like descend_undefModes, sends each NamespaceName to action(NamespaceName) through
         * match(Object).
         */
        public void descend_undefDefs(MATCH_ONLY_00 visitor)
        {
            for (NamespaceName item : undefDefs)
                visitor.match(item);
        }

        public CheckedSet<NamespaceName> get_undefModes()
        {
            return undefModes;
        }

        public boolean set_undefModes(CheckedSet<NamespaceName> v)
        {
            if (v == null) throw new StrictnessException("Report/undefModes");
            boolean x = v != this.undefModes;
            this.undefModes = v;
            return x;
        }

        public void descend_undefModes(MATCH_ONLY_00 visitor)
        {
            for (NamespaceName item : undefModes)
                visitor.match(item);
        }
    }

    /**
     * Traversal skeleton: it walks from TemplatesByPrior through each TemplatesByKind down to its
     * entries, while the actions for Report, TemplateEntry and Definition do nothing. A subclass
     * overrides the action for the type it wants to process and calls the inherited action where
     * it still wants the walk to continue below that object.
     */
    public static class SinglePhase_rt
        extends MATCH_ONLY_00
    {

        static final Class baseVisitorClass = SinglePhase_rt.class;

        /**
         * Does nothing, so a Report's contents are not visited by this walk.
         */
        @Override
        protected void action(Report o)
        {
        }

        /**
         * Walks only byPrior; inverse is not visited.
         */
        @Override
        protected void action(TemplatesByPrior o)
        {
            o.descend_byPrior(this);
        }

        @Override
        protected void action(TemplateEntry o)
        {
        }

        /**
         * Visits root when present, then every collection in the same order Dump_rt uses; star_att
         * and star_el are not visited. The NamespaceName keys of elemsByName and attrsByName also
         * reach the visitor, where the default action(NamespaceName) with partial true ignores
         * them.
         */
        @Override
        protected void action(TemplatesByKind o)
        {

            if(o.root != null) match(o.root);
            o.descend_elemsByName(this);
            o.descend_elemsByNsUri(this);
            o.descend_attrsByName(this);
            o.descend_attrsByNsUri(this);
            o.descend_piByName(this);
            o.descend_allPis(this);
            o.descend_comment(this);
            o.descend_text(this);
            o.descend_node(this);
            o.descend_elemsByKey(this);
            o.descend_elemsById(this);
        }

        @Override
        protected void action(Definition o)
        {
        }

    }

    /**
     * One template registration: the xsl:template element, the pattern part it was filed under, an
     * optional mode and a numeric priority. The public constructors and setters require template
     * and pattern; mode may be null.
     */
    public static class TemplateEntry
        implements Cloneable, Formattable
    {
        protected Element_xsl_template template;
        @Deprecated
        public static final Function<TemplateEntry,Element_xsl_template> get_template
            = new Function<TemplateEntry,Element_xsl_template>()
                {
                    public Element_xsl_template apply(TemplateEntry o)
                    {
                        return o.get_template();
                    }
                };

        protected TPathCache.PatternPart pattern;
        @Deprecated
        public static final Function<TemplateEntry,TPathCache.PatternPart> get_pattern
            = new Function<TemplateEntry,TPathCache.PatternPart>()
                {
                    public TPathCache.PatternPart apply(TemplateEntry o)
                    {
                        return o.get_pattern();
                    }
                };

        /**
         * Null when the entry was built without a mode, and set_mode accepts null.
         */
        protected NamespaceName mode = null;
        @Deprecated
        public static final Function<TemplateEntry,NamespaceName> get_mode
            = new Function<TemplateEntry,NamespaceName>()
                {
                    public NamespaceName apply(TemplateEntry o)
                    {
                        return o.get_mode();
                    }
                };

        /**
         * Stored as given; neither the constructors nor set_prior limit its range.
         */
        protected double prior;
        @Deprecated
        public static final Function<TemplateEntry,Double> get_prior
            = new Function<TemplateEntry,Double>()
                {
                    public Double apply(TemplateEntry o)
                    {
                        return o.get_prior();
                    }
                };

        /**
         * template and pattern pass through StrictnessException.nullcheck before being stored,
         * template first; mode and prior are taken as given, mode possibly null.
         */
        public TemplateEntry(Element_xsl_template template, TPathCache.PatternPart pattern,
                             NamespaceName mode, double prior)
        {
            StrictnessException.nullcheck(template, "TemplateEntry/template");
            this.template = template;
            StrictnessException.nullcheck(pattern, "TemplateEntry/pattern");
            this.pattern = pattern;
            this.mode = mode;
            this.prior = prior;
        }

        /**
         * Same as the four-argument form with mode left null.
         */
        public TemplateEntry(Element_xsl_template template, TPathCache.PatternPart pattern, double prior)
        {
            StrictnessException.nullcheck(template, "TemplateEntry/template");
            this.template = template;
            StrictnessException.nullcheck(pattern, "TemplateEntry/pattern");
            this.pattern = pattern;
            this.prior = prior;
        }

        /**
         * Leaves template and pattern null; used by __SAX_Parser.fill_TemplateEntry, which then
         * reads only prior.
         */
        private TemplateEntry()
        {
        }

        /**
         * Shallow copy: the clone refers to the same template element, pattern part and mode.
         */
        public TemplateEntry doclone()
        {
            TemplateEntry c = null;
            try
            {
                c = (TemplateEntry) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
            }
            return c;
        }

        /**
         * Spells out the layout that __Formatter.action(TemplateEntry) builds: the priority first,
         * then mode, pattern and the template shown as source.
         */
        public static String getFormatHint()
        {
            return "'template prior='prior, 'mode='mode, 'pattern='pattern, 'source='template";
        }

        /**
         * Renders through __Formatter.action(TemplateEntry), giving a block of four parts, for
         * example 'template prior=0.5' followed by the mode, pattern and source parts.
         */
        public eu.lorbevio.tools.format.Format format(){ return eu.lorbevio.tools.xslt.base.Rt.toFormat(this);}

        /**
         * Copies all four fields by reference; an argument that is not a TemplateEntry leaves this
         * entry unchanged.
         */
        public TemplateEntry initFrom(Object o)
        {
            if(o instanceof TemplateEntry)
            {
                TemplateEntry original = (TemplateEntry)o;
                this.template = original.template;
                this.pattern = original.pattern;
                this.mode = original.mode;
                this.prior = original.prior;
            }
            return this;
        }

        public Element_xsl_template get_template()
        {
            return template;
        }

        public boolean set_template(Element_xsl_template v)
        {
            if (v == null) throw new StrictnessException("TemplateEntry/template");
            boolean x = v != this.template;
            this.template = v;
            return x;
        }

        public TPathCache.PatternPart get_pattern()
        {
            return pattern;
        }

        public boolean set_pattern(TPathCache.PatternPart v)
        {
            if (v == null) throw new StrictnessException("TemplateEntry/pattern");
            boolean x = v != this.pattern;
            this.pattern = v;
            return x;
        }

        public NamespaceName get_mode()
        {
            return mode;
        }

        /**
         * Accepts null, which clears the mode.
         */
        public boolean set_mode(NamespaceName v)
        {
            boolean x = v != this.mode;
            this.mode = v;
            return x;
        }

        public double get_prior()
        {
            return prior;
        }

        /**
         * Uses primitive !=, so setting NaN over NaN still returns true, because NaN never equals
         * itself, while setting 0.0 over -0.0 returns false.
         */
        public boolean set_prior(double v)
        {
            boolean x = v != this.prior;
            this.prior = v;
            return x;
        }
    }

    /**
     * Templates for one mode and priority, filed into separate collections: sets keyed by element
     * or attribute NamespaceName, by namespace URI string and by processing-instruction name;
     * plain sets allPis, comment, text and node; a two-level map elemsByKey; a map elemsById; and
     * the single slots root, star_att and star_el. Only mode and prior are set by the
     * constructors; every collection starts empty.
     */
    public static class TemplatesByKind
        implements Cloneable, Formattable
    {
        protected NamespaceName mode = null;
        @Deprecated
        public static final Function<TemplatesByKind,NamespaceName> get_mode
            = new Function<TemplatesByKind,NamespaceName>()
                {
                    public NamespaceName apply(TemplatesByKind o)
                    {
                        return o.get_mode();
                    }
                };

        /**
         * Stored as given, with no range check.
         */
        protected double prior;
        @Deprecated
        public static final Function<TemplatesByKind,Double> get_prior
            = new Function<TemplatesByKind,Double>()
                {
                    public Double apply(TemplatesByKind o)
                    {
                        return o.get_prior();
                    }
                };

        /**
         * Uses the default CheckedMap_RD construction, as does attrsByName, while the String-keyed
         * maps of this class ask for the tree implementation.
         */
        protected CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> elemsByName
            = new CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>> get_elemsByName
            = new Function<TemplatesByKind,CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>>()
                {
                    public CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_elemsByName();
                    }
                };

        protected CheckedMap_RD<String,CheckedSet<TemplateEntry>> elemsByNsUri
            = new CheckedMap_RD<String,CheckedSet<TemplateEntry>>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>> get_elemsByNsUri
            = new Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>>()
                {
                    public CheckedMap_RD<String,CheckedSet<TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_elemsByNsUri();
                    }
                };

        protected CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> attrsByName
            = new CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>> get_attrsByName
            = new Function<TemplatesByKind,CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>>>()
                {
                    public CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_attrsByName();
                    }
                };

        protected CheckedMap_RD<String,CheckedSet<TemplateEntry>> attrsByNsUri
            = new CheckedMap_RD<String,CheckedSet<TemplateEntry>>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>> get_attrsByNsUri
            = new Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>>()
                {
                    public CheckedMap_RD<String,CheckedSet<TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_attrsByNsUri();
                    }
                };

        protected CheckedMap_RD<String,CheckedSet<TemplateEntry>> piByName
            = new CheckedMap_RD<String,CheckedSet<TemplateEntry>>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>> get_piByName
            = new Function<TemplatesByKind,CheckedMap_RD<String,CheckedSet<TemplateEntry>>>()
                {
                    public CheckedMap_RD<String,CheckedSet<TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_piByName();
                    }
                };

        protected CheckedSet<TemplateEntry> allPis = new CheckedSet<TemplateEntry>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedSet<TemplateEntry>> get_allPis
            = new Function<TemplatesByKind,CheckedSet<TemplateEntry>>()
                {
                    public CheckedSet<TemplateEntry> apply(TemplatesByKind o)
                    {
                        return o.get_allPis();
                    }
                };

        protected CheckedSet<TemplateEntry> comment = new CheckedSet<TemplateEntry>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedSet<TemplateEntry>> get_comment
            = new Function<TemplatesByKind,CheckedSet<TemplateEntry>>()
                {
                    public CheckedSet<TemplateEntry> apply(TemplatesByKind o)
                    {
                        return o.get_comment();
                    }
                };

        protected CheckedSet<TemplateEntry> text = new CheckedSet<TemplateEntry>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedSet<TemplateEntry>> get_text
            = new Function<TemplatesByKind,CheckedSet<TemplateEntry>>()
                {
                    public CheckedSet<TemplateEntry> apply(TemplatesByKind o)
                    {
                        return o.get_text();
                    }
                };

        protected CheckedSet<TemplateEntry> node = new CheckedSet<TemplateEntry>();
        @Deprecated
        public static final Function<TemplatesByKind,CheckedSet<TemplateEntry>> get_node
            = new Function<TemplatesByKind,CheckedSet<TemplateEntry>>()
                {
                    public CheckedSet<TemplateEntry> apply(TemplatesByKind o)
                    {
                        return o.get_node();
                    }
                };

        /**
         * Holds at most one entry; set_root replaces any earlier one.
         */
        protected TemplateEntry root = null;
        @Deprecated
        public static final Function<TemplatesByKind,TemplateEntry> get_root
            = new Function<TemplatesByKind,TemplateEntry>()
                {
                    public TemplateEntry apply(TemplatesByKind o)
                    {
                        return o.get_root();
                    }
                };

        /**
         * Two-level map: the outer String key leads to an inner map from a second String key to a
         * single entry; put_elemsByKey(key, key2, value) creates that inner map, with the tree
         * implementation, the first time key is used.
         */
        protected CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>> elemsByKey
            = new CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>>> get_elemsByKey
            = new Function<TemplatesByKind,CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>>>()
                {
                    public CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>> apply(TemplatesByKind o)
                    {
                        return o.get_elemsByKey();
                    }
                };

        /**
         * Maps each String key to a single entry rather than a set, unlike the name and URI maps.
         */
        protected CheckedMap_RD<String,TemplateEntry> elemsById
            = new CheckedMap_RD<String,TemplateEntry>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByKind,CheckedMap_RD<String,TemplateEntry>> get_elemsById
            = new Function<TemplatesByKind,CheckedMap_RD<String,TemplateEntry>>()
                {
                    public CheckedMap_RD<String,TemplateEntry> apply(TemplatesByKind o)
                    {
                        return o.get_elemsById();
                    }
                };

        /**
         * Single slots like root: setting one again replaces the stored entry rather than adding
         * to it.
         */
        protected TemplateEntry star_att = null;
        @Deprecated
        public static final Function<TemplatesByKind,TemplateEntry> get_star_att
            = new Function<TemplatesByKind,TemplateEntry>()
                {
                    public TemplateEntry apply(TemplatesByKind o)
                    {
                        return o.get_star_att();
                    }
                };

        protected TemplateEntry star_el = null;
        @Deprecated
        public static final Function<TemplatesByKind,TemplateEntry> get_star_el
            = new Function<TemplatesByKind,TemplateEntry>()
                {
                    public TemplateEntry apply(TemplatesByKind o)
                    {
                        return o.get_star_el();
                    }
                };

        /**
         * mode may be null; all collections start empty and root, star_att and star_el start null.
         */
        public TemplatesByKind(NamespaceName mode, double prior)
        {
            this.mode = mode;
            this.prior = prior;
        }

        /**
         * Leaves mode null.
         */
        public TemplatesByKind(double prior)
        {
            this.prior = prior;
        }

        /**
         * Leaves prior at 0.0; used by __SAX_Parser.fill_TemplatesByKind, which then reads prior
         * from the stream.
         */
        private TemplatesByKind()
        {
        }

        /**
         * Shallow copy: the clone shares every map and set with this object, so add_* calls on
         * either one are seen through both.
         */
        public TemplatesByKind doclone()
        {
            TemplatesByKind c = null;
            try
            {
                c = (TemplatesByKind) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
            }
            return c;
        }

        public eu.lorbevio.tools.format.Format format(){ return eu.lorbevio.tools.xslt.base.Rt.toFormat(this);}

        /**
         * Shares all sixteen fields with the source, collections included.
         */
        public TemplatesByKind initFrom(Object o)
        {
            if(o instanceof TemplatesByKind)
            {
                TemplatesByKind original = (TemplatesByKind)o;
                this.mode = original.mode;
                this.prior = original.prior;
                this.elemsByName = original.elemsByName;
                this.elemsByNsUri = original.elemsByNsUri;
                this.attrsByName = original.attrsByName;
                this.attrsByNsUri = original.attrsByNsUri;
                this.piByName = original.piByName;
                this.allPis = original.allPis;
                this.comment = original.comment;
                this.text = original.text;
                this.node = original.node;
                this.root = original.root;
                this.elemsByKey = original.elemsByKey;
                this.elemsById = original.elemsById;
                this.star_att = original.star_att;
                this.star_el = original.star_el;
            }
            return this;
        }

        public NamespaceName get_mode()
        {
            return mode;
        }

        public boolean set_mode(NamespaceName v)
        {
            boolean x = v != this.mode;
            this.mode = v;
            return x;
        }

        public double get_prior()
        {
            return prior;
        }

        /**
         * Primitive != comparison, as in TemplateEntry.set_prior, so setting NaN always reports a
         * change.
         */
        public boolean set_prior(double v)
        {
            boolean x = v != this.prior;
            this.prior = v;
            return x;
        }

        public CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> get_elemsByName()
        {
            return elemsByName;
        }

        public boolean set_elemsByName(CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/elemsByName");
            boolean x = v != this.elemsByName;
            this.elemsByName = v;
            return x;
        }

        /**
         * Hands the whole set to elemsByName.put under the key, whereas add_elemsByName merges one
         * entry into the set already stored there.
         */
        public void put_elemsByName(NamespaceName key, CheckedSet<TemplateEntry> value)
        {
            elemsByName.put(key, value);
        }

        /**
         * Creates the set the first time a key is seen and adds to it afterwards: adding entries a
         * and b under the same name leaves one set holding both. The other add_ methods of this
         * class repeat this get-or-create pattern.
         */
        public void add_elemsByName(NamespaceName key, TemplateEntry value)
        {
            CheckedSet<TemplateEntry> s = elemsByName.get(key);
            if (s == null)
            {
                s = new CheckedSet<TemplateEntry>();
                elemsByName.put(key, s);
            }
            s.add(value);
        }

        public boolean containsKey_elemsByName(NamespaceName key)
        {
            return elemsByName.containsKey(key);
        }

        /**
         * Visits the key before its entries, so a visitor overriding action(NamespaceName) sees
         * each name followed by the entries filed under it.
         */
        public void descend_elemsByName(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<NamespaceName,CheckedSet<TemplateEntry>> entry : elemsByName.entrySet())
            {
                visitor.match(entry.getKey());
                for (TemplateEntry item : entry.getValue())
                    visitor.match(item);
            }
        }

        public CheckedMap_RD<String,CheckedSet<TemplateEntry>> get_elemsByNsUri()
        {
            return elemsByNsUri;
        }

        public boolean set_elemsByNsUri(CheckedMap_RD<String,CheckedSet<TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/elemsByNsUri");
            boolean x = v != this.elemsByNsUri;
            this.elemsByNsUri = v;
            return x;
        }

        public void put_elemsByNsUri(String key, CheckedSet<TemplateEntry> value)
        {
            elemsByNsUri.put(key, value);
        }

        public void add_elemsByNsUri(String key, TemplateEntry value)
        {
            CheckedSet<TemplateEntry> s = elemsByNsUri.get(key);
            if (s == null)
            {
                s = new CheckedSet<TemplateEntry>();
                elemsByNsUri.put(key, s);
            }
            s.add(value);
        }

        public boolean containsKey_elemsByNsUri(String key)
        {
            return elemsByNsUri.containsKey(key);
        }

        /**
         * Only the entries are visited; the String keys are not passed, so they never reach
         * foreignObject, which throws in the base visitor.
         */
        public void descend_elemsByNsUri(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<String,CheckedSet<TemplateEntry>> entry : elemsByNsUri.entrySet())
                for (TemplateEntry item : entry.getValue())
                    visitor.match(item);
        }

        public CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> get_attrsByName()
        {
            return attrsByName;
        }

        public boolean set_attrsByName(CheckedMap_RD<NamespaceName,CheckedSet<TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/attrsByName");
            boolean x = v != this.attrsByName;
            this.attrsByName = v;
            return x;
        }

        public void put_attrsByName(NamespaceName key, CheckedSet<TemplateEntry> value)
        {
            attrsByName.put(key, value);
        }

        /**
         * Same get-or-create pattern as add_elemsByName, on the attribute-name map.
         */
        public void add_attrsByName(NamespaceName key, TemplateEntry value)
        {
            CheckedSet<TemplateEntry> s = attrsByName.get(key);
            if (s == null)
            {
                s = new CheckedSet<TemplateEntry>();
                attrsByName.put(key, s);
            }
            s.add(value);
        }

        public boolean containsKey_attrsByName(NamespaceName key)
        {
            return attrsByName.containsKey(key);
        }

        /**
         * Like descend_elemsByName, visits each attribute name before its entries.
         */
        public void descend_attrsByName(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<NamespaceName,CheckedSet<TemplateEntry>> entry : attrsByName.entrySet())
            {
                visitor.match(entry.getKey());
                for (TemplateEntry item : entry.getValue())
                    visitor.match(item);
            }
        }

        public CheckedMap_RD<String,CheckedSet<TemplateEntry>> get_attrsByNsUri()
        {
            return attrsByNsUri;
        }

        public boolean set_attrsByNsUri(CheckedMap_RD<String,CheckedSet<TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/attrsByNsUri");
            boolean x = v != this.attrsByNsUri;
            this.attrsByNsUri = v;
            return x;
        }

        public void put_attrsByNsUri(String key, CheckedSet<TemplateEntry> value)
        {
            attrsByNsUri.put(key, value);
        }

        public void add_attrsByNsUri(String key, TemplateEntry value)
        {
            CheckedSet<TemplateEntry> s = attrsByNsUri.get(key);
            if (s == null)
            {
                s = new CheckedSet<TemplateEntry>();
                attrsByNsUri.put(key, s);
            }
            s.add(value);
        }

        public boolean containsKey_attrsByNsUri(String key)
        {
            return attrsByNsUri.containsKey(key);
        }

        /**
         * Entries only; the URI keys are not visited.
         */
        public void descend_attrsByNsUri(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<String,CheckedSet<TemplateEntry>> entry : attrsByNsUri.entrySet())
                for (TemplateEntry item : entry.getValue())
                    visitor.match(item);
        }

        public CheckedMap_RD<String,CheckedSet<TemplateEntry>> get_piByName()
        {
            return piByName;
        }

        public boolean set_piByName(CheckedMap_RD<String,CheckedSet<TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/piByName");
            boolean x = v != this.piByName;
            this.piByName = v;
            return x;
        }

        public void put_piByName(String key, CheckedSet<TemplateEntry> value)
        {
            piByName.put(key, value);
        }

        public void add_piByName(String key, TemplateEntry value)
        {
            CheckedSet<TemplateEntry> s = piByName.get(key);
            if (s == null)
            {
                s = new CheckedSet<TemplateEntry>();
                piByName.put(key, s);
            }
            s.add(value);
        }

        public boolean containsKey_piByName(String key)
        {
            return piByName.containsKey(key);
        }

        /**
         * Entries only, as for the URI maps; the instruction names are not visited.
         */
        public void descend_piByName(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<String,CheckedSet<TemplateEntry>> entry : piByName.entrySet())
                for (TemplateEntry item : entry.getValue())
                    visitor.match(item);
        }

        public CheckedSet<TemplateEntry> get_allPis()
        {
            return allPis;
        }

        public boolean set_allPis(CheckedSet<TemplateEntry> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/allPis");
            boolean x = v != this.allPis;
            this.allPis = v;
            return x;
        }

        /**
         * Each entry goes through the typed match(TemplateEntry) in the set's iteration order.
         */
        public void descend_allPis(MATCH_ONLY_00 visitor)
        {
            for (TemplateEntry item : allPis)
                visitor.match(item);
        }

        public CheckedSet<TemplateEntry> get_comment()
        {
            return comment;
        }

        public boolean set_comment(CheckedSet<TemplateEntry> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/comment");
            boolean x = v != this.comment;
            this.comment = v;
            return x;
        }

        public void descend_comment(MATCH_ONLY_00 visitor)
        {
            for (TemplateEntry item : comment)
                visitor.match(item);
        }

        public CheckedSet<TemplateEntry> get_text()
        {
            return text;
        }

        public boolean set_text(CheckedSet<TemplateEntry> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/text");
            boolean x = v != this.text;
            this.text = v;
            return x;
        }

        public void descend_text(MATCH_ONLY_00 visitor)
        {
            for (TemplateEntry item : text)
                visitor.match(item);
        }

        public CheckedSet<TemplateEntry> get_node()
        {
            return node;
        }

        public boolean set_node(CheckedSet<TemplateEntry> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/node");
            boolean x = v != this.node;
            this.node = v;
            return x;
        }

        public void descend_node(MATCH_ONLY_00 visitor)
        {
            for (TemplateEntry item : node)
                visitor.match(item);
        }

        public TemplateEntry get_root()
        {
            return root;
        }

        /**
         * Accepts null, which empties the slot; both walking visitors then skip root.
         */
        public boolean set_root(TemplateEntry v)
        {
            boolean x = v != this.root;
            this.root = v;
            return x;
        }

        public CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>> get_elemsByKey()
        {
            return elemsByKey;
        }

        public boolean set_elemsByKey(CheckedMap_RD<String,CheckedMap_RD<String,TemplateEntry>> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/elemsByKey");
            boolean x = v != this.elemsByKey;
            this.elemsByKey = v;
            return x;
        }

        public void put_elemsByKey(String key, CheckedMap_RD<String,TemplateEntry> value)
        {
            elemsByKey.put(key, value);
        }

        /**
         * Gets or creates the inner map for key, then puts value under key2 in it; the outer map
         * is only touched the first time key is used.
         */
        public void put_elemsByKey(String key, String key2, TemplateEntry value)
        {
            CheckedMap_RD<String,TemplateEntry> m = elemsByKey.get(key);
            if (m == null)
            {
                m = new CheckedMap_RD<String,TemplateEntry>(MapProxy.implementations.tree);
                elemsByKey.put(key, m);
            }
            m.put(key2, value);
        }

        /**
         * Checks only the outer key; an outer key whose inner map is empty still returns true.
         */
        public boolean containsKey_elemsByKey(String key)
        {
            return elemsByKey.containsKey(key);
        }

        /**
         * Tests the outer key first so that get(key) is only dereferenced when present: for a
         * missing key the call returns false without touching any inner map.
         */
        public boolean containsKey_elemsByKey(String key, String key2)
        {
            if (!elemsByKey.containsKey(key))
                return false;
            return elemsByKey.get(key).containsKey(key2);
        }

        /**
         * Visits every entry of every inner map; neither level of String keys is passed to the
         * visitor.
         */
        public void descend_elemsByKey(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<String,CheckedMap_RD<String,TemplateEntry>> entry : elemsByKey.entrySet())
                for (Map.Entry<String,TemplateEntry> entry2 : entry.getValue().entrySet())
                    visitor.match(entry2.getValue());
        }

        public CheckedMap_RD<String,TemplateEntry> get_elemsById()
        {
            return elemsById;
        }

        public boolean set_elemsById(CheckedMap_RD<String,TemplateEntry> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByKind/elemsById");
            boolean x = v != this.elemsById;
            this.elemsById = v;
            return x;
        }

        /**
         * Stores one entry per id string through elemsById.put; there is no add_ variant because
         * each key holds a single entry.
         */
        public void put_elemsById(String key, TemplateEntry value)
        {
            elemsById.put(key, value);
        }

        public boolean containsKey_elemsById(String key)
        {
            return elemsById.containsKey(key);
        }

        /**
         * Entries only; the id strings are not visited.
         */
        public void descend_elemsById(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<String,TemplateEntry> entry : elemsById.entrySet())
                visitor.match(entry.getValue());
        }

        public TemplateEntry get_star_att()
        {
            return star_att;
        }

        public boolean set_star_att(TemplateEntry v)
        {
            boolean x = v != this.star_att;
            this.star_att = v;
            return x;
        }

        public TemplateEntry get_star_el()
        {
            return star_el;
        }

        public boolean set_star_el(TemplateEntry v)
        {
            boolean x = v != this.star_el;
            this.star_el = v;
            return x;
        }
    }

    /**
     * Groups the TemplatesByKind objects for one mode under their priority, held in two
     * tree-implemented maps of the same shape, byPrior and inverse. The walking visitors follow
     * only byPrior; the writer and parser handle both.
     */
    public static class TemplatesByPrior
        implements Cloneable, Formattable
    {
        protected NamespaceName mode = null;
        @Deprecated
        public static final Function<TemplatesByPrior,NamespaceName> get_mode
            = new Function<TemplatesByPrior,NamespaceName>()
                {
                    public NamespaceName apply(TemplatesByPrior o)
                    {
                        return o.get_mode();
                    }
                };

        /**
         * Keys are boxed Double values, whose equals and compareTo treat 0.0 and -0.0 as different
         * keys.
         */
        protected CheckedMap_RD<Double,TemplatesByKind> byPrior
            = new CheckedMap_RD<Double,TemplatesByKind>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByPrior,CheckedMap_RD<Double,TemplatesByKind>> get_byPrior
            = new Function<TemplatesByPrior,CheckedMap_RD<Double,TemplatesByKind>>()
                {
                    public CheckedMap_RD<Double,TemplatesByKind> apply(TemplatesByPrior o)
                    {
                        return o.get_byPrior();
                    }
                };

        protected CheckedMap_RD<Double,TemplatesByKind> inverse
            = new CheckedMap_RD<Double,TemplatesByKind>(MapProxy.implementations.tree);
        @Deprecated
        public static final Function<TemplatesByPrior,CheckedMap_RD<Double,TemplatesByKind>> get_inverse
            = new Function<TemplatesByPrior,CheckedMap_RD<Double,TemplatesByKind>>()
                {
                    public CheckedMap_RD<Double,TemplatesByKind> apply(TemplatesByPrior o)
                    {
                        return o.get_inverse();
                    }
                };

        /**
         * mode may be null; both maps start empty.
         */
        public TemplatesByPrior(NamespaceName mode)
        {
            this.mode = mode;
        }

        /**
         * Public, unlike the private no-argument constructors of the other model classes, and
         * leaves mode null.
         */
        public TemplatesByPrior()
        {
        }

        /**
         * Shallow copy: the clone shares both maps with this object.
         */
        public TemplatesByPrior doclone()
        {
            TemplatesByPrior c = null;
            try
            {
                c = (TemplatesByPrior) super.clone();
            }
            catch (CloneNotSupportedException e)
            {
            }
            return c;
        }

        public eu.lorbevio.tools.format.Format format(){ return eu.lorbevio.tools.xslt.base.Rt.toFormat(this);}

        /**
         * Shares mode, byPrior and inverse with the source rather than copying the maps.
         */
        public TemplatesByPrior initFrom(Object o)
        {
            if(o instanceof TemplatesByPrior)
            {
                TemplatesByPrior original = (TemplatesByPrior)o;
                this.mode = original.mode;
                this.byPrior = original.byPrior;
                this.inverse = original.inverse;
            }
            return this;
        }

        public NamespaceName get_mode()
        {
            return mode;
        }

        public boolean set_mode(NamespaceName v)
        {
            boolean x = v != this.mode;
            this.mode = v;
            return x;
        }

        public CheckedMap_RD<Double,TemplatesByKind> get_byPrior()
        {
            return byPrior;
        }

        public boolean set_byPrior(CheckedMap_RD<Double,TemplatesByKind> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByPrior/byPrior");
            boolean x = v != this.byPrior;
            this.byPrior = v;
            return x;
        }

        /**
         * The double is autoboxed to a Double key and passed to byPrior.put with the value as is.
         */
        public void put_byPrior(double key, TemplatesByKind value)
        {
            byPrior.put(key, value);
        }

        public boolean containsKey_byPrior(double key)
        {
            return byPrior.containsKey(key);
        }

        /**
         * Visits the TemplatesByKind values in the map's iteration order; the Double keys are not
         * passed to the visitor.
         */
        public void descend_byPrior(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<Double,TemplatesByKind> entry : byPrior.entrySet())
                visitor.match(entry.getValue());
        }

        public CheckedMap_RD<Double,TemplatesByKind> get_inverse()
        {
            return inverse;
        }

        public boolean set_inverse(CheckedMap_RD<Double,TemplatesByKind> v)
        {
            if (v == null) throw new StrictnessException("TemplatesByPrior/inverse");
            boolean x = v != this.inverse;
            this.inverse = v;
            return x;
        }

        /**
         * Same as put_byPrior, but on the inverse map.
         */
        public void put_inverse(double key, TemplatesByKind value)
        {
            inverse.put(key, value);
        }

        public boolean containsKey_inverse(double key)
        {
            return inverse.containsKey(key);
        }

        public void descend_inverse(MATCH_ONLY_00 visitor)
        {
            for (Map.Entry<Double,TemplatesByKind> entry : inverse.entrySet())
                visitor.match(entry.getValue());
        }
    }

    /**
     * Visitor that turns a model object into a Format, leaving it in the result field.
     * TemplateEntry gets a four-part layout; the other model classes become a literal of their
     * toString, and any other object is formatted by its own format() when Formattable, or as a
     * literal of String.valueOf otherwise. Each call overwrites result, so one instance serves one
     * top-level toFormat at a time.
     */
    public static class __Formatter
        extends MATCH_ONLY_00
    {

        /**
         * Shared by every formatter and not final: changing it alters how null is shown by all
         * toFormat(Object) calls, including the mode part of a TemplateEntry that has no mode.
         */
        public static String nulltext = "null";

        /**
         * Lets the formatter be used as a Function; each apply runs on a new __Formatter through
         * process.
         */
        public static final Function<Object,Format> process = new Function<Object,Format>()
            {
                public Format apply(Object o)
                {
                    return __Formatter.process(o);
                }
            };


        public int default_indent = 2;

        public int mode = 0;


        protected int getKey(){ return -9999; }

        /**
         * Instead of throwing like the base class, renders objects outside the model: a
         * Formattable formats itself, and anything else, null included, becomes a literal of
         * String.valueOf(o), which is 'null' for null.
         */
        @Override
        protected void foreignObject(Object o)
        {
            result =
                o instanceof eu.lorbevio.tools.format.Formattable
                ? ((eu.lorbevio.tools.format.Formattable) o).format()
                : eu.lorbevio.tools.format.Format.literal(String.valueOf(o));
        }

        /**
         * Every default action ends here, so the leaf types without an override, such as
         * NamespaceName or Element_xsl_template, are rendered through foreignObject instead of
         * being skipped.
         */
        public void nomatch(Object o)
        {
            this.foreignObject(o);
        }

        public static Format process(Object o)
        {
            return new __Formatter().toFormat(o);
        }

        protected static final Format format_empty = Format.empty;

        /**
         * Starts as Format.empty and keeps that value until the first match sets it.
         */
        protected Format result = format_empty;

        /**
         * Null short-circuits to the nulltext literal without dispatching; otherwise match stores
         * into result, which is returned. Nested calls made inside an action overwrite result too,
         * which is why action(TemplateEntry) assigns result only after all its parts are built.
         */
        protected Format toFormat(Object o)
        {
            if (o == null)
                return Format.literal(nulltext);
            this.match(o);
            return this.result;
        }

        /**
         * Renders the object as a literal of its toString, through String.valueOf.
         */
        protected void defaultformat(Object o)
        {

            this.result = Format.literal(String.valueOf(o));

        }

        /**
         * Throws TakeAlternativeException and never returns; the Format return type lets it stand
         * where an expression is expected.
         */
        protected Format __throwIt() { throw new TakeAlternativeException(); }

        /**
         * Like toFormat(Object), but a null argument throws TakeAlternativeException instead of
         * producing the nulltext literal.
         */
        protected Format matchChecked(Object o)
        {
            if (o == null)
                throw new TakeAlternativeException();
            this.match(o);
            return this.result;
        }

        /**
         * Null throws TakeAlternativeException; any other string becomes Format.text rather than
         * Format.literal.
         */
        protected Format matchCheckedString(String s)
        {
            if (s == null)
                throw new TakeAlternativeException();
            return Format.text(s);
        }

        /**
         * Typed overloads: each dispatches through the typed match and returns result. Unlike
         * toFormat(Object) they do not test for null, so a null argument is passed on to the
         * action method.
         */
        protected Format toFormat(TemplatesByPrior o)
        {
            this.match(o);
            return this.result;
        }

        /**
         * Model classes other than TemplateEntry are rendered as plain text from toString through
         * defaultformat.
         */
        @Override
        protected void action(TemplatesByPrior o)
        {
            this.defaultformat(o);
        }

        protected Format toFormat(Report o)
        {
            this.match(o);
            return this.result;
        }

        @Override
        protected void action(Report o)
        {
            this.defaultformat(o);
        }

        protected Format toFormat(TemplatesByKind o)
        {
            this.match(o);
            return this.result;
        }

        @Override
        protected void action(TemplatesByKind o)
        {
            this.defaultformat(o);
        }

        protected Format toFormat(Definition o)
        {
            this.match(o);
            return this.result;
        }

        @Override
        protected void action(Definition o)
        {
            this.defaultformat(o);
        }

        protected Format toFormat(TemplateEntry o)
        {
            this.match(o);
            return this.result;
        }

        /**
         * Builds a block of four parts. The first joins CONST_0 with the priority as decimal text,
         * so 0.5 gives 'template prior=0.5'; each later part starts with one space, then its
         * label, then the nested format. The nested toFormat calls run on this formatter and
         * overwrite result, so result is assigned only once all arguments have been evaluated.
         */
        @Override
        protected void action(TemplateEntry o)
        {

            // get_mode() and get_template() have static types outside the model overloads, so
            // toFormat(Object) is chosen: a null mode shows as nulltext, and the template element
            // goes through match(Object) and nomatch to foreignObject.
            this.result=
                Format.block(
                    Format.append(CONST_0,
                                  Format.literal(o.get_prior()+""))
                    ,
                    Format.append(CONST_1,
                                  CONST_2, toFormat(o.get_mode()))
                    ,
                    Format.append(CONST_1,
                                  CONST_3, toFormat(o.get_pattern()))
                    ,
                    Format.append(CONST_1,
                                  CONST_4, toFormat(o.get_template()))
                    );


        }

/**
 * Fixed label parts shared by all formatters; CONST_1 is the one-space separator placed before the
 * mode, pattern and source parts.
 */
protected static final eu.lorbevio.tools.format.Format CONST_0 = eu.lorbevio.tools.format.Format.literal("template prior=");

protected static final eu.lorbevio.tools.format.Format CONST_1 = eu.lorbevio.tools.format.Format.space(1);

protected static final eu.lorbevio.tools.format.Format CONST_2 = eu.lorbevio.tools.format.Format.literal("mode=");

protected static final eu.lorbevio.tools.format.Format CONST_3 = eu.lorbevio.tools.format.Format.literal("pattern=");

protected static final eu.lorbevio.tools.format.Format CONST_4 = eu.lorbevio.tools.format.Format.literal("source=");

    }

    /**
     * Rebuilds model objects from a SAX event stream using the TsoapPrimitives.Parser primitives.
     * Each matchSAX_* method expects an open tag, handles a null marker, returns an object testRef
     * supplies, or has the matching fill_* method create and fill one; the XMLPARSER_* inner
     * classes read the fields of one object and the parse_* methods read collections. New objects
     * pass through putRef before their fields are read.
     */
    public static class __SAX_Parser
        extends eu.lorbevio.tools.umod.runtime.TsoapPrimitives.Parser
    {


        public __SAX_Parser(eu.lorbevio.tools.util2.SAXEventStream eventstream,
                            eu.lorbevio.tools.umod.runtime.XMLconfiguration config)
        {
            super(eventstream, config);
        }


        /**
         * Throws unless skipWStoOpenTag reports an open tag. A null marker returns null; a
         * non-null testRef result is returned directly while next_element_id is null, and
         * otherwise fill_TemplatesByPrior creates or completes the object. A tag with another name
         * makes fill_ return null and this method throw.
         */
        public Rt.TemplatesByPrior matchSAX_TemplatesByPrior()
        {
            if (!skipWStoOpenTag())
                throw new TsoapPrimitives.TsoapException(
                    "any OPEN tag expected");
            if (testNullRef())
                return null;
            {
                Rt.TemplatesByPrior z
                    = (Rt.TemplatesByPrior) testRef();
                if (z != null && next_element_id == null) // double check
                    return z;
                z = fill_TemplatesByPrior(z);
                if (z != null)
                    return z;
            }
            // matching subclasses *failed*
            throw new TsoapPrimitives.TsoapException(
                "no tag matched to any subclass of TemplatesByPrior");
        }


        /**
         * Acts only on an element named 'TemplatesByPrior'. Without an object from testRef it
         * builds one with the no-argument constructor and passes it through putRef before any
         * field is read; when next_element_idref is set, no fields are read and the object is
         * returned as it is.
         */
        public Rt.TemplatesByPrior fill_TemplatesByPrior(Object d)
        {
            if ("TemplatesByPrior".equals(next_element_name))
            {
                if (d == null)
                    d =
                        putRef(new Rt.TemplatesByPrior());
                if (next_element_idref == null)
                    new XMLPARSER_TemplatesByPrior()
                        .fillFields((Rt.TemplatesByPrior) d);
                return (Rt.TemplatesByPrior) d;
            }
            else
            {
                Object result = null;
            }
            return null;
        }


        /**
         * A fresh instance per object, so its flags start false for every TemplatesByPrior read.
         * Each flag holds the result testfield gave for that field name, and fillFields requires
         * both to be true at the end.
         */
        protected class XMLPARSER_TemplatesByPrior
        {
            protected boolean __check__byPrior;

            protected boolean __check__inverse;


            /**
             * Runs parsefields while skipWStoOpenTag returns true, then expects the
             * 'TemplatesByPrior' closing tag, then throws TsoapException unless both byPrior and
             * inverse were read. mode is not read and stays null.
             */
            public void fillFields(Rt.TemplatesByPrior o)
            {
                while (skipWStoOpenTag())
                {
                    parsefields(o);
                }

                checkend("TemplatesByPrior");

                if ( ! (__check__byPrior &&__check__inverse) )
                    throw new TsoapPrimitives.TsoapException(
                        "obligate fields are missing for class TemplatesByPrior");
            }


            /**
             * Tries the fields in a fixed order within one pass, storing testfield's result in the
             * flag and reading the value when it is true; the pass returns early when
             * skipWStoOpenTag returns false, and fillFields starts another pass otherwise.
             */
            public void parsefields(Rt.TemplatesByPrior o)
            {

                if(__check__byPrior = testfield(__check__byPrior, "byPrior"))
                {
                    o.byPrior = parse_0();// "TemplatesByPrior/byPrior"
                    checkend("byPrior");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__inverse = testfield(__check__inverse, "inverse"))
                {
                    o.inverse = parse_1();// "TemplatesByPrior/inverse"
                    checkend("inverse");
                }
                if (!skipWStoOpenTag()) return;

            }
        }


        /**
         * Same protocol as matchSAX_TemplatesByPrior, for Report elements.
         */
        public Rt.Report matchSAX_Report()
        {
            if (!skipWStoOpenTag())
                throw new TsoapPrimitives.TsoapException(
                    "any OPEN tag expected");
            if (testNullRef())
                return null;
            {
                Rt.Report z
                    = (Rt.Report) testRef();
                if (z != null && next_element_id == null) // double check
                    return z;
                z = fill_Report(z);
                if (z != null)
                    return z;
            }
            // matching subclasses *failed*
            throw new TsoapPrimitives.TsoapException(
                "no tag matched to any subclass of Report");
        }


        /**
         * New reports come from the private constructor, so topFile stays null and allFiles,
         * undefDefs and undefModes keep their empty initial sets, since only errorCount and
         * unusedDefs are read.
         */
        public Rt.Report fill_Report(Object d)
        {
            if ("Report".equals(next_element_name))
            {
                if (d == null)
                    d =
                        putRef(new Rt.Report());
                if (next_element_idref == null)
                    new XMLPARSER_Report()
                        .fillFields((Rt.Report) d);
                return (Rt.Report) d;
            }
            else
            {
                Object result = null;
            }
            return null;
        }


        protected class XMLPARSER_Report
        {

            protected boolean __check__errorCount;

            protected boolean __check__unusedDefs;


            /**
             * Both errorCount and unusedDefs must have been read by the time the closing 'Report'
             * tag is checked, or TsoapException is thrown.
             */
            public void fillFields(Rt.Report o)
            {
                while (skipWStoOpenTag())
                {
                    parsefields(o);
                }

                checkend("Report");

                if ( ! (__check__errorCount &&__check__unusedDefs) )
                    throw new TsoapPrimitives.TsoapException(
                        "obligate fields are missing for class Report");
            }


            public void parsefields(Rt.Report o)
            {

                // errorCount is read with parse_int and replaces the initial 0.
                if(__check__errorCount = testfield(__check__errorCount, "errorCount"))
                {
                    o.errorCount = parse_int();// "Report/errorCount"
                    checkend("errorCount");
                }
                if (!skipWStoOpenTag()) return;
                // unusedDefs is replaced by the set parse_2 builds, not merged into the existing
                // one.
                if(__check__unusedDefs = testfield(__check__unusedDefs, "unusedDefs"))
                {
                    o.unusedDefs = parse_2();// "Report/unusedDefs"
                    checkend("unusedDefs");
                }
                if (!skipWStoOpenTag()) return;
            }
        }


        /**
         * Same protocol as the other matchSAX_* methods, for TemplatesByKind elements; parse_0 and
         * parse_1 call it for each map value.
         */
        public Rt.TemplatesByKind matchSAX_TemplatesByKind()
        {
            if (!skipWStoOpenTag())
                throw new TsoapPrimitives.TsoapException(
                    "any OPEN tag expected");
            if (testNullRef())
                return null;
            {
                Rt.TemplatesByKind z
                    = (Rt.TemplatesByKind) testRef();
                if (z != null && next_element_id == null) // double check
                    return z;
                z = fill_TemplatesByKind(z);
                if (z != null)
                    return z;
            }
            // matching subclasses *failed*
            throw new TsoapPrimitives.TsoapException(
                "no tag matched to any subclass of TemplatesByKind");
        }


        /**
         * New objects come from the private constructor, so mode stays null and prior is 0.0 until
         * the prior field is read.
         */
        public Rt.TemplatesByKind fill_TemplatesByKind(Object d)
        {
            if ("TemplatesByKind".equals(next_element_name))
            {
                if (d == null)
                    d =
                        putRef(new Rt.TemplatesByKind());
                if (next_element_idref == null)
                    new XMLPARSER_TemplatesByKind()
                        .fillFields((Rt.TemplatesByKind) d);
                return (Rt.TemplatesByKind) d;
            }
            else
            {
                Object result = null;
            }
            return null;
        }


        /**
         * One flag per field that parsefields tries. fillFields requires ten of them; root,
         * star_att and star_el are optional single slots. elemsByName and attrsByName have no flag
         * and are not read, so they keep their empty initial maps.
         */
        protected class XMLPARSER_TemplatesByKind
        {

            protected boolean __check__prior;

            protected boolean __check__elemsByNsUri;

            protected boolean __check__attrsByNsUri;

            protected boolean __check__piByName;

            protected boolean __check__allPis;

            protected boolean __check__comment;

            protected boolean __check__text;

            protected boolean __check__node;


            protected boolean __check__root;

            protected boolean __check__elemsByKey;

            protected boolean __check__elemsById;

            protected boolean __check__star_att;

            protected boolean __check__star_el;


            /**
             * Loops passes of parsefields, expects the 'TemplatesByKind' closing tag, then checks
             * the ten required flags.
             */
            public void fillFields(Rt.TemplatesByKind o)
            {
                while (skipWStoOpenTag())
                {
                    parsefields(o);
                }

                checkend("TemplatesByKind");

                if ( ! (__check__prior &&__check__elemsByNsUri
                        &&__check__attrsByNsUri &&__check__piByName
                        &&__check__allPis &&__check__comment
                        &&__check__text &&__check__node
                        &&__check__elemsByKey
                        &&__check__elemsById) )
                    throw new TsoapPrimitives.TsoapException(
                        "obligate fields are missing for class TemplatesByKind");
            }


            /**
             * Field order here is the order in which __SAX_Writer.dumpfields(TemplatesByKind)
             * writes them: prior, the three string-keyed maps, the four plain sets, root,
             * elemsByKey, elemsById, star_att and star_el.
             */
            public void parsefields(Rt.TemplatesByKind o)
            {

                if(__check__prior = testfield(__check__prior, "prior"))
                {
                    // prior is read with parse_float and stored in the double field.
                    o.prior = parse_float();// "TemplatesByKind/prior"
                    checkend("prior");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__elemsByNsUri = testfield(__check__elemsByNsUri, "elemsByNsUri"))
                {
                    o.elemsByNsUri = parse_4();// "TemplatesByKind/elemsByNsUri"
                    checkend("elemsByNsUri");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__attrsByNsUri = testfield(__check__attrsByNsUri, "attrsByNsUri"))
                {
                    o.attrsByNsUri = parse_6();// "TemplatesByKind/attrsByNsUri"
                    checkend("attrsByNsUri");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__piByName = testfield(__check__piByName, "piByName"))
                {
                    o.piByName = parse_8();// "TemplatesByKind/piByName"
                    checkend("piByName");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__allPis = testfield(__check__allPis, "allPis"))
                {
                    o.allPis = parse_9();// "TemplatesByKind/allPis"
                    checkend("allPis");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__comment = testfield(__check__comment, "comment"))
                {
                    o.comment = parse_10();// "TemplatesByKind/comment"
                    checkend("comment");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__text = testfield(__check__text, "text"))
                {
                    o.text = parse_11();// "TemplatesByKind/text"
                    checkend("text");
                }
                if (!skipWStoOpenTag()) return;

                if(__check__node = testfield(__check__node, "node"))
                {
                    o.node = parse_12();// "TemplatesByKind/node"
                    checkend("node");
                }
                if (!skipWStoOpenTag()) return;


                // The single slots check for a null marker before calling matchSAX_TemplateEntry
                // and store null in that case; star_att and star_el below are read the same way.
                if(__check__root = testfield(__check__root, "root"))
                {
                    o.root = testNullRef()
                        ? null
                        : matchSAX_TemplateEntry();
                    checkend("root");
                }
                if (!skipWStoOpenTag()) return;


                if(__check__elemsByKey = testfield(__check__elemsByKey, "elemsByKey"))
                {
                    o.elemsByKey = parse_14();// "TemplatesByKind/elemsByKey"
                    checkend("elemsByKey");
                }
                if (!skipWStoOpenTag()) return;


                if(__check__elemsById = testfield(__check__elemsById, "elemsById"))
                {
                    o.elemsById = parse_15();// "TemplatesByKind/elemsById"
                    checkend("elemsById");
                }
                if (!skipWStoOpenTag()) return;


                if(__check__star_att = testfield(__check__star_att, "star_att"))
                {
                    o.star_att = testNullRef()
                        ? null
                        : matchSAX_TemplateEntry();
                    checkend("star_att");
                }
                if (!skipWStoOpenTag()) return;


                if(__check__star_el = testfield(__check__star_el, "star_el"))
                {
                    o.star_el = testNullRef()
                        ? null
                        : matchSAX_TemplateEntry();
                    checkend("star_el");
                }
                if (!skipWStoOpenTag()) return;

            }
        }


        /**
         * Same protocol as the other matchSAX_* methods, for Definition elements.
         */
        public Rt.Definition matchSAX_Definition()
        {
            if (!skipWStoOpenTag())
                throw new TsoapPrimitives.TsoapException(
                    "any OPEN tag expected");
            if (testNullRef())
                return null;
            {
                Rt.Definition z
                    = (Rt.Definition) testRef();
                if (z != null && next_element_id == null) // double check
                    return z;
                z = fill_Definition(z);
                if (z != null)
                    return z;
            }
            // matching subclasses *failed*
            throw new TsoapPrimitives.TsoapException(
                "no tag matched to any subclass of Definition");
        }


        /**
         * New objects come from the private constructor, so name and location stay null;
         * XMLPARSER_Definition reads no fields.
         */
        public Rt.Definition fill_Definition(Object d)
        {
            if ("Definition".equals(next_element_name))
            {
                if (d == null)
                    d =
                        putRef(new Rt.Definition());
                if (next_element_idref == null)
                    new XMLPARSER_Definition()
                        .fillFields((Rt.Definition) d);
                return (Rt.Definition) d;
            }
            else
            {
                Object result = null;
            }
            return null;
        }


        protected class XMLPARSER_Definition
        {

            // no serialized fields: only the closing tag is expected
            public void fillFields(Rt.Definition o)
            {
                checkend("Definition");
            }
        }


        /**
         * Same protocol, for TemplateEntry elements; used by the single slots and every entry
         * collection of TemplatesByKind.
         */
        public Rt.TemplateEntry matchSAX_TemplateEntry()
        {
            if (!skipWStoOpenTag())
                throw new TsoapPrimitives.TsoapException(
                    "any OPEN tag expected");
            if (testNullRef())
                return null;
            {
                Rt.TemplateEntry z
                    = (Rt.TemplateEntry) testRef();
                if (z != null && next_element_id == null) // double check
                    return z;
                z = fill_TemplateEntry(z);
                if (z != null)
                    return z;
            }
            // matching subclasses *failed*
            throw new TsoapPrimitives.TsoapException(
                "no tag matched to any subclass of TemplateEntry");
        }


        /**
         * New entries come from the private constructor, so template, pattern and mode stay null
         * and only prior is read.
         */
        public Rt.TemplateEntry fill_TemplateEntry(Object d)
        {
            if ("TemplateEntry".equals(next_element_name))
            {
                if (d == null)
                    d =
                        putRef(new Rt.TemplateEntry());
                if (next_element_idref == null)
                    new XMLPARSER_TemplateEntry()
                        .fillFields((Rt.TemplateEntry) d);
                return (Rt.TemplateEntry) d;
            }
            else
            {
                Object result = null;
            }
            return null;
        }


        protected class XMLPARSER_TemplateEntry
        {

            protected boolean __check__prior;


            /**
             * prior is the only field read, and it is required.
             */
            public void fillFields(Rt.TemplateEntry o)
            {
                while (skipWStoOpenTag())
                {
                    parsefields(o);
                }

                checkend("TemplateEntry");

                if ( ! (__check__prior) )
                    throw new TsoapPrimitives.TsoapException(
                        "obligate fields are missing for class TemplateEntry");
            }


            public void parsefields(Rt.TemplateEntry o)
            {

                if(__check__prior = testfield(__check__prior, "prior"))
                {
                    o.prior = parse_float();// "TemplateEntry/prior"
                    checkend("prior");
                }
                if (!skipWStoOpenTag()) return;
            }
        }


        /**
         * Reads alternating key and value elements while skipWStoOpenTag returns true: a float
         * key, then a TemplatesByKind. Two groups under keys 0.5 and 1.0 yield a map with those
         * two Double keys. The map uses the default CheckedMap_RD construction, not the tree
         * implementation the field starts with.
         */
        protected CheckedMap_RD<Double,Rt.TemplatesByKind> parse_0()// TemplatesByPrior/byPrior
        {
            CheckedMap_RD<Double,Rt.TemplatesByKind> d
                = new CheckedMap_RD<Double,Rt.TemplatesByKind>();
            while(skipWStoOpenTag())
            {
                Double k = parse_float();
                skipWStoOpenTag();
                Rt.TemplatesByKind v = matchSAX_TemplatesByKind();
                d.put(k, v);
            }
            return d;
        }

        /**
         * Same layout as parse_0, for the inverse map.
         */
        protected CheckedMap_RD<Double,Rt.TemplatesByKind> parse_1()// TemplatesByPrior/inverse
        {
            CheckedMap_RD<Double,Rt.TemplatesByKind> d
                = new CheckedMap_RD<Double,Rt.TemplatesByKind>();
            while(skipWStoOpenTag())
            {
                Double k = parse_float();
                skipWStoOpenTag();
                Rt.TemplatesByKind v = matchSAX_TemplatesByKind();
                d.put(k, v);
            }
            return d;
        }

        /**
         * Reads Definition elements one after another while skipWStoOpenTag returns true.
         */
        protected CheckedSet<Rt.Definition> parse_2()// Report/unusedDefs
        {
            CheckedSet<Rt.Definition> d
                = new CheckedSet<Rt.Definition>();
            {
                while(skipWStoOpenTag())
                {
                    Rt.Definition item = matchSAX_Definition();
                    d.add(item);
                }
            }
            return d;
        }


        /**
         * Pairs of a string key and a value wrapped in the aggregate element, which parse_3 reads;
         * parse_6 and parse_8 follow the same layout for attrsByNsUri and piByName.
         */
        protected CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> parse_4()// TemplatesByKind/elemsByNsUri
        {
            CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> d
                = new CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>>();
            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                CheckedSet<Rt.TemplateEntry> v = parse_3();
                d.put(k, v);
            }
            return d;
        }

        protected CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> parse_6()// TemplatesByKind/attrsByNsUri
        {
            CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> d
                = new CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>>();
            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                CheckedSet<Rt.TemplateEntry> v = parse_5();
                d.put(k, v);
            }
            return d;
        }

        protected CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> parse_8()// TemplatesByKind/piByName
        {
            CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>> d
                = new CheckedMap_RD<String,CheckedSet<Rt.TemplateEntry>>();
            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                CheckedSet<Rt.TemplateEntry> v = parse_7();
                d.put(k, v);
            }
            return d;
        }

        /**
         * Plain sequence of TemplateEntry elements with no wrapper, unlike the values of the
         * string-keyed maps; parse_10 to parse_12 read comment, text and node the same way.
         */
        protected CheckedSet<Rt.TemplateEntry> parse_9()// TemplatesByKind/allPis
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();
            {
                while(skipWStoOpenTag())
                {
                    Rt.TemplateEntry item = matchSAX_TemplateEntry();
                    d.add(item);
                }
            }
            return d;
        }

        protected CheckedSet<Rt.TemplateEntry> parse_10()// TemplatesByKind/comment
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();
            {
                while(skipWStoOpenTag())
                {
                    Rt.TemplateEntry item = matchSAX_TemplateEntry();
                    d.add(item);
                }
            }
            return d;
        }

        protected CheckedSet<Rt.TemplateEntry> parse_11()// TemplatesByKind/text
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();
            {
                while(skipWStoOpenTag())
                {
                    Rt.TemplateEntry item = matchSAX_TemplateEntry();
                    d.add(item);
                }
            }
            return d;
        }

        protected CheckedSet<Rt.TemplateEntry> parse_12()// TemplatesByKind/node
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();
            {
                while(skipWStoOpenTag())
                {
                    Rt.TemplateEntry item = matchSAX_TemplateEntry();
                    d.add(item);
                }
            }
            return d;
        }


        /**
         * Pairs of an outer string key and an aggregate-wrapped inner map, which parse_13 reads as
         * pairs of string key and entry.
         */
        protected CheckedMap_RD<String,CheckedMap_RD<String,Rt.TemplateEntry>> parse_14()// TemplatesByKind/elemsByKey
        {
            CheckedMap_RD<String,CheckedMap_RD<String,Rt.TemplateEntry>> d
                = new CheckedMap_RD<String,CheckedMap_RD<String,Rt.TemplateEntry>>();
            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                CheckedMap_RD<String,Rt.TemplateEntry> v = parse_13();
                d.put(k, v);
            }
            return d;
        }

        /**
         * Pairs of a string key and a single TemplateEntry, with no aggregate wrapper around the
         * value.
         */
        protected CheckedMap_RD<String,Rt.TemplateEntry> parse_15()// TemplatesByKind/elemsById
        {
            CheckedMap_RD<String,Rt.TemplateEntry> d
                = new CheckedMap_RD<String,Rt.TemplateEntry>();
            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                Rt.TemplateEntry v = matchSAX_TemplateEntry();
                d.put(k, v);
            }
            return d;
        }

        /**
         * Reads one set wrapped in the element named by config.get_elementTag_aggregate(): the
         * opening tag is consumed, entries are read while skipWStoOpenTag returns true, and the
         * matching closing tag is expected. __SAX_Writer writes the same wrapper around each set
         * of a string-keyed map.
         */
        protected CheckedSet<Rt.TemplateEntry> parse_3()//TemplatesByKind/elemsByNsUri/value
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();

            // aggregate hierarchy:
            //   aggregate -> CheckedSet<Rt.TemplateEntry>
            skipWStoOpenTag();
            consumestart(config.get_elementTag_aggregate());

            while(skipWStoOpenTag())
            {
                Rt.TemplateEntry item = matchSAX_TemplateEntry();
                d.add(item);
            }
            checkend(config.get_elementTag_aggregate());

            return d;
        }


        /**
         * Same wrapper as parse_3, but the content is pairs of a string key and a TemplateEntry,
         * giving one inner map of elemsByKey.
         */
        protected CheckedMap_RD<String,Rt.TemplateEntry> parse_13()//TemplatesByKind/elemsByKey/value
        {
            CheckedMap_RD<String,Rt.TemplateEntry> d
                = new CheckedMap_RD<String,Rt.TemplateEntry>();

            // aggregate hierarchy:
            //   aggregate -> CheckedMap_RD<String,Rt.TemplateEntry>
            skipWStoOpenTag();
            consumestart(config.get_elementTag_aggregate());

            while(skipWStoOpenTag())
            {
                String k = parse_string();
                skipWStoOpenTag();
                Rt.TemplateEntry v = matchSAX_TemplateEntry();
                d.put(k, v);
            }
            checkend(config.get_elementTag_aggregate());

            return d;
        }


        /**
         * Same as parse_3, for the values of attrsByNsUri.
         */
        protected CheckedSet<Rt.TemplateEntry> parse_5()//TemplatesByKind/attrsByNsUri/value
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();

            // aggregate hierarchy:
            //   aggregate -> CheckedSet<Rt.TemplateEntry>
            skipWStoOpenTag();
            consumestart(config.get_elementTag_aggregate());

            while(skipWStoOpenTag())
            {
                Rt.TemplateEntry item = matchSAX_TemplateEntry();
                d.add(item);
            }
            checkend(config.get_elementTag_aggregate());

            return d;
        }


        /**
         * Same as parse_3, for the values of piByName.
         */
        protected CheckedSet<Rt.TemplateEntry> parse_7()//TemplatesByKind/piByName/value
        {
            CheckedSet<Rt.TemplateEntry> d
                = new CheckedSet<Rt.TemplateEntry>();

            // aggregate hierarchy:
            //   aggregate -> CheckedSet<Rt.TemplateEntry>
            skipWStoOpenTag();
            consumestart(config.get_elementTag_aggregate());

            while(skipWStoOpenTag())
            {
                Rt.TemplateEntry item = matchSAX_TemplateEntry();
                d.add(item);
            }
            checkend(config.get_elementTag_aggregate());

            return d;
        }

    }

    /**
     * Visitor that writes model objects as SAX events to a ContentHandler, with tag and attribute
     * names taken from the XMLconfiguration. The first time an object is written it gets an id
     * attribute and its fields; every later encounter writes only a reference to that id, which
     * keeps shared objects shared and ends cycles.
     */
    public static class __SAX_Writer
        extends MATCH_ONLY_00
    {

        protected org.xml.sax.ContentHandler drain;

        protected eu.lorbevio.tools.umod.runtime.XMLconfiguration config;


        public __SAX_Writer(org.xml.sax.ContentHandler drain,
                            eu.lorbevio.tools.umod.runtime.XMLconfiguration config)
        {
            this.drain = drain;
            this.config = config;
        }


        /**
         * Maps each object already written to its id. The model classes in this file do not
         * override equals or hashCode, so objects are told apart by identity. Entries are never
         * removed, so ids stay valid for the writer's lifetime.
         */
        protected java.util.HashMap<Object,String> def2id
            = new java.util.HashMap<Object,String>();


        /**
         * Writes the empty element named by config.get_elementTag_null() and returns true so the
         * caller writes nothing more.
         */
        protected boolean writenull()
        {
            TsoapPrimitives.writeEMPTY(drain,
                               config.get_elementTag_null());
            return true;
        }


        /**
         * Returns true when the caller is done and false when it must write fields and a closing
         * tag. Null writes the null element; a known object writes an element carrying its stored
         * id under the configured id-reference attribute; a new object is registered before its
         * fields are written, so any cycle back to it ends in a reference.
         */
        protected boolean writeref(Object d, String name)
        {
            if (d == null)
                return writenull();

            String exists = def2id.get(d);
            if (exists != null)
            {
                // a reference.
                TsoapPrimitives.writeREF_2(drain,
                                  name,
                                  config.get_attributeName_idReference(),
                                  exists);
                return true;
            }
            else
            {
                // id should be defined
                String l =
                    config.get_attributeValue_idPrefix() + def2id.size();
                def2id.put(d, l);
                TsoapPrimitives.writeOPEN_id(drain,
                                    name,
                                    config.get_attributeName_idDefinition(),
                                    l);
                return false;
            }
        }


        /**
         * Public, widening the protected base method. Either a reference is written and nothing
         * else, or the opened element gets its fields and is closed here.
         */
        @Override
        public void action(Rt.TemplatesByPrior o)
        {
            if (writeref(o, "TemplatesByPrior"))
                return;
            this.dumpfields(o);
            TsoapPrimitives.writeCLOSE(drain, "TemplatesByPrior");
        }


        /**
         * Writes byPrior and inverse as alternating 'float' key elements and nested
         * TemplatesByKind; an empty map writes no element at all. This is the layout parse_0 and
         * parse_1 read.
         */
        public void dumpfields(Rt.TemplatesByPrior o)
        {

            if (!o.byPrior.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "byPrior");
                for (java.util.Map.Entry<? extends Double,? extends Rt.TemplatesByKind> entry
                         : o.byPrior.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "float");
                    TsoapPrimitives.write_float(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "float");
                    // match sends the value through writeref, so a TemplatesByKind held under two
                    // keys is written once and referenced the second time.
                    this.match(entry.getValue());
                }
                TsoapPrimitives.writeCLOSE(drain, "byPrior");
            }

            if (!o.inverse.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "inverse");
                for (java.util.Map.Entry<? extends Double,? extends Rt.TemplatesByKind> entry
                         : o.inverse.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "float");
                    TsoapPrimitives.write_float(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "float");
                    this.match(entry.getValue());
                }
                TsoapPrimitives.writeCLOSE(drain, "inverse");
            }

        }


        @Override
        public void action(Rt.Report o)
        {
            if (writeref(o, "Report"))
                return;
            this.dumpfields(o);
            TsoapPrimitives.writeCLOSE(drain, "Report");
        }


        /**
         * Writes errorCount every time and unusedDefs only when non-empty; topFile, allFiles,
         * undefDefs and undefModes are not written.
         */
        public void dumpfields(Rt.Report o)
        {

            TsoapPrimitives.writeOPEN(drain, "errorCount");
            TsoapPrimitives.write_int(drain, o.errorCount);
            TsoapPrimitives.writeCLOSE(drain, "errorCount");

            if (!o.unusedDefs.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "unusedDefs");
                for (Rt.Definition entry
                         : o.unusedDefs)
                    this.match(entry);
                TsoapPrimitives.writeCLOSE(drain, "unusedDefs");
            }

        }


        @Override
        public void action(Rt.TemplatesByKind o)
        {
            if (writeref(o, "TemplatesByKind"))
                return;
            this.dumpfields(o);
            TsoapPrimitives.writeCLOSE(drain, "TemplatesByKind");
        }


        /**
         * Writes fields in the order XMLPARSER_TemplatesByKind.parsefields tries them. Empty
         * collections and null single slots write nothing; elemsByName and attrsByName are not
         * written.
         */
        public void dumpfields(Rt.TemplatesByKind o)
        {

            TsoapPrimitives.writeOPEN(drain, "prior");
            TsoapPrimitives.write_float(drain, o.prior);
            TsoapPrimitives.writeCLOSE(drain, "prior");


            if (!o.elemsByNsUri.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "elemsByNsUri");
                for (java.util.Map.Entry<String,CheckedSet<Rt.TemplateEntry>> entry
                         : o.elemsByNsUri.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "string");
                    TsoapPrimitives.write_string(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "string");
                    // Each set is wrapped in the aggregate element between the key and its
                    // entries, the wrapper parse_3 consumes.
                    TsoapPrimitives.writeOPEN(drain, config.get_elementTag_aggregate());
                    for (Rt.TemplateEntry entry2 : entry.getValue())
                    {
                        this.match(entry2);
                    }
                    TsoapPrimitives.writeCLOSE(drain, config.get_elementTag_aggregate());
                }
                TsoapPrimitives.writeCLOSE(drain, "elemsByNsUri");
            }


            if (!o.attrsByNsUri.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "attrsByNsUri");
                for (java.util.Map.Entry<String,CheckedSet<Rt.TemplateEntry>> entry
                         : o.attrsByNsUri.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "string");
                    TsoapPrimitives.write_string(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "string");
                    TsoapPrimitives.writeOPEN(drain, config.get_elementTag_aggregate());
                    for (Rt.TemplateEntry entry2 : entry.getValue())
                    {
                        this.match(entry2);
                    }
                    TsoapPrimitives.writeCLOSE(drain, config.get_elementTag_aggregate());
                }
                TsoapPrimitives.writeCLOSE(drain, "attrsByNsUri");
            }


            if (!o.piByName.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "piByName");
                for (java.util.Map.Entry<String,CheckedSet<Rt.TemplateEntry>> entry
                         : o.piByName.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "string");
                    TsoapPrimitives.write_string(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "string");
                    TsoapPrimitives.writeOPEN(drain, config.get_elementTag_aggregate());
                    for (Rt.TemplateEntry entry2 : entry.getValue())
                    {
                        this.match(entry2);
                    }
                    TsoapPrimitives.writeCLOSE(drain, config.get_elementTag_aggregate());
                }
                TsoapPrimitives.writeCLOSE(drain, "piByName");
            }


            if (!o.allPis.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "allPis");
                for (Rt.TemplateEntry entry
                         : o.allPis)
                    this.match(entry);
                TsoapPrimitives.writeCLOSE(drain, "allPis");
            }


            if (!o.comment.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "comment");
                for (Rt.TemplateEntry entry
                         : o.comment)
                    this.match(entry);
                TsoapPrimitives.writeCLOSE(drain, "comment");
            }


            if (!o.text.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "text");
                for (Rt.TemplateEntry entry
                         : o.text)
                    this.match(entry);
                TsoapPrimitives.writeCLOSE(drain, "text");
            }


            if (!o.node.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "node");
                for (Rt.TemplateEntry entry
                         : o.node)
                    this.match(entry);
                TsoapPrimitives.writeCLOSE(drain, "node");
            }


            // root is written only when present; the parser leaves it null when the element is
            // absent.
            if(o.root!=null)
            {
                TsoapPrimitives.writeOPEN(drain, "root");
                this.match(o.root);
                TsoapPrimitives.writeCLOSE(drain, "root");
            }


            if (!o.elemsByKey.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "elemsByKey");
                for (java.util.Map.Entry<String,CheckedMap_RD<String,Rt.TemplateEntry>> entry
                         : o.elemsByKey.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "string");
                    TsoapPrimitives.write_string(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "string");
                    // The inner map goes inside the aggregate wrapper as string key and entry
                    // pairs, the layout parse_13 reads.
                    TsoapPrimitives.writeOPEN(drain, config.get_elementTag_aggregate());
                    for (java.util.Map.Entry<String,Rt.TemplateEntry> entry2 : entry.getValue().entrySet())
                    {
                        TsoapPrimitives.writeOPEN(drain, "string");
                        TsoapPrimitives.write_string(drain, entry2.getKey());
                        TsoapPrimitives.writeCLOSE(drain, "string");
                        this.match(entry2.getValue());
                    }
                    TsoapPrimitives.writeCLOSE(drain, config.get_elementTag_aggregate());
                }
                TsoapPrimitives.writeCLOSE(drain, "elemsByKey");
            }


            // elemsById values are single entries, so each follows its key with no wrapper.
            if (!o.elemsById.isEmpty())
            {
                TsoapPrimitives.writeOPEN(drain, "elemsById");
                for (java.util.Map.Entry<String,Rt.TemplateEntry> entry
                         : o.elemsById.entrySet())
                {
                    TsoapPrimitives.writeOPEN(drain, "string");
                    TsoapPrimitives.write_string(drain, entry.getKey());
                    TsoapPrimitives.writeCLOSE(drain, "string");
                    this.match(entry.getValue());
                }
                TsoapPrimitives.writeCLOSE(drain, "elemsById");
            }


            if(o.star_att!=null)
            {
                TsoapPrimitives.writeOPEN(drain, "star_att");
                this.match(o.star_att);
                TsoapPrimitives.writeCLOSE(drain, "star_att");
            }


            if(o.star_el!=null)
            {
                TsoapPrimitives.writeOPEN(drain, "star_el");
                this.match(o.star_el);
                TsoapPrimitives.writeCLOSE(drain, "star_el");
            }

        }


        /**
         * Writes the opening element with its id and closes it at once, or only a reference; name
         * and location are not written.
         */
        @Override
        public void action(Rt.Definition o)
        {
            if (writeref(o, "Definition"))
                return;
            TsoapPrimitives.writeCLOSE(drain, "Definition");
        }


        @Override
        public void action(Rt.TemplateEntry o)
        {
            if (writeref(o, "TemplateEntry"))
                return;
            this.dumpfields(o);
            TsoapPrimitives.writeCLOSE(drain, "TemplateEntry");
        }


        /**
         * prior is the only field written.
         */
        public void dumpfields(Rt.TemplateEntry o)
        {

            TsoapPrimitives.writeOPEN(drain, "prior");
            TsoapPrimitives.write_float(drain, o.prior);
            TsoapPrimitives.writeCLOSE(drain, "prior");

        }

    }

}
