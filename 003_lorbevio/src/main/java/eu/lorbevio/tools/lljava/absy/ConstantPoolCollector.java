/*
 * Attaches constant-pool entries to a class tree and then gathers them into the class's pool, in
 * two passes. The Creator pass walks the tree once. It builds a fresh entry object for each string
 * and numeric literal, class reference, field reference and method reference, and for the class,
 * its fields and its methods, and it adds the class-file attributes those members need. For a
 * member reference without an explicit owner, it infers the owner from the operand stack of the
 * enclosing instruction, using flags that Get, Put and Invoke set before their children are
 * visited. The second pass keeps one of each equal entry, in first-visit order, and the static
 * helpers build JVM internal names, descriptors and generic signatures.
 */
package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LLJava.Class;
import eu.lorbevio.tools.lljava.absy.LLJava.Void;
import eu.lorbevio.tools.util.java.Lists;
import eu.lorbevio.tools.umod.runtime.CheckedList;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Collects the {@link ConstantPoolEntry ConstantPoolEntries}.
 */
public
class ConstantPoolCollector
{
    /**
     * Augments all constant-pool-entry sites, and sets the
     * pool property of the given class.
     */
    public
    void collect(Class c)
    {
        // The Creator must run first, because the collecting visitor only sees entries that this
        // pass has attached to the nodes.
        new Creator(c).match(c);
        // Each site gets its own new entry object, so two sites naming the same constant give
        // distinct objects. The set merges them into one pool slot only as far as the entries'
        // equals and hashCode treat them as equal.
        HashSet<ConstantPoolEntry> done = new HashSet<>();
        CheckedList<ConstantPoolEntry> pool = new CheckedList<>();
        new Visitor() {
            @Override
            protected
            void action(ConstantPoolEntry e)
            {
                if (done.add(e)) {
                    // The pool keeps first-visit order. The set only filters, so a repeated entry
                    // stays at the position of its first site.
                    pool.add(e);
                }
            }
        }.match(c);
        c.set_pool(pool);
    }

