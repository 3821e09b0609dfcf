/*
 * Reads a compiled Java class file and builds an LLJava syntax tree for it: the header, then the
 * constant pool, then the class with its interfaces, fields, methods and attributes. Each pool
 * entry is wrapped in a LazyPoolEntry, so entries that point to later indices are resolved only
 * once the whole pool has been read. Every read goes in file order through the single ByteSource,
 * and the currentClass, currentMethod and currentField fields tell the shared attribute decoder
 * which element it is filling. Method bytecode goes through the inner InstructionDecoder into a
 * ControlFlowSynthesizer, after which variable and loop finding run on it. Descriptor strings are
 * parsed with the Pointer cursor.
 */
package eu.lorbevio.tools.lljava.codec;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.lljava.absy.ControlFlowSynthesizer;
import eu.lorbevio.tools.lljava.absy.LLJava;
import eu.lorbevio.tools.lljava.absy.LLJava.*;
import eu.lorbevio.tools.lljava.absy.LoopFinder;
import eu.lorbevio.tools.lljava.absy.SemanticUtils;
import eu.lorbevio.tools.lljava.absy.VariableFinder;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Not built for concurrent or reentrant use: decode replaces the stream, the pool and the context
 * fields, so one instance decodes one class at a time.
 */
public class Decoder {
    /**
     * Source of every read; InstructionDecoder pushes method code onto it and pops it again, so
     * within a Code attribute reads come from the code bytes.
     */
    private ByteSource                        in;
    private int                               majorVersion;
    private int                               minorVersion;
    /**
     * Indexed by constant pool index; slot 0, the slot after each long or double, and the slots of
     * tags 15 and 18 stay null.
     */
    private LazyPoolEntry[]                   pool;
    /**
     * Set only while decodeClass reads fields, methods and class attributes, so that invokespecial
     * can compare a call's owner with the class being decoded.
     */
    private LLJava.Class                      currentClass;
    /**
     * Set while a method's attributes are decoded; the Exceptions and Code attribute decoders
     * write into it.
     */
    private Method                            currentMethod;
    /**
     * Set while a field's attributes are decoded; the ConstantValue decoder stores the initializer
     * on it.
     */
    private Field                             currentField;

    /**
     * Memoizing holder for one pool entry: the initializer runs at most once, on the first get.
     */
    protected class LazyPoolEntry implements Supplier<ConstantPoolEntry> {
        private Supplier<? extends ConstantPoolEntry> initializer;
        /**
         * May legitimately be null after resolution, which is why a separate done flag marks
         * completion instead of a null check.
         */
        private @Opt ConstantPoolEntry                entry;
        private boolean                               done;

        protected LazyPoolEntry(Supplier<? extends ConstantPoolEntry> initializer) {
            this.done = false;
            this.initializer = initializer;
        }

        /**
         * After the first call the initializer is dropped, so later calls return the cached entry
         * and the captured lambda can be collected.
         */
        @Override
        public ConstantPoolEntry get() {
            if(!this.done) {
                this.entry = this.initializer.get();
                this.done = true;
                this.initializer = null;
            }
            return this.entry;
        }

        /**
         * Throws ClassCastException when the entry at this index has a different kind than the
         * caller expects, for example a ConstantUTF8 where a ClassRef is required.
         */
        public <E extends ConstantPoolEntry> E getAs(java.lang.Class<E> c) {
            return c.cast(this.get());
        }
    }

    /**
     * The three steps must run in this order because the stream is read strictly sequentially and
     * class decoding looks up pool entries by index.
     */
    public LLJava.Class decode(InputStream stream) throws IOException {
        this.in = new ByteSource(stream);
        this.decodeHead();
        this.decodeConstantPool();
        return this.decodeClass();
    }

    protected void decodeHead() throws IOException {
        int magic = this.in.read32();
        // error always throws, so a stream that does not start with the class file magic stops
        // here before any version or pool data is read.
        if(magic != 0xCAFEBABE) this.error("wrong magic number: 0x%08x", magic);
        this.minorVersion = this.in.readU16();
        this.majorVersion = this.in.readU16();
    }

    /**
     * Pool index 0 is never filled and the loop starts at 1, so a count of N yields entries 1 to
     * N-1. Tags 15 and 18 skip their operand bytes and leave their slot null.
     */
    protected void decodeConstantPool() throws IOException {
        int count = this.in.readU16();
        this.pool = new LazyPoolEntry[count];
        // Reading starts at index 1, matching the class file's 1-based pool numbering, so pool
        // indices read later can address the array directly.
        for(int i = 1 ; i<count ; i++) {
            int tag = this.in.readU8();
            switch (tag) {
                case 1: {
                    // utf8
                    int length = this.in.readU16();
                    final byte[] bytes = this.in.read(length);
                    // The bytes are captured now but converted to a String only on first access.
                    this.pool[i] = new LazyPoolEntry(() -> new ConstantUTF8(modifiedUtf8(bytes)));
                    break;
                }
                case 3: {
                    // integer
                    final int value = this.in.read32();
                    this.pool[i] = new LazyPoolEntry(() -> new ConstantInteger(value));
                    break;
                }
                case 4: {
                    // float
                    final float floatValue = Float.intBitsToFloat(this.in.read32());
                    this.pool[i] = new LazyPoolEntry(() -> new ConstantFloat(floatValue));
                    break;
                }
                case 5: {
                    // long
                    final long longValue = (this.in.readU32()<<32) | this.in.readU32();
                    this.pool[i] = new LazyPoolEntry(() -> new ConstantLong(longValue));
                    // A long occupies two pool indices, so the following index is skipped and its
                    // slot stays null.
                    i++;
                    break;
                }
                case 6: {
                    // double
                    final double doubleValue = Double.longBitsToDouble((this.in.readU32()<<32) | this.in.readU32());
                    this.pool[i] = new LazyPoolEntry(() -> new ConstantDouble(doubleValue));
                    // Like a long, a double takes two indices; the extra increment keeps later
                    // indices aligned with the file.
                    i++;
                    break;
                }
                case 7: {
                    // class reference
                    this.pool[i] = this.lazy(ClassRef::new, ConstantUTF8.class);
                    break;
                }
                case 8: {
                    // string
                    this.pool[i] = this.lazy(ConstantString::new, ConstantUTF8.class);
                    break;
                }
                case 9: {
                    // field ref
                    this.pool[i] = this.lazy(FieldRef::new, ClassRef.class, NameAndType.class);
                    break;
                }
                case 10: {
                    // method ref
                    this.pool[i] = this.lazy(MethodRef::new, ClassRef.class, NameAndType.class);
                    break;
                }
                case 11: {
                    // interface method ref
                    this.pool[i] = this.lazy(InterfaceMethodRef::new, ClassRef.class, NameAndType.class);
                    break;
                }
                case 12: {
                    // name and type (signature)
                    this.pool[i] = this.lazy(NameAndType::new, ConstantUTF8.class, ConstantUTF8.class);
                    break;
                }
                case 16: {
                    // method type
                    this.pool[i] = this.lazy(MethodType::new, ConstantUTF8.class);
                    break;
                }
                case 15: {
                    // method handle
                    // Ignore.
                    this.in.skip(3);
                    break;
                }
                case 18: {
                    // dynamic call site
                    // Ignore.
                    this.in.skip(4);
                    break;
                }
                default:
                    // The count of pool entries has no length framing, so an unknown tag cannot be
                    // skipped and decoding stops.
                    this.error("unknown constant pool tag: %d", tag);
            }

        }
    }

    /**
     * Consumes the entry's single u16 operand at once so the stream stays aligned, and defers
     * resolving that index until first use. A reference to a null slot then fails with
     * NullPointerException when resolved, not while the pool is read.
     */
    protected <A extends ConstantPoolEntry> LazyPoolEntry lazy(Function<? super A, ? extends ConstantPoolEntry> function, java.lang.Class<A> c)
            throws IOException {
        final int index = this.in.readU16();
        return (new LazyPoolEntry(() -> function.apply(this.pool[index].getAs(c))));
    }

    /**
     * Two-operand form: the indices are read in file order, first then second; for a field ref
     * (tag 9) these are the class index and the name-and-type index.
     */
    protected <A extends ConstantPoolEntry, B extends ConstantPoolEntry> LazyPoolEntry lazy(
        BiFunction<? super A, ? super B, ? extends ConstantPoolEntry> function, java.lang.Class<A> c, java.lang.Class<B> c1) throws IOException {
        final int index = this.in.readU16();
        final int index1 = this.in.readU16();
        return (new LazyPoolEntry(() -> function.apply(this.pool[index].getAs(c), this.pool[index1].getAs(c1))));
    }