    /**
     * One traversal that attaches entries. Its mutable fields carry context from an enclosing node
     * to the nested references visited under it. They are not reset between instructions, so a
     * flag stays as the last Get, Put or Invoke left it.
     */
    class Creator
        extends MultiVisitor
    {
        final Class owner;

        /**
         * Created on the first dynamic method reference and added to the owner's attributes at
         * that moment. Later dynamic references of the same Creator append to this same attribute.
         */
        LLJava.BootstrapMethodsAttribute bootstrapMethods;
        /**
         * Put sets this to true and Get sets it to false. The FieldReference case reads it to know
         * whether a stored value lies above the receiver on the stack.
         */
        boolean putting;
        /**
         * Get, Put and Invoke set this flag. When it is true, a member name without an owner
         * resolves to the class being compiled instead of to a receiver on the stack.
         */
        boolean statically;
        /**
         * The instruction whose nested references are currently being visited. Its pre frame
         * supplies the operand stack that the receiver lookups read.
         */
        Instruction currentInsn;

        Creator(Class owner) {
            this.owner = owner;
        }

        @Override
        protected
        void descend(StringLiteral e)
        {
            e.set_entry(new ConstantString(utf8(e.get_value())));
        }

        @Override
        protected
        void descend(IntLiteral e)
        {
            e.set_entry(new ConstantInteger(e.get_value()));
        }

        @Override
        protected
        void descend(LongLiteral e)
        {
            e.set_entry(new ConstantLong(e.get_value()));
        }

        @Override
        protected
        void descend(FloatLiteral e)
        {
            e.set_entry(new ConstantFloat(e.get_value()));
        }

        @Override
        protected
        void descend(DoubleLiteral e)
        {
            e.set_entry(new ConstantDouble(e.get_value()));
        }

        @Override
        protected
        void descend(ClassReference e)
        {
            e.set_entry(new ClassRef(utf8(systemName(e.get_type().get_name()))));
        }

        @Override
        protected
        void descend(Get get)
        {
            // Both flags must be set before super.descend, because the nested FieldReference reads
            // them while it is being visited.
            putting = false;
            statically = get.get_statically();

            super.descend(get);
        }

        @Override
        protected
        void descend(Put put)
        {
            // A put marks that the value to store sits above the receiver, so the receiver lookup
            // skips that value's slots.
            putting = true;
            statically = put.get_statically();

            super.descend(put);
        }

        @Override
        protected
        void descend(FieldReference fi)
        {
            MemberStaticName name = fi.get_fullName();
            String qualifiedName;
            // Owner resolution order: an explicit owner wins. Otherwise a static access uses the
            // class being compiled, and an instance access uses the class of the receiver found on
            // the operand stack.
            if (name.get_owner() != null) {
                qualifiedName = systemName(name.get_owner());
            }
            else {
                if (statically) {
                    qualifiedName = systemName(owner.get_name());
                }
                else {
                    list(putting, fi.get_type().get_erasure());
                    // For a put, the value's slots are skipped; for a get, the receiver is the top
                    // entry. Example: storing a long on a stack of four entries skips two slots
                    // and reads index 4 - 2 - 1 = 1.
                    VType type = lookupType(putting ? Collections.singletonList(fi.get_type().get_erasure()) : Collections.<Type>emptyList());
                    // Only an object type on the stack names a class, so any other stack type
                    // stops here with an exception.
                    if (type instanceof ObjectVType) {
                        qualifiedName = systemName(((ObjectVType)type).get_classname());
                    }
                    else {
                        throw new IllegalArgumentException(String.valueOf(type));
                    }
                }
            }
            // The field entry combines the owner's class entry with a name-and-type entry holding
            // the simple field name and the erased field descriptor.
            fi.set_entry(
                         new LLJava.FieldRef(
                                             new ClassRef(
                                                          utf8(qualifiedName)
                                                          ),
                                             new LLJava.NameAndType(
                                                                    utf8(name.get_name().get_text()),
                                                                    utf8(descriptor(fi))
                                                                    )
                                             )
                         );
        }

        @Override
        protected
        void descend(New n)
        {
            RefType type = n.get_type().get_erasure();
            if (type instanceof ClassType) {
                n.set_entry(new ClassRef(utf8(systemName(((ClassType)type).get_name()))));
            }
            else if (type instanceof ArrayType) {
                Type element = ((ArrayType)type).get_element();
                if (element instanceof ClassType) {
                    n.set_entry(new ClassRef(utf8(systemName(((ClassType)element).get_name()))));
                }
                else {
                    n.set_entry(
                                new ClassRef(
                                             utf8(
                                                  mangle(element)
                                                  )));
                }
            }
            else {
                throw new IllegalArgumentException(String.valueOf(type));
            }
        }

        @Override
        protected
        void descend(Instanceof io)
        {
            RefType type = io.get_type().get_erasure();
            if (type instanceof ClassType) {
                io.set_entry(new ClassRef(utf8(systemName(((ClassType)type).get_name()))));
            }
            else if (type instanceof ArrayType) {
                // Arrays use the descriptor of the whole array type, so String[] becomes
                // [Ljava/lang/String;, while a class type uses its plain slash-form name.
                io.set_entry(
                             new ClassRef(
                                          utf8(
                                               mangle(type)
                                               )
                                          )
                             );
            }
            else {
                throw new IllegalArgumentException(String.valueOf(type));
            }
        }

        @Override
        protected
        void descend(Cast cast)
        {
            Type type = cast.get_type().get_erasure();
            if (type instanceof ClassType) {
                // Casts follow the same rule as instanceof: a class gives its slash-form name, and
                // an array gives its full descriptor.
                cast.set_entry(new ClassRef(utf8(systemName(((ClassType)type).get_name()))));
            }
            else if (type instanceof ArrayType) {
                cast.set_entry(
                               new ClassRef(
                                            utf8(
                                                 mangle(type)
                                                 )
                                            )
                               );
            }
        }

        @Override
        protected
        void descend(Invoke ci)
        {
            // Only the Static strategy marks the call as static. Virtual, interface and special
            // calls without an owner are resolved from the receiver on the stack.
            statically = ci.get_strategy() == Strategy.Static;
            super.descend(ci);
        }

        @Override
        protected
        void descend(MethodReference mr)
        {
            // Children are visited first, so the bootstrap factory and the bootstrap arguments
            // already carry entries when the dynamic case below reads them.
            super.descend(mr);
            MemberFullName fullName = mr.get_fullName();
            if (fullName instanceof MemberStaticName) {
                MemberStaticName name = (MemberStaticName)fullName;
                String qualifiedName;
                if (name.get_owner() != null) {
                    qualifiedName = systemName(name.get_owner());
                }
                else {
                    if (statically) {
                        qualifiedName = systemName(owner.get_name());
                    }
                    else {
                        System.err.println(currentInsn.get_pre().get_operands());
                        // The receiver sits below all the arguments. For parameters (int, double),
                        // three slots are skipped, and the entry below them is read.
                        VType type = lookupParameterType(mr.get_parameters());
                        if (type instanceof ObjectVType) {
                            qualifiedName = systemName(((ObjectVType)type).get_classname());
                        }
                        else if (type instanceof UninitializedThisVType) {
                            // An uninitialized this resolves to the class being compiled.
                            qualifiedName = systemName(owner.get_name());
                        }
                        else if (type instanceof UninitializedNewVType) {
                            // An uninitialized object resolves to the class named by the New
                            // instruction that its offset points to. An array type there is
                            // rejected.
                            RefType cls = ((UninitializedNewVType)type).get_offset().get_type().get_erasure();
                            if (cls instanceof ClassType) {
                                qualifiedName = systemName(((ClassType)cls).get_name());
                            }
                            else {
                                throw new IllegalArgumentException(String.valueOf(cls));
                            }
                        }
                        else {
                            System.err.println(mr.format());
                            throw new IllegalArgumentException(String.valueOf(type));
                        }
                    }
                }
                LLJava.ClassRef cls = new ClassRef(utf8(qualifiedName));
                LLJava.NameAndType nt = new LLJava.NameAndType(utf8(name.get_name().get_text()), utf8(descriptor(mr)));
                // The reference's interface flag, not the owner class, chooses between an
                // interface method entry and a plain method entry.
                if (mr.get_asInterface()) {
                    mr.set_entry(
                                 new LLJava.InterfaceMethodRef(
                                                               cls, nt));
                }
                else {
                    mr.set_entry(
                                 new LLJava.MethodRef(
                                                      cls, nt));
                }
            }
            else if (fullName instanceof MemberDynamicName) {
                MemberDynamicName name = (MemberDynamicName)fullName;
                LLJava.NameAndType nt = new LLJava.NameAndType(utf8(fullName.get_name().get_text()), utf8(descriptor(mr)));
                // The factory's entry must already be set. The earlier super.descend visit sets
                // it.
                LLJava.BootstrapMethod bm = new LLJava.BootstrapMethod(name.get_factory().get_entry());
                for (LoadableExpr x : name.get_bootstrapArguments()) {
                    // Each bootstrap argument must already carry an entry. A missing one stops the
                    // run with an Error naming the argument.
                    if (x.get_entry() != null) {
                        bm.get_arguments().add(x.get_entry());
                    }
                    else {
                        throw new Error(String.valueOf(x));
                    }
                }
                if (bootstrapMethods == null) {
                    bootstrapMethods = new BootstrapMethodsAttribute();
                    owner.get_attrs().add(bootstrapMethods);
                }
                // Each dynamic reference appends its own bootstrap method here, and its
                // InvokeDynamic entry is built from that same object.
                bootstrapMethods.get_bootstrapMethods().add(bm);
                // Dynamic references store their entry through set_dynamicEntry, not set_entry.
                mr.set_dynamicEntry(
                                    new LLJava.InvokeDynamic(bm, nt));
            }
            else {
                throw new IllegalArgumentException(String.valueOf(fullName));
            }
        }

        @Override
        protected
        void action(ClassExpr ce)
        {
            RefType type = ce.get_type().get_erasure();
            if (type instanceof ClassType) {
                // A class literal of a class type gets the erased class name in slash form.
                ce.set_entry(new ClassRef(utf8(systemName(((ClassType)type).get_name()))));
            }
            else if (type instanceof ArrayType) {
                throw new RuntimeException("FIXME");
            }
            else {
                throw new IllegalArgumentException(String.valueOf(type));
            }
        }

        @Override
        protected
        void action(MethodHandleExpr handle)
        {
            // After the superclass handling, the handle's kind is chosen from its target node, and
            // its target entry is the one already attached to the target's reference.
            super.action(handle);
            HandleKind kind;
            MemberRef target;
            if (handle.get_target() instanceof Get) {
                // Get and Put pick the static or the field variant of the handle kind from their
                // own static flag.
                kind = ((Get)handle.get_target()).get_statically() ? HandleKind.GetStatic : HandleKind.GetField;
                target = ((Get)handle.get_target()).get_target().get_entry();
            }
            else if (handle.get_target() instanceof Put) {
                kind = ((Put)handle.get_target()).get_statically() ? HandleKind.PutStatic : HandleKind.PutField;
                target = ((Put)handle.get_target()).get_target().get_entry();
            }
            else if (handle.get_target() instanceof Invoke) {
                switch (((Invoke)handle.get_target()).get_strategy()) {
                case Static:
                    kind = HandleKind.InvokeStatic;
                    break;
                case Virtual:
                    kind = HandleKind.InvokeVirtual;
                    break;
                case Interface:
                    kind = HandleKind.InvokeInterface;
                    break;
                case Special:
                    // A special call of the constructor name becomes NewInvokeSpecial, and any
                    // other special call becomes InvokeSpecial. The cast requires the target to
                    // carry a static member name.
                    kind = (((MemberStaticName)((Invoke)handle.get_target()).get_target().get_fullName()).get_name().equals(SemanticUtils.constructorId))
                        ? HandleKind.NewInvokeSpecial
                        : HandleKind.InvokeSpecial;
                    break;
                default:
                    throw new IllegalArgumentException(String.valueOf(((Invoke)handle.get_target()).get_strategy()));
                }
                target = ((Invoke)handle.get_target()).get_target().get_entry();
            }
            else {
                throw new IllegalArgumentException(String.valueOf(handle.get_target()));
            }
            handle.set_entry(new LLJava.MethodHandle(kind, target));
        }

        @Override
        protected
        void action(MethodTypeExpr mt)
        {
            // The method type's descriptor is built from the erased parameters and result. For
            // example, (int) returning String gives (I)Ljava/lang/String;.
            mt.set_entry(new MethodType(utf8(descriptor(mt))));
        }

        @Override
        protected
        void pre(Instruction insn)
        {
            // This is recorded before super.pre, so that references visited under this instruction
            // read its frame.
            currentInsn = insn;
            super.pre(insn);
        }

        /**
         * Finds the receiver below the given call arguments, using their erased types for the slot
         * count.
         */
        VType lookupParameterType(List<? extends MethodReferenceParameter> parameters)
        {
            return lookupType(
                              Lists.map(p -> p.get_type().get_erasure(), parameters)
                              );
        }

        // Returns the operand-stack entry just below the given arguments.
        VType lookupType(List<? extends Type> parameters)
        {
            // The instruction must have a pre frame. Without one, lookup fails with an Error that
            // shows the formatted instruction.
            StackFrame frame = currentInsn.get_pre();
            if (frame == null) {
                throw new Error(String.valueOf(currentInsn.format()));
            }
            // Counts the stack slots that the given types occupy: a WideType counts two, and any
            // other type counts one.
            int s = 0;
            for (Type t : parameters) {
                s += (t instanceof WideType) ? 2 : 1;
            }
            // Reads the entry just below the counted slots. With five operands and parameters
            // (long, int), s is 3 and index 1 is returned.
            return frame.get_operands().get(frame.get_operands().size() - s - 1);
        }

        @Override
        protected
        void descend(Class c)
        {
            // The class's own entries are set after its members have been visited.
            super.descend(c);
            c.set_thisEntry(new ClassRef(utf8(systemName(c.get_name()))));
            c.set_signatureEntry(utf8(mangleSignature(c)));
        }

        @Override
        protected
        void descend(Field field)
        {
            super.descend(field);
            field.set_nameEntry(utf8(field.get_name().get_text()));
            field.set_descriptorEntry(utf8(mangle(field.get_type().get_erasure())));
            if (field.get_initializer() != null) {
                // A field with an initializer gets a ConstantValueAttribute in addition to its
                // name, descriptor and signature entries.
                field.get_attrs().add(new ConstantValueAttribute());
            }
            field.set_signatureEntry(utf8(mangleSignature(field)));
        }

        @Override
        protected
        void descend(Method method)
        {
            super.descend(method);
            method.set_nameEntry(utf8(method.get_name().get_text()));
            method.set_descriptorEntry(utf8(descriptor(method)));
            method.set_signatureEntry(utf8(mangleSignature(method)));
            if (method.get_body() instanceof CodeMethodBody) {
                CodeMethodBody body = (CodeMethodBody)method.get_body();
                CodeAttribute code = new CodeAttribute();
                // The stack map attribute is attached only when the body records stack map places.
                if (!body.get_stackMapPlaces().isEmpty()) {
                    code.set_stackMap(new StackMapTableAttribute());
                }
                method.get_attrs().add(code);
            }
            else if (method.get_body() instanceof DefaultMethodBody) {
                AnnotationDefaultAttribute ad = new AnnotationDefaultAttribute();
                method.get_attrs().add(ad);
            }
            // The Exceptions attribute is added only when the method declares at least one thrown
            // type.
            if (!method.get_exceptions().isEmpty()) {
                method.get_attrs().add(new ExceptionsAttribute());
            }
        }
    }

    /**
     * Joins the qualifier and the id with slashes. For example, qualifier [java, lang] with id
     * String gives java/lang/String.
     */
    static
    String systemName(QualId id)
    {
        StringBuilder sb = new StringBuilder();
        for (Id identifier : id.get_qualifier()) {
            sb.append(identifier.get_text()).append('/');
        }
        sb.append(id.get_id());
        return sb.toString();
    }

    static
    String systemName(String s)
    {
        // Turns a dotted name into slash form, so java.lang.String becomes java/lang/String.
        return s.replace('.', '/');
    }

    /**
     * Builds "(" followed by the parameter descriptors, ")" and the result descriptor. For
     * example, (int, String) returning void gives (ILjava/lang/String;)V.
     */
    static
    String descriptor(Method method)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        for (Parameter par : method.get_parameters()) {
            sb.append(mangle(par.get_variable().get_type()));
        }
        sb.append(')');
        sb.append(mangle(method.get_result().get_erasure()));
        return sb.toString();
    }

    /**
     * Same layout as the method descriptor, taken from the reference's declared parameter and
     * result types after erasure.
     */
    static
    String descriptor(MethodReference method)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        for (MethodReferenceParameter par : method.get_parameters()) {
            sb.append(mangle(par.get_type().get_erasure()));
        }
        sb.append(')');
        sb.append(mangle(method.get_result().get_erasure()));
        return sb.toString();
    }

    static
    String descriptor(MethodTypeExpr method)
    {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        for (TypeExpr par : method.get_parameters()) {
            sb.append(mangle(par.get_erasure()));
        }
        sb.append(')');
        sb.append(mangle(method.get_result().get_erasure()));
        return sb.toString();
    }

    static
    String descriptor(FieldReference field)
    {
        return mangle(field.get_type().get_erasure());
    }

    /**
     * Maps a type to its JVM descriptor: a letter for void and for each primitive, "L" + name +
     * ";" for classes, and "[" before the element for arrays. For example, int[][] gives [[I.
     */
    static
    String mangle(Result result)
    {
        if (result instanceof Void) {
            return "V";
        }
        else if (result instanceof BooleanType) {
            return "Z";
        }
        else if (result instanceof ByteType) {
            return "B";
        }
        else if (result instanceof CharType) {
            return "C";
        }
        else if (result instanceof ShortType) {
            return "S";
        }
        else if (result instanceof IntType) {
            return "I";
        }
        else if (result instanceof FloatType) {
            return "F";
        }
        else if (result instanceof LongType) {
            return "J";
        }
        else if (result instanceof DoubleType) {
            return "D";
        }
        else if (result instanceof ArrayType) {
            return "[" + mangle(((ArrayType)result).get_element());
        }
        else if (result instanceof ClassType) {
            return "L" + systemName(((ClassType)result).get_name()) + ";";
        }
        else {
            throw new IllegalArgumentException(String.valueOf(result));
        }
    }

    /**
     * Reverses mangle for field descriptors. It has no void case, so "V" is rejected.
     */
    static
    Type unmangle(String descriptor)
    {
        if (descriptor.equals("I")) {
            return new IntType();
        }
        else if (descriptor.equals("J")) {
            return new LongType();
        }
        else if (descriptor.equals("F")) {
            return new FloatType();
        }
        else if (descriptor.equals("D")) {
            return new DoubleType();
        }
        else if (descriptor.equals("Z")) {
            return new BooleanType();
        }
        else if (descriptor.equals("B")) {
            return new ByteType();
        }
        else if (descriptor.equals("C")) {
            return new CharType();
        }
        else if (descriptor.equals("S")) {
            return new ShortType();
        }
        else if (descriptor.startsWith("[")) {
            // Peels one "[" per array level. For example, [Ljava/lang/Object; becomes an array of
            // class java/lang/Object.
            return new ArrayType(
                                 unmangle(descriptor.substring(1))
                                 );
        }
        else if (descriptor.startsWith("L")
                 && descriptor.endsWith(";")) {
            // Strips the leading L and the trailing semicolon, then parses the slash-form name.
            return new ClassType(
                                 parseSystemName(descriptor.substring(1, descriptor.length() - 1))
                                 );
        }
        else {
            throw new IllegalArgumentException(String.valueOf(descriptor));
        }
    }

    static
    QualId parseSystemName(String name)
    {
        // Splits on slashes. The last part is the id and the rest form the qualifier, so
        // java/lang/String gives qualifier [java, lang] and id String.
        String[] p = name.split("[/]");
        CheckedList<Id> qualifier = new CheckedList<>();
        for (int i = 0; i < p.length - 1; i++) {
            qualifier.add(new Id(p[i]));
        }
        return new QualId(qualifier, new Id(p[p.length - 1]));
    }

    /**
     * Returns a one-element list when the flag is set, and an empty list otherwise.
     */
    static
    <A> List<A> list(boolean b, A v)
    {
        if (b) {
            return Collections.singletonList(v);
        }
        else {
            return Collections.emptyList();
        }
    }

    /**
     * Each call builds a new entry object. Duplicates are merged only when the pool is collected.
     */
    static
    ConstantUTF8 utf8(String s)
    {
        return new ConstantUTF8(s);
    }

    /**
     * Builds a class generic signature: optional <type parameters>, then the superclass, then each
     * interface. For example, a class Box<T> extending Object gives
     * <T:Ljava/lang/Object;>Ljava/lang/Object;.
     */
    static
    String mangleSignature(Class c)
    {
        StringBuilder sb = new StringBuilder();
        if (!c.get_typeParameters().isEmpty()) {
            sb.append('<');
            for (TypeParameter p : c.get_typeParameters()) {
                sb.append(mangleSignature(p));
            }
            sb.append('>');
        }
        sb.append(mangleSignature(c.get_superClass().get_type()));
        for (ClassReference p : c.get_interfaces()) {
            sb.append(mangleSignature(p.get_type()));
        }
        return sb.toString();
    }

    static
    String mangleSignature(Field f)
    {
        return mangleSignature(f.get_type());
    }

    static
    String mangleSignature(Method m)
    {
        StringBuilder sb = new StringBuilder();
        if (!m.get_typeParameters().isEmpty()) {
            sb.append('<');
            for (TypeParameter p : m.get_typeParameters()) {
                sb.append(mangleSignature(p));
            }
            sb.append('>');
        }
        sb.append('(');
        for (Parameter p : m.get_parameters()) {
            sb.append(mangleSignature(p.get_type()));
        }
        sb.append(')');
        sb.append(mangleSignature(m.get_result()));
        for (ClassReference p : m.get_exceptions()) {
            sb.append('^').append(mangleSignature(p.get_type()));
        }
        return sb.toString();
    }

    static
    String mangleSignature(TypeParameter p)
    {
        // A type parameter is written as its name followed by its bound's signature, as in
        // T:Ljava/lang/Object;.
        return p.get_name().get_text() + mangleSignature(p.get_bound());
    }

    static
    String mangleSignature(TypeArgument arg)
    {
        if (arg instanceof TypeExpr) {
            return mangleSignature((TypeExpr)arg);
        }
        else if (arg instanceof Wildcard) {
            return mangleSignature((Wildcard)arg);
        }
        else {
            throw new IllegalArgumentException(String.valueOf(arg));
        }
    }

    static
    String mangleSignature(ResultExpr res)
    {
        // A void result falls back to the plain descriptor V.
        if (res instanceof ReturnsExpr) {
            return mangleSignature(((ReturnsExpr)res).get_type());
        }
        else if (res instanceof VoidExpr) {
            return mangle(res.get_erasure());
        }
        else {
            throw new IllegalArgumentException(String.valueOf(res));
        }
    }

    static
    String mangleSignature(TypeExpr expr)
    {
        if (expr instanceof PrimitiveTypeExpr) {
            return mangle(((PrimitiveTypeExpr)expr).get_erasure());
        }
        else if (expr instanceof ClassTypeExpr) {
            // A type variable is written as T, its simple name and a semicolon, so T becomes TT;.
            if (((ClassTypeExpr)expr).get_parameter()) {
                return "T" + ((ClassTypeExpr)expr).get_name().get_id().get_text() + ";";
            }
            else {
                return mangleSignature(((ClassTypeExpr)expr));
            }
        }
        else if (expr instanceof ArrayTypeExpr) {
            // Arrays prefix one "[" per level of the element's signature.
            return "[" + mangleSignature(((ArrayTypeExpr)expr).get_base());
        }
        else {
            throw new IllegalArgumentException(String.valueOf(expr));
        }
    }

    static
    String mangleSignature(ClassTypeExpr expr)
    {
        // Writes L, the slash-form name, the optional <arguments> and a semicolon. For example,
        // List<String> gives Ljava/util/List<Ljava/lang/String;>;.
        StringBuilder sb = new StringBuilder();

        sb.append('L');
        sb.append(systemName(expr.get_name()));
        if (!expr.get_arguments().isEmpty()) {
            sb.append('<');
            for (TypeArgument p : expr.get_arguments()) {
                sb.append(mangleSignature(p));
            }
            sb.append('>');
        }
        sb.append(';');
        return sb.toString();
    }

    static
    String mangleSignature(Wildcard p)
    {
        // Writes ? extends X as "+" and X's signature, ? super X as "-" and X's signature, and an
        // unbounded wildcard as "*". Only the bound's limit is written.
        TypeBound b = p.get_bound();
        if (b instanceof UpperTypeBound) {
            return "+" + mangleSignature(b.get_limit());
        }
        else if (b instanceof LowerTypeBound) {
            return "-" + mangleSignature(b.get_limit());
        }
        else if (p.get_bound() == null) {
            return "*";
        }
        else {
            throw new IllegalArgumentException(String.valueOf(p));
        }
    }

    static
    String mangleSignature(UpperTypeBound b)
    {
        // Writes a colon and the limit, then a colon and the signature of each interface bound, in
        // order.
        StringBuilder sb = new StringBuilder();

        sb.append(':');
        sb.append(mangleSignature(b.get_limit()));
        for (ReferenceTypeExpr i : b.get_interfaces()) {
            sb.append(':');
            sb.append(mangleSignature(i));
        }
        return sb.toString();
    }

}