    /**
     * The class file stores strings in modified UTF-8, which DataInputStream.readUTF decodes once
     * a big-endian two-byte length is put in front. For 5 bytes the prefix is 0x00 0x05. The
     * length came from readU16, so it always fits in those two bytes.
     */
    private static String modifiedUtf8(byte[] bytes) {
        byte[] prefixed = new byte[bytes.length+2];
        prefixed[0] = (byte) (bytes.length>>>8);
        prefixed[1] = (byte) bytes.length;
        System.arraycopy(bytes, 0, prefixed, 2, bytes.length);
        try {
            // readUTF throws on malformed encodings; since this runs inside a lazy Supplier, the
            // checked exception is wrapped as unchecked.
            return new DataInputStream(new ByteArrayInputStream(prefixed)).readUTF();
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each typed getter resolves the lazy entry and casts it, throwing ClassCastException on a
     * kind mismatch and NullPointerException for an unfilled slot.
     */
    protected ConstantUTF8 getUtf8(int i) {
        return this.pool[i].getAs(ConstantUTF8.class);
    }

    protected ClassRef getClassRef(int i) {
        return this.pool[i].getAs(ClassRef.class);
    }

    protected FieldRef getFieldRef(int i) {
        return this.pool[i].getAs(FieldRef.class);
    }

    /**
     * Accepts method refs and interface method refs alike, because both are read as
     * AbstractMethodRef.
     */
    protected AbstractMethodRef getAbstractMethodRef(int i) {
        return this.pool[i].getAs(AbstractMethodRef.class);
    }

    protected NameAndType getNameAndType(int i) {
        return this.pool[i].getAs(NameAndType.class);
    }

    /**
     * Reads a u16 count, then calls the supplier that many times; the supplier reads from the same
     * stream, so the items must lie right after the count. A count of 0 gives an empty list and
     * reads nothing more.
     */
    protected <A> List<A> list(IOSupplier<? extends A> supplier) throws IOException {
        int size = this.in.readU16();
        List<A> list = new ArrayList<A>(size);
        for(int i = 0 ; i<size ; i++) {
            list.add(supplier.get());
        }
        return list;
    }

    /**
     * Reads the class body in file order: access flags, this class, super class, interfaces,
     * fields, methods, attributes.
     */
    protected LLJava.Class decodeClass() throws IOException {
        Set<Modifier> modifiers = this.modifiers(Constants.classModifiers, this.in.readU16());
        QualId classQualId = this.classRefName(false, this.in.readU16());
        // Index 0 is allowed here and gives a null superclass.
        @Opt ClassReference superClass = this.classRef(true, this.in.readU16());
        LLJava.Class r = new LLJava.Class(classQualId, superClass);
        r.get_modifiers().addAll(modifiers);
        r.get_interfaces().addAll(this.list(() -> this.classRef(false, this.in.readU16())));
        // Set only after the interfaces are read and before fields and methods, because
        // instruction decoding in methods reads currentClass; it is cleared once the class
        // attributes are done.
        this.currentClass = r;
        r.get_fields().addAll(this.list(() -> this.decodeField()));
        r.get_methods().addAll(this.list(() -> this.decodeMethod()));
        this.decodeAttributes();
        this.currentClass = null;
        return r;
    }

    /**
     * With nullAllowed true, index 0 yields null; otherwise the name is always resolved and
     * wrapped as a class type reference.
     */
    protected ClassReference classRef(boolean nullAllowed, int i) throws IOException {
        QualId classQualId = this.classRefName(nullAllowed, i);
        if(!nullAllowed||(classQualId!=null)) {
            ClassTypeExpr classType = new ClassTypeExpr(classQualId);
            return new ClassReference(classType);
        } else return null;
    }

    /**
     * Class refs used by instructions may name an array type, whose name is a descriptor such as
     * "[Ljava/lang/String;" and is parsed as a field descriptor. A plain name such as
     * "java/lang/String" becomes a class type.
     */
    protected ReferenceTypeExpr arrayClassRef(int i) throws IOException {
        String descriptor = this.getClassRef(i).get_name().get_text();
        if(descriptor.startsWith("["))
            return (ReferenceTypeExpr) this.decodeFieldDescriptor(descriptor);
        else return new ClassTypeExpr(this.qualId(descriptor));
    }

    /**
     * With nullAllowed false, index 0 is looked up like any other index and fails, because pool
     * slot 0 is never filled.
     */
    protected QualId classRefName(boolean nullAllowed, int i) throws IOException {
        String classQualifiedName;
        if(!nullAllowed||(i!=0)) classQualifiedName = this.getClassRef(i).get_name().get_text();
        else return null;
        return this.qualId(classQualifiedName);
    }

    /**
     * Builds a field reference from the pool: the type comes from the descriptor, the qualifier
     * from the owner class name and the simple name from the name-and-type entry.
     */
    protected FieldReference fieldRef(int i) {
        FieldRef fieldRef = this.getFieldRef(i);
        NameAndType nt = fieldRef.get_nametype();
        TypeExpr fieldType = this.decodeFieldDescriptor(nt.get_descriptor().get_text());
        QualId qualifier = this.qualId(fieldRef.get_owner().get_name().get_text());
        Id fieldId = this.id(nt.get_name().get_text());
        MemberStaticName name = new MemberStaticName(fieldId, qualifier);
        return new FieldReference(fieldType, name);
    }

    /**
     * The descriptor is parsed twice, once for the return type and once for the parameter types.
     */
    protected MethodReference methodRef(int i) {
        AbstractMethodRef methodRef = this.getAbstractMethodRef(i);
        NameAndType nt = methodRef.get_nametype();
        ResultExpr result = this.decodeMethodDescriptorResult(nt.get_descriptor().get_text());
        List<TypeExpr> parameters = this.decodeMethodDescriptorParameters(nt.get_descriptor().get_text());
        QualId qualifier = this.qualId(methodRef.get_owner().get_name().get_text());
        Id methodId = this.id(nt.get_name().get_text());
        MemberStaticName name = new MemberStaticName(methodId, qualifier);
        MethodReference m = new MethodReference(result, name);
        // The interface flag is set only when the pool entry came from tag 11, and the invoke
        // decoders use it to add the Interface modifier.
        m.set_asInterface(methodRef instanceof InterfaceMethodRef);
        for(TypeExpr p : parameters)
            m.get_parameters().add(new MethodReferenceParameter(p));
        return m;
    }

    /**
     * Reads access flags, name index and descriptor index in file order, then the field's
     * attributes.
     */
    protected Field decodeField() throws IOException {
        Set<Modifier> m = this.modifiers(Constants.fieldModifiers, this.in.readU16());
        Id id = this.id(this.getUtf8(this.in.readU16()).get_text());
        TypeExpr type = this.decodeFieldDescriptor(this.getUtf8(this.in.readU16()).get_text());
        Field field = new Field(type, id);
        field.get_modifiers().addAll(m);
        // currentField must be set before decodeAttributes so that a ConstantValue attribute can
        // store the initializer; it is reset afterwards so later attributes do not touch this
        // field.
        this.currentField = field;
        this.decodeAttributes();
        this.currentField = null;
        return field;
    }

    /**
     * Reads the method header in file order; parameters come from the descriptor alone, so they
     * carry types but no names.
     */
    protected Method decodeMethod() throws IOException {
        Set<Modifier> m = this.modifiers(Constants.methodModifiers, this.in.readU16());
        Id id = this.id(this.getUtf8(this.in.readU16()).get_text());
        String descriptor = this.getUtf8(this.in.readU16()).get_text();
        ResultExpr result = this.decodeMethodDescriptorResult(descriptor);
        // Starts out abstract; decodeCodeAttribute replaces the body if the method has a Code
        // attribute.
        AbstractMethodBody body = new AbstractMethodBody();
        Method method = new Method(result, id, body);
        method.get_modifiers().addAll(m);
        for(TypeExpr p : this.decodeMethodDescriptorParameters(descriptor))
            method.get_parameters().add(new Parameter(p));
        // Both Exceptions and Code attributes write into currentMethod, so it must be set for the
        // duration of decodeAttributes.
        this.currentMethod = method;
        this.decodeAttributes();
        this.currentMethod = null;
        return method;
    }

    /**
     * Shared by class, field, method and Code attributes; the three handled names read exactly
     * their own content, and which element they affect depends on the current context fields.
     */
    protected void decodeAttributes() throws IOException {
        int count = this.in.readU16();
        for(int i = 0 ; i<count ; i++) {
            String name = this.getUtf8(this.in.readU16()).get_text();
            // Read for every attribute but used only to skip unrecognized ones.
            long size = this.in.readU32();
            switch (name) {
                case "ConstantValue": {
                    this.decodeConstantValueAttribute();
                    break;
                }
                case "Exceptions": {
                    this.decodeExceptionsAttribute();
                    break;
                }
                case "Code": {
                    this.decodeCodeAttribute();
                    break;
                }
                // Skipping by the declared size keeps the stream aligned for attributes this
                // decoder does not interpret.
                default:
                    this.in.skip(size);
            }
        }
    }

    /**
     * The u16 index must point to an int, float, long, double or string constant, otherwise
     * literal throws.
     */
    protected void decodeConstantValueAttribute() throws IOException {
        this.currentField.set_initializer(this.literal(this.in.readU16()));
    }

    /**
     * Exception class indices may not be 0.
     */
    protected void decodeExceptionsAttribute() throws IOException {
        this.currentMethod.get_exceptions().addAll(this.list(() -> this.classRef(false, this.in.readU16())));
    }

    /**
     * Follows the Code attribute layout: max stack, max locals, code length and bytes, exception
     * table, nested attributes.
     */
    protected void decodeCodeAttribute() throws IOException {
        CodeMethodBody body = new CodeMethodBody(new Block());
        // The new body is installed on the method before the synthesizer is built from that
        // method.
        this.currentMethod.set_body(body);
        ControlFlowSynthesizer cfs = new ControlFlowSynthesizer(this.currentMethod);
        body.set_maxOperands(this.in.readU16());
        body.set_maxLocals(this.in.readU16());
        // Read as a signed 32-bit value.
        int length = this.in.read32();
        new InstructionDecoder(cfs, this.in.read(length)).run();
        // Handlers are registered only after every instruction has been added, so their start, end
        // and handler offsets refer to positions already seen.
        int exceptionHandlerCount = this.in.readU16();
        for(int i = 0 ; i<exceptionHandlerCount ; i++) {
            final int startPos = this.in.readU16();
            final int endPos = this.in.readU16();
            final int handlerPos = this.in.readU16();
            // A catch type of 0 yields a null class reference.
            ClassReference cref = this.classRef(true, this.in.readU16());
            cfs.exceptionHandler(startPos, endPos, handlerPos, cref);
        }
        // Runs once all instructions and exception handlers are known to the synthesizer.
        cfs.retrofitLabels();
        // Nested Code attributes are read next; currentMethod is still set, so an Exceptions
        // attribute here would attach to the same method.
        this.decodeAttributes();

        // Variable finding and then loop finding run on the fully built control flow, after the
        // nested attributes have been consumed.
        new VariableFinder().find(cfs);
        new LoopFinder(cfs).run();
    }

    /**
     * Turns one method's code bytes into LLJava instructions and feeds each one, with its encoded
     * size, to the ControlFlowSynthesizer.
     */
    protected class InstructionDecoder {
        private final ControlFlowSynthesizer cfs;
        private final byte[]                 code;

        protected InstructionDecoder(ControlFlowSynthesizer cfs, byte[] code) {
            this.cfs = cfs;
            this.code = code;
        }

        public void run() throws IOException {
            // While the code bytes are pushed, every Decoder.this.in read in this class comes from
            // them, and positions are the offsets that branch targets are measured from.
            Decoder.this.in.push(this.code);

            int i = Decoder.this.in.getPosition();
            while(i<this.code.length) {
                Instruction current = this.decodeInstruction(i);
                int next = Decoder.this.in.getPosition();
                // The byte count is whatever the instruction consumed, opcode, wide prefix and
                // operands included; for example a goto is 3 bytes, so the next instruction starts
                // 3 further on.
                int byteCount = next - i;
                this.cfs.add(current, byteCount);
                i = next;
            }
            // Restores the enclosing attribute stream, which continues with the exception table.
            Decoder.this.in.pop();
        }

        /**
         * pos is the offset of the first byte read for this instruction; all relative branch and
         * switch offsets are added to it.
         */
        protected Instruction decodeInstruction(int pos) throws IOException {
            byte opCodeByte = Decoder.this.in.read8();
            boolean wide = false;
            // wide prefix
            if(opCodeByte==(byte) 0xC4) {
                opCodeByte = Decoder.this.in.read8();
                wide = true;
            }
            switch (opCodeByte) {
                case 0x00: // nop
                    return new Nop();
                case 0x01: // aconst_null
                    return new Load(new NullLiteral());
                case 0x10: // bipush
                    // The operand is a signed byte, so 0xFF pushes -1.
                    return new Load(new IntLiteral(Decoder.this.in.read8()));
                case 0x11: // sipush
                    // The operand is a signed 16-bit value.
                    return new Load(new IntLiteral(Decoder.this.in.read16()));
                case 0x12: { // ldc
                    // ldc has a one-byte pool index, while ldc_w and ldc2_w below use two bytes.
                    return new Load(Decoder.this.loadable(Decoder.this.in.readU8()));
                }
                case 0x13: // ldc_w
                case 0x14: { // ldc2_w
                    return new Load(Decoder.this.loadable(Decoder.this.in.readU16()));
                }
                case 0x15: // iload
                case 0x16: // lload
                case 0x17: // fload
                case 0x18: // dload
                case 0x19: // aload
                    // The typed opcodes all map to one Load; the operand type is kept only as the
                    // slot's two-slot flag from slot.
                    return new Load(this.slot(opCodeByte, wide ? Decoder.this.in.readU16() : Decoder.this.in.readU8()));
                case 0x1A: // iload_0
                case 0x1E: // lload_0
                case 0x22: // fload_0
                case 0x26: // dload_0
                case 0x2A: // aload_0
                    return new Load(this.slot(opCodeByte, 0));
                case 0x1B: // iload_1
                case 0x1F: // lload_1
                case 0x23: // fload_1
                case 0x27: // dload_1
                case 0x2B: // aload_1
                    return new Load(this.slot(opCodeByte, 1));
                case 0x1C: // iload_2
                case 0x20: // lload_2
                case 0x24: // fload_2
                case 0x28: // dload_2
                case 0x2C: // aload_2
                    return new Load(this.slot(opCodeByte, 2));
                case 0x1D: // iload_3
                case 0x21: // lload_3
                case 0x25: // fload_3
                case 0x29: // dload_3
                case 0x2D: // aload_3
                    return new Load(this.slot(opCodeByte, 3));
                case 0x2E: // iaload
                case 0x2F: // laload
                case 0x30: // faload
                case 0x31: // daload
                case 0x32: // aaload
                case 0x33: // baload
                case 0x34: // caload
                case 0x35: // saload
                    // Every typed array load becomes one untyped Load of an array element.
                    return new Load(new Array());
                case 0x36: // istore
                case 0x37: // lstore
                case 0x38: // fstore
                case 0x39: // dstore
                case 0x3A: // astore
                    return new Store(this.slot(opCodeByte, wide ? Decoder.this.in.readU16() : Decoder.this.in.readU8()));
                case 0x3B: // istore_0
                case 0x3F: // lstore_0
                case 0x43: // fstore_0
                case 0x47: // dstore_0
                case 0x4B: // astore_0
                    return new Store(this.slot(opCodeByte, 0));
                case 0x3C: // istore_1
                case 0x40: // lstore_1
                case 0x44: // fstore_1
                case 0x48: // dstore_1
                case 0x4C: // astore_1
                    return new Store(this.slot(opCodeByte, 1));
                case 0x3D: // istore_2
                case 0x41: // lstore_2
                case 0x45: // fstore_2
                case 0x49: // dstore_2
                case 0x4D: // astore_2
                    return new Store(this.slot(opCodeByte, 2));
                case 0x3E: // istore_3
                case 0x42: // lstore_3
                case 0x46: // fstore_3
                case 0x4A: // dstore_3
                case 0x4E: // astore_3
                    return new Store(this.slot(opCodeByte, 3));
                case 0x4F: // iastore
                case 0x50: // lastore
                case 0x51: // fastore
                case 0x52: // dastore
                case 0x53: // aastore
                case 0x54: // bastore
                case 0x55: // castore
                case 0x56: // sastore
                    return new Store(new Array());
                case 0x57: // pop
                case 0x58: // pop2
                    // pop and pop2 both become Pop, and dup and dup2 below both become Dup.
                    return new Pop();
                case 0x59: // dup
                case 0x5C: // dup2
                    return new Dup();
                case 0x5F: // swap
                    return new Swap();
                case 0x60: // iadd
                case 0x61: // ladd
                case 0x62: // fadd
                case 0x63: // dadd
                    return new Add();
                case 0x64: // isub
                case 0x65: // lsub
                case 0x66: // fsub
                case 0x67: // dsub
                    return new Sub();
                case 0x68: // imul
                case 0x69: // lmul
                case 0x6A: // fmul
                case 0x6B: // dmul
                    return new Mul();
                case 0x6C: // idiv
                case 0x6D: // ldiv
                case 0x6E: // fdiv
                case 0x6F: // ddiv
                    return new Div();
                case 0x70: // irem
                case 0x71: // lrem
                case 0x72: // frem
                case 0x73: // drem
                    return new Rem();
                case 0x74: // ineg
                case 0x75: // lneg
                case 0x76: // fneg
                case 0x77: // dneg
                    return new Neg();
                case 0x78: // ishl
                case 0x79: // lshl
                    return new Shl();
                case 0x7A: // ishr
                case 0x7B: // lshr
                    return new Shr();
                case 0x7C: // iushr
                case 0x7D: // lushr
                    return new UShr();
                case 0x7E: // iand
                case 0x7F: // land
                    return new And();
                case (byte) 0x80: // ior
                case (byte) 0x81: // lor
                    return new Or();
                case (byte) 0x82: // ixor
                case (byte) 0x83: // lxor
                    return new XOr();
                case (byte) 0x84: // iinc
                    // After a wide prefix the local index and the increment are two bytes each.
                    return new Inc(this.slot(opCodeByte, wide ? Decoder.this.in.readU16() : Decoder.this.in.readU8()),
                            wide ? Decoder.this.in.read16() : Decoder.this.in.read8());
                case (byte) 0x85: // i2l
                case (byte) 0x8C: // f2l
                case (byte) 0x8F: // d2l
                    // A conversion records only its target type; the source type is implied by the
                    // opcode and not kept.
                    return new Cast(new PrimitiveTypeExpr(new LongType()));
                case (byte) 0x89: // l2f
                case (byte) 0x90: // d2f
                case (byte) 0x86: // i2f
                    return new Cast(new PrimitiveTypeExpr(new FloatType()));
                case (byte) 0x8A: // l2d
                case (byte) 0x8D: // f2d
                case (byte) 0x87: // i2d
                    return new Cast(new PrimitiveTypeExpr(new DoubleType()));
                case (byte) 0x88: // l2i
                case (byte) 0x8B: // f2i
                case (byte) 0x8E: // d2i
                    return new Cast(new PrimitiveTypeExpr(new IntType()));
                case (byte) 0x91: // i2b
                    return new Cast(new PrimitiveTypeExpr(new ByteType()));
                case (byte) 0x92: // i2c
                    return new Cast(new PrimitiveTypeExpr(new CharType()));
                case (byte) 0x93: // i2s
                    return new Cast(new PrimitiveTypeExpr(new ShortType()));
                case (byte) 0x94: // lcmp
                    return new CmpIntegral();
                case (byte) 0x95: // fcmpl
                case (byte) 0x97: // dcmpl
                    // The boolean is true for the cmpg variants and false for the cmpl variants.
                    return new CmpFloating(false);
                case (byte) 0x96: // fcmpg
                case (byte) 0x98: // dcmpg
                    return new CmpFloating(true);
                case (byte) 0x99: // ifeq
                    // Targets are relative to this instruction's start: an ifeq at offset 10 with
                    // operand -7 branches to offset 3.
                    return new If(Condition.Eq0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9A: // ifne
                    return new If(Condition.NEq0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9B: // iflt
                    return new If(Condition.LT0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9C: // ifge
                    return new If(Condition.GEq0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9D: // ifgt
                    return new If(Condition.GT0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9E: // ifle
                    return new If(Condition.LEq0, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0x9F: // if_icmpeq
                case (byte) 0xA5: // if_acmpeq
                    return new If(Condition.Eq, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA0: // if_icmpne
                case (byte) 0xA6: // if_acmpne
                    return new If(Condition.NEq, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA1: // if_icmplt
                    return new If(Condition.LT, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA2: // if_icmpge
                    return new If(Condition.GEq, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA3: // if_icmpgt
                    return new If(Condition.GT, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA4: // if_icmple
                    return new If(Condition.LEq, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xC6: // ifnull
                    return new If(Condition.EqNull, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xC7: // ifnonnull
                    return new If(Condition.NEqNull, this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xA7: // goto
                    // Same relative-offset rule as the conditional branches, with a signed 16-bit
                    // operand.
                    return new Goto(this.cfs.point(pos+Decoder.this.in.read16()));
                case (byte) 0xAA: { // tableswitch
                    // Switch operands start at the next multiple of four after the opcode, so the
                    // padding bytes are skipped first.
                    Decoder.this.in.pad32();
                    // The default offset is also relative to the opcode's position, not to the
                    // padded operand start.
                    final int defaultOffset = pos+Decoder.this.in.read32();
                    final int min = Decoder.this.in.read32();
                    final int max = Decoder.this.in.read32();
                    // With min 3 and max 5 there are 3 jump offsets, taken as labels 3, 4 and 5.
                    final int count = max-min+1;
                    // Cases are keyed by target label so that values jumping to the same place
                    // share one Case; the LinkedHashMap keeps insertion order with the default
                    // case first.
                    Map<Name, Case> map = new LinkedHashMap<>();
                    GotoRef defAddress = this.cfs.point(defaultOffset);
                    Case c = new Case(defAddress);
                    c.set_hasDefault(true);
                    // Putting the default first means a value that jumps to the default target
                    // adds its label to the default case instead of starting a new one.
                    map.put(defAddress.get_id(), c);
                    for(int k = 0 ; k<count ; k++) {
                        final int label = min+k;
                        final int offset = pos+Decoder.this.in.read32();
                        GotoRef address = this.cfs.point(offset);
                        // A new Case is created only for the first value hitting a target; later
                        // values with the same target just add their label.
                        map.computeIfAbsent(address.get_id(), key -> new Case(address)).get_labels().add(Integer.valueOf(label));
                    }
                    final Switch s = new Switch();
                    s.get_cases().addAll(map.values());
                    return s;
                }
                case (byte) 0xAB: { // lookupswitch
                    Decoder.this.in.pad32();
                    final int defaultOffset = pos+Decoder.this.in.read32();
                    // Each of the npairs pairs is an explicit match value followed by a relative
                    // offset, grouped by target as in tableswitch.
                    final int npairs = Decoder.this.in.read32();
                    Map<Name, Case> map = new LinkedHashMap<>();
                    GotoRef defAddress = this.cfs.point(defaultOffset);
                    Case c = new Case(defAddress);
                    c.set_hasDefault(true);
                    map.put(defAddress.get_id(), c);
                    for(int k = 0 ; k<npairs ; k++) {
                        final int label = Decoder.this.in.read32();
                        final int offset = pos+Decoder.this.in.read32();
                        GotoRef address = this.cfs.point(offset);
                        map.computeIfAbsent(address.get_id(), key -> new Case(address)).get_labels().add(Integer.valueOf(label));
                    }
                    final Switch s = new Switch();
                    s.get_cases().addAll(map.values());
                    return s;
                }
                case (byte) 0xAC: // ireturn
                case (byte) 0xAD: // lreturn
                case (byte) 0xAE: // freturn
                case (byte) 0xAF: // dreturn
                case (byte) 0xB0: // areturn
                case (byte) 0xB1: // return
                    return new Return();
                case (byte) 0xB2: // getstatic
                    return new Get(true, Decoder.this.fieldRef(Decoder.this.in.readU16()));
                case (byte) 0xB3: // putstatic
                    return new Put(true, Decoder.this.fieldRef(Decoder.this.in.readU16()));
                case (byte) 0xB4: // getfield
                    return new Get(false, Decoder.this.fieldRef(Decoder.this.in.readU16()));
                case (byte) 0xB5: // putfield
                    return new Put(false, Decoder.this.fieldRef(Decoder.this.in.readU16()));
                case (byte) 0xB6: { // invokevirtual
                    return new Invoke(Decoder.this.methodRef(Decoder.this.in.readU16()));
                }
                case (byte) 0xB7: { // invokespecial
                    Invoke invoke = new Invoke(Decoder.this.methodRef(Decoder.this.in.readU16()));
                    // The cast holds because methodRef always builds the target's name as a
                    // MemberStaticName.
                    MemberStaticName name = (MemberStaticName) invoke.get_target().get_fullName();
                    System.err.println(name.format());
                    // A constructor call gets no extra modifier; any other method owned by the
                    // class being decoded gets Private, and one owned by another class gets Super.
                    if(!name.get_name().equals(SemanticUtils.constructorId)) if(name.get_owner().equals(Decoder.this.currentClass.get_name()))
                        invoke.get_modifiers().add(Modifier.Private);
                    else invoke.get_modifiers().add(Modifier.Super);
                    // The Interface flag comes from the pool tag of the referenced method,
                    // independent of the modifier chosen above.
                    if(invoke.get_target().get_asInterface()) invoke.get_modifiers().add(Modifier.Interface);
                    return invoke;
                }
                case (byte) 0xB8: { // invokestatic
                    Invoke invoke = new Invoke(Decoder.this.methodRef(Decoder.this.in.readU16()));
                    invoke.get_modifiers().add(Modifier.Static);
                    if(invoke.get_target().get_asInterface()) invoke.get_modifiers().add(Modifier.Interface);
                    return invoke;
                }
                case (byte) 0xB9: { // invokeinterface
                    Invoke invoke = new Invoke(Decoder.this.methodRef(Decoder.this.in.readU16()));
                    // invokeinterface has two trailing operand bytes; they are read only to keep
                    // the stream aligned.
                    Decoder.this.in.readU8(); // ignore dynamic parameters count
                    Decoder.this.in.readU8(); // ignore structural 0
                    invoke.get_modifiers().add(Modifier.Interface);
                    return invoke;
                }
                case (byte) 0xBB: // new
                    return new New(Decoder.this.arrayClassRef(Decoder.this.in.readU16()));
                case (byte) 0xBC: { // newarray
                    // The atype byte is mapped back to a primitive type through
                    // Constants.primitiveArrayTypesConverse; a byte missing from that map yields
                    // null.
                    final PrimType prim = Constants.primitiveArrayTypesConverse.get(Decoder.this.in.read8());
                    return new New(new ArrayTypeExpr(new PrimitiveTypeExpr(prim)));
                }
                case (byte) 0xBD: // anewarray
                    return new New(new ArrayTypeExpr(Decoder.this.arrayClassRef(Decoder.this.in.readU16())));
                case (byte) 0xBE: // arraylength
                    return new Length();
                case (byte) 0xBF: // athrow
                    return new Throw();
                case (byte) 0xC0: // checkcast
                    return new Cast(Decoder.this.arrayClassRef(Decoder.this.in.readU16()));
                case (byte) 0xC1: // instanceof
                    return new Instanceof(Decoder.this.arrayClassRef(Decoder.this.in.readU16()));
                case (byte) 0xC2: // monitorenter
                    return new Enter();
                case (byte) 0xC3: // monitorexit
                    return new Exit();
                case (byte) 0xC5: { // multianewarray
                    // The class ref names the full array type; dims counts how many outer levels
                    // get sizes from the operand stack.
                    final ReferenceTypeExpr base = Decoder.this.arrayClassRef(Decoder.this.in.readU16());
                    final int dims = Decoder.this.in.readU8();
                    TypeExpr t = base;
                    // Marks each outer level as specified and steps into its element type: for
                    // "[[[I" with 2 dimensions, the two outer levels are specified and the
                    // innermost is not. More dimensions than array levels make the cast throw.
                    for(int i = 0 ; i<dims ; i++) {
                        ArrayTypeExpr arrayt = (ArrayTypeExpr) t;
                        arrayt.set_specified(true);
                        t = arrayt.get_base();
                    }
                    return new New(base);
                }
                // Opcodes not matched above are looked up in Constants.constantOpcodes and become
                // a Load of the mapped constant; any other opcode throws IllegalArgumentException
                // with its hex value.
                default:
                    break;
            }
            // Check constant opcodes.
            for(Map.Entry<Loadable, Byte> e : Constants.constantOpcodes.entrySet())
                if(e.getValue()==opCodeByte) return new Load(Decoder.this.loadable(e.getKey()));
            // Now unsupported.
            throw new IllegalArgumentException(String.format("0x%02x", opCodeByte));
        }

        /**
         * The two-slot flag is true exactly when the opcode is in
         * Constants.twoSlotLoadStoreInstructions.
         */
        private SlotReference slot(byte opCodeByte, int i) {
            final boolean wide = Constants.twoSlotLoadStoreInstructions.contains(opCodeByte);
            return new SlotReference(i, wide);
        }
    }

    /**
     * Tests each mask in table against the flag word and collects every modifier whose bits
     * overlap; bits without an entry in the table are ignored.
     */
    protected Set<Modifier> modifiers(Map<Modifier, Integer> table, int i) {
        EnumSet<Modifier> set = EnumSet.noneOf(Modifier.class);
        for(Map.Entry<Modifier, Integer> e : table.entrySet())
            if((i&e.getValue())!=0) set.add(e.getKey());
        return set;
    }

    protected QualId qualId(String s) {
        // Splits a binary name on '/': the last part becomes the simple name, and the parts before
        // it become the qualifier in order. "java/lang/String" gives String qualified by java and
        // lang; a name without '/' gets an empty qualifier.
        String[] array = s.split("/");
        int length = array.length-1;
        Id id = this.id(array[length]);
        QualId qid = new QualId(id);
        for(int i = 0 ; i<length ; i++)
            qid.get_qualifier().add(this.id(array[i]));
        return qid;
    }

    protected Id id(String s) {
        return new Id(s);
    }

    /**
     * Resolves the pool entry as a Loadable and delegates, so a pool entry of any other kind
     * throws ClassCastException.
     */
    protected LoadableExpr loadable(int index) {
        return this.loadable(this.pool[index].getAs(Loadable.class));
    }

    /**
     * Class constants become class expressions, method handles and method types raise an Error,
     * and every other loadable constant becomes a literal.
     */
    protected LoadableExpr loadable(Loadable l) {
        // ClassRefs for arrays are also matched!
        if(l instanceof ClassRef) return new ClassExpr(new ClassTypeExpr(this.qualId(((ClassRef) l).get_name().get_text())));
        else if(l instanceof MethodHandle) {
            // FIXME
            throw new Error("FIXME");
        } else if(l instanceof MethodType) {
            // FIXME
            throw new Error("FIXME");
        } else return this.literal(l);
    }

    /**
     * Used for ConstantValue attributes; only the five literal kinds handled below are accepted.
     */
    protected Literal literal(int index) {
        return this.literal(this.pool[index].getAs(Loadable.class));
    }

    /**
     * Maps each numeric or string constant to the matching literal; a string constant's text comes
     * from its UTF-8 entry.
     */
    protected Literal literal(Loadable l) {
        if(l instanceof ConstantInteger) return new IntLiteral(((ConstantInteger) l).get_value());
        else if(l instanceof ConstantFloat) return new FloatLiteral(((ConstantFloat) l).get_value());
        else if(l instanceof ConstantLong) return new LongLiteral(((ConstantLong) l).get_value());
        else if(l instanceof ConstantDouble) return new DoubleLiteral(((ConstantDouble) l).get_value());
        else if(l instanceof ConstantString) return new StringLiteral(((ConstantString) l).get_value().get_text());
        else // ClassRef, MethodHandle, MethodType are not supported.
            throw new IllegalArgumentException(l.toString());
    }

    /**
     * Forward-only cursor over a descriptor string; parsers share one Pointer so each one
     * continues where the previous stopped.
     */
    protected static class Pointer {
        private final String text;
        private int          position;

        protected Pointer(final String text) {
            this.text = text;
        }

        /**
         * Consumes one character only if it equals c; at the end of the text it returns false
         * without throwing.
         */
        protected boolean match(char c) {
            if(!this.isEnd()&&this.text.charAt(this.position)==c) {
                this.consume();
                return true;
            } else return false;
        }

        /**
         * Throws IndexOutOfBoundsException at the end, which is how unmatch stops when its
         * terminator is missing.
         */
        protected void consume() {
            if(this.isEnd()) throw new IndexOutOfBoundsException();
            this.position += 1;
        }

        protected boolean isEnd() {
            return this.position==this.text.length();
        }

        /**
         * Consumes up to and including c and returns the text before it; after 'L' has been
         * matched in "Ljava/lang/String;", it returns "java/lang/String" and leaves the pointer
         * past ';'.
         */
        protected String unmatch(char c) {
            final int start = this.position;
            while(!this.match(c))
                this.consume();
            // position is already past c, so position - 1 excludes the terminator from the result.
            return this.text.substring(start, this.position-1);
        }

        /**
         * Returns the unparsed remainder, which the descriptor parsers put into their error
         * messages.
         */
        @Override
        public String toString() {
            return this.text.substring(this.position);
        }
    }

    /**
     * Requires the whole string to be one type: "[Ljava/lang/String;" is accepted, while a string
     * with leftover characters throws with that leftover text.
     */
    protected TypeExpr decodeFieldDescriptor(String s) {
        Pointer pointer = new Pointer(s);
        TypeExpr result = this.decodeFieldDescriptor(pointer);
        if(!pointer.isEnd()) throw new IllegalArgumentException(pointer.toString());
        return result;
    }

    /**
     * Tries each primitive descriptor character from Constants.primitiveDescriptors, then '[' for
     * arrays, then 'L' for class names. Arrays recurse, so each '[' adds one level, marked
     * unspecified.
     */
    protected TypeExpr decodeFieldDescriptor(Pointer s) {
        // primitives:
        for(Map.Entry<PrimType, Character> e : Constants.primitiveDescriptors.entrySet())
            if(s.match(e.getValue())) return new PrimitiveTypeExpr(e.getKey());
        // arrays:
        if(s.match('[')) return new ArrayTypeExpr(this.decodeFieldDescriptor(s), false);
        // class name:
        if(s.match('L')) return new ClassTypeExpr(this.qualId(s.unmatch(';')));
        // Reached when the next character starts no known descriptor, or when the text is empty.
        throw new IllegalArgumentException(s.toString());
    }

    /**
     * Skips the parameter list without parsing it, then reads 'V' as void or any other return type
     * as a field descriptor.
     */
    protected ResultExpr decodeMethodDescriptorResult(String s) {
        Pointer pointer = new Pointer(s);
        pointer.match('(');
        // Consumes everything through the closing parenthesis so the pointer sits on the return
        // type.
        pointer.unmatch(')');
        // Characters after the return type are not checked here, unlike the String overload of
        // decodeFieldDescriptor.
        if(pointer.match('V')) return new VoidExpr();
        else return new ReturnsExpr(this.decodeFieldDescriptor(pointer));
    }

    /**
     * Parses parameter types until ')' and ignores the return type:
     * "(Ljava/lang/String;[Ljava/lang/Object;)V" gives a String type and an array of Object.
     */
    protected List<TypeExpr> decodeMethodDescriptorParameters(String s) {
        Pointer pointer = new Pointer(s);
        List<TypeExpr> result = new ArrayList<TypeExpr>();
        pointer.match('(');
        // If ')' never appears, decodeFieldDescriptor throws at the end of the text.
        while(!pointer.match(')'))
            result.add(this.decodeFieldDescriptor(pointer));
        return result;
    }

    /**
     * Like Supplier but allowed to throw IOException, so list can take lambdas that read from the
     * stream.
     */
    protected interface IOSupplier<A> {
        A get() throws IOException;
    }

    /**
     * Always throws, so code after a call to it is never reached.
     */
    protected void error(String template, Object... args) {
        throw new RuntimeException(String.format(template, args));
    }

    /**
     * Decodes the class file named by the first argument and prints the formatted syntax tree to
     * standard output.
     */
    public static void main(String[] args) throws IOException {
        PrintWriter out = new PrintWriter(System.out);
        // The output goes through a PrintWriter, so it becomes visible only at the flush below.
        new Decoder().decode(new FileInputStream(args[0])).format().printFormat(out);
        out.println();
        out.flush();
    }
}
