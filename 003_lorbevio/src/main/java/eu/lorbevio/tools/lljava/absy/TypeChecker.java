package eu.lorbevio.tools.lljava.absy;

import eu.lorbevio.tools.lljava.absy.LLJava.AbstractIntVType;
import eu.lorbevio.tools.lljava.absy.LLJava.ArithInstruction;
import eu.lorbevio.tools.lljava.absy.LLJava.ArrayAccess;
import eu.lorbevio.tools.lljava.absy.LLJava.ArrayType;
import eu.lorbevio.tools.lljava.absy.LLJava.ArrayTypeExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.BooleanType;
import eu.lorbevio.tools.lljava.absy.LLJava.BooleanVType;
import eu.lorbevio.tools.lljava.absy.LLJava.ByteType;
import eu.lorbevio.tools.lljava.absy.LLJava.ByteVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Cast;
import eu.lorbevio.tools.lljava.absy.LLJava.Category1VType;
import eu.lorbevio.tools.lljava.absy.LLJava.Category2VType;
import eu.lorbevio.tools.lljava.absy.LLJava.CharType;
import eu.lorbevio.tools.lljava.absy.LLJava.CharVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Class;
import eu.lorbevio.tools.lljava.absy.LLJava.ClassExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.ClassType;
import eu.lorbevio.tools.lljava.absy.LLJava.ClassTypeExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.CmpFloating;
import eu.lorbevio.tools.lljava.absy.LLJava.CmpIntegral;
import eu.lorbevio.tools.lljava.absy.LLJava.CodeMethodBody;
import eu.lorbevio.tools.lljava.absy.LLJava.DoubleLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.DoubleType;
import eu.lorbevio.tools.lljava.absy.LLJava.DoubleVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Dup;
import eu.lorbevio.tools.lljava.absy.LLJava.Exception;
import eu.lorbevio.tools.lljava.absy.LLJava.FieldReference;
import eu.lorbevio.tools.lljava.absy.LLJava.FloatLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.FloatType;
import eu.lorbevio.tools.lljava.absy.LLJava.FloatVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Get;
import eu.lorbevio.tools.lljava.absy.LLJava.Goto;
import eu.lorbevio.tools.lljava.absy.LLJava.If;
import eu.lorbevio.tools.lljava.absy.LLJava.Inc;
import eu.lorbevio.tools.lljava.absy.LLJava.Instanceof;
import eu.lorbevio.tools.lljava.absy.LLJava.Instruction;
import eu.lorbevio.tools.lljava.absy.LLJava.IntLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.IntType;
import eu.lorbevio.tools.lljava.absy.LLJava.IntVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Invoke;
import eu.lorbevio.tools.lljava.absy.LLJava.Length;
import eu.lorbevio.tools.lljava.absy.LLJava.Literal;
import eu.lorbevio.tools.lljava.absy.LLJava.Load;
import eu.lorbevio.tools.lljava.absy.LLJava.LoadArgument;
import eu.lorbevio.tools.lljava.absy.LLJava.Local;
import eu.lorbevio.tools.lljava.absy.LLJava.LongLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.LongType;
import eu.lorbevio.tools.lljava.absy.LLJava.LongVType;
import eu.lorbevio.tools.lljava.absy.LLJava.MemberStaticName;
import eu.lorbevio.tools.lljava.absy.LLJava.Method;
import eu.lorbevio.tools.lljava.absy.LLJava.MethodHandleExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.MethodReference;
import eu.lorbevio.tools.lljava.absy.LLJava.MethodReferenceParameter;
import eu.lorbevio.tools.lljava.absy.LLJava.MethodTypeExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.Modifier;
import eu.lorbevio.tools.lljava.absy.LLJava.Monitor;
import eu.lorbevio.tools.lljava.absy.LLJava.Neg;
import eu.lorbevio.tools.lljava.absy.LLJava.New;
import eu.lorbevio.tools.lljava.absy.LLJava.Nop;
import eu.lorbevio.tools.lljava.absy.LLJava.NullLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.NullVType;
import eu.lorbevio.tools.lljava.absy.LLJava.ObjectVType;
import eu.lorbevio.tools.lljava.absy.LLJava.OneWordVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Parameter;
import eu.lorbevio.tools.lljava.absy.LLJava.Pop;
import eu.lorbevio.tools.lljava.absy.LLJava.Put;
import eu.lorbevio.tools.lljava.absy.LLJava.QualId;
import eu.lorbevio.tools.lljava.absy.LLJava.RefType;
import eu.lorbevio.tools.lljava.absy.LLJava.ReferenceVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Return;
import eu.lorbevio.tools.lljava.absy.LLJava.ReturnsExpr;
import eu.lorbevio.tools.lljava.absy.LLJava.Shift;
import eu.lorbevio.tools.lljava.absy.LLJava.ShortType;
import eu.lorbevio.tools.lljava.absy.LLJava.ShortVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Slot;
import eu.lorbevio.tools.lljava.absy.LLJava.StackFrame;
import eu.lorbevio.tools.lljava.absy.LLJava.Store;
import eu.lorbevio.tools.lljava.absy.LLJava.StringLiteral;
import eu.lorbevio.tools.lljava.absy.LLJava.Swap;
import eu.lorbevio.tools.lljava.absy.LLJava.Switch;
import eu.lorbevio.tools.lljava.absy.LLJava.This;
import eu.lorbevio.tools.lljava.absy.LLJava.Throw;
import eu.lorbevio.tools.lljava.absy.LLJava.TopVType;
import eu.lorbevio.tools.lljava.absy.LLJava.TwoWordVType;
import eu.lorbevio.tools.lljava.absy.LLJava.Type;
import eu.lorbevio.tools.lljava.absy.LLJava.UninitializedNewVType;
import eu.lorbevio.tools.lljava.absy.LLJava.UninitializedThisVType;
import eu.lorbevio.tools.lljava.absy.LLJava.UninitializedVType;
import eu.lorbevio.tools.lljava.absy.LLJava.VType;
import eu.lorbevio.tools.lljava.absy.LLJava.VariableRef;
import eu.lorbevio.tools.lljava.absy.LLJava.Visitor;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.util.java.Lists;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiPredicate;

/**
 * This class infers verification types (see {@link VType}) of local variables
 * (see {@link Slot}) and stack operands, checks their consistency with the
 * instructions and types written in the method body, and infers maximum stack
 * requirements and stack map places. The results are recorded in the visited
 * method bodies (see {@link CodeMethodBody}).
 */
public class TypeChecker
extends Visitor {

	private MessageReceiver<? super SimpleMessage<SourceId>> msg;

	/**
	 * Sets the message receiver used to report diagnostic messages.
	 *
	 * @param msg
	 *            the message receiver, must not be {@code null}.
	 */
	public void setMessageReceiver(MessageReceiver<? super SimpleMessage<SourceId>> msg) {
		// The receiver is used whenever a diagnostic is issued, so it must be set before check.
		this.msg = msg;
	}

	private BiPredicate<? super String, ? super String /*extends */> subtypeOracle =
			(sub, sup) -> false;

	/**
	 * Sets an oracle for subtype queries between class names that cannot be
	 * decided locally. Unconfirmed queries are accepted with a warning.
	 *
	 * @param subtypeOracle
	 *            the oracle predicate (must not be {@code null}; pass
	 *            <code>(a,b) -&gt; true</code> to suppress the warnings)
	 */
	public void setSubtypeOracle(BiPredicate<? super String, ? super String /*extends */> subtypeOracle) {
		this.subtypeOracle = subtypeOracle;
	}

	/**
	 * Returns the immediate supertype of the given type in the lattice of
	 * verification types. Repeated application ends with {@link TopVType},
	 * whose supertype is {@code null}; {@code null} is also returned for
	 * types outside the lattice.
	 *
	 * @param type
	 *            the type
	 * @return the supertype or {@code null}
	 */
	public static VType up( VType type) {
		// Each step moves one level up. Int-like, float and reference types go to OneWord, long
		// and double go to TwoWord, and both of those go to Top.
		if (type instanceof OneWordVType||type instanceof TwoWordVType) return topVType;
		if (type instanceof AbstractIntVType||type instanceof FloatVType||type instanceof ReferenceVType) return new OneWordVType();
		if (type instanceof LongVType||type instanceof DoubleVType) return new TwoWordVType();
		if (type instanceof UninitializedVType||type instanceof ObjectVType) return referenceVType;
		if (type instanceof UninitializedThisVType||type instanceof UninitializedNewVType) return new UninitializedVType();
		if (type instanceof NullVType) return referenceVType;
		return null;
	}

	public static List<VType> ups( VType type) {
		List<VType> l = new ArrayList<>();
		while (type!=null) {
			l.add(type);
			type = up(type);
		}
		// After reversal, index 0 is Top and the last element is the type itself.
		Collections.reverse(l);
		return l;
	}

	/**
	 * Returns the least upper bound of two types in the lattice of
	 * verification types. Particularities:
	 * <ul>
	 * <li>The bound for two different {@link AbstractIntVType}s is
	 * {@link IntVType}.</li>
	 * <li>The null type joined with an object type yields the object type.</li>
	 * <li>Two different object types join to {@code java.lang.Object}.</li>
	 * </ul>
	 *
	 * @param type1
	 *            first type (not {@code null})
	 * @param type2
	 *            second type (not {@code null})
	 * @return the least upper bound
	 */
	public VType lub( VType type1,  VType type2) {
		VType result;
		// Int-like types of different kinds join directly to int, skipping the generic search. Two
		// different class types join to java.lang.Object.
		if (type1.equals(type2)) result = type1;
		else if (type1 instanceof NullVType&&type2 instanceof ObjectVType) result = type2;
		else if (type1 instanceof ObjectVType&&type2 instanceof NullVType) result = type1;
		else if (type1 instanceof AbstractIntVType&&type2 instanceof AbstractIntVType) return new IntVType();
		else if (type1 instanceof ObjectVType&&type2 instanceof ObjectVType) {
			result = objectVType;
		} else {
			// this is the generic upward search
			Iterator<? extends VType> iter1 = ups(type1).iterator(); // list[0]==top
			Iterator<? extends VType> iter2 = ups(type2).iterator();
			result = null;
			while (iter1.hasNext()&&iter2.hasNext()) {
				final VType
						t1 = iter1.next(),
						t2 = iter2.next();
				if (t1.equals(t2)) result = t1;
				else break;
			}
			// A type outside the lattice has an empty chain, so the loop never sets result.
			assert result!=null;
		}
		return result;
	}

	/**
	 * Holds the stack frame at one instruction together with its source
	 * location, and performs the type checks on it: subtype tests and
	 * matching, popping and pushing of operands.
	 */
	class Focus {
		private final Location<SourceId> location;

		private final StackFrame frame;

		Focus(Location<SourceId> location,  StackFrame frame) {
			this.location = location;
			this.frame = frame;
		}

		@Override
		public String toString() {
			return frame.format().toString();
		}

		/**
		 * Tests a subtype relation. If both types represent classes, the
		 * relation is accepted; unless it is trivial or the subtype oracle
		 * confirms it, a warning is reported. Two int-like types are always
		 * compatible. For all other types, the test is based on
		 * {@link TypeChecker#lub(VType, VType)}.
		 */
		public boolean subtype( VType sub,  VType sup) {
			if (sub instanceof ObjectVType && sup instanceof ObjectVType) {
				if (sub.equals(sup)) return true;
				// Every class extends java/lang/Object, so this needs no oracle.
				if (sup.equals(objectVType)) return true; // every class extends java.lang.Object
				// relations the oracle does not confirm are accepted with a warning
				if (! subtypeOracle.test(((ObjectVType)sub).get_classname(), ((ObjectVType)sup).get_classname()))
					msg.receive(SimpleMessage.warning(location, "unchecked subtyping: "
							+sub.format()+" extends "+sup.format()));
				return true;
			}
			if (sub instanceof AbstractIntVType && sup instanceof AbstractIntVType)
				return true;
			else
				return lub( sub,  sup).equals(sup);
		}

		private VType pop1() {
			final java.util.List<VType> operands = frame.get_operands();
			int size = operands.size();
			if (size==0) {
				msg.receive(SimpleMessage.error(location, "operand stack underflow"));
				return null;
			} else {
				return operands.remove(size-1);
			}
		}

		private VType peek1( int i) {
			final java.util.List<VType> operands = frame.get_operands();
			int size = operands.size();
			// peek1(1) is the top word and peek1(2) is the one below it. The stack's top is the
			// end of the list.
			if (size<i) {
				msg.receive(SimpleMessage.error(location, "operand stack underflow"));
				return null;
			} else {
				return operands.get(size-i);
			}
		}

		/**
		 * Pops an operand from {@link #frame}'s operand stack and checks it
		 * against the required type. If {@code need} is a
		 * {@link Category2VType}, two words are popped.
		 *
		 * @param need the required type. If {@code null}, no check is made.
		 * @return the type that was popped
		 */
		VType matchOperand( VType need) {
			VType got = pop1();
			if (null!=got) {
				// A two-word value sits on the stack as the value followed by a Top filler word,
				// so the filler is popped first.
				if (need instanceof Category2VType) {
					assert got instanceof TopVType;
					got = pop1();
				}
				if (need!=null&&!subtype(got, need)) msg.receive(SimpleMessage.error(location, "expected "+need.format()+" but found "+got.format()));
			}
			return got;
		}

		private VType popOperand() {
			VType got = pop1();
			if (null!=got&&got instanceof TopVType) {
				got = pop1();
				assert got instanceof Category2VType;
			}
			return got;
		}

		private VType topOperand() {
			VType got = peek1( 1);
			if (null!=got&&got instanceof TopVType) {
				got = peek1( 2);
				assert got instanceof Category2VType;
			}
			return got;
		}

		VType matchOperandArith() {
			final VType operand = popOperand();
			if (operand instanceof AbstractIntVType
				|| operand instanceof LongVType || operand instanceof FloatVType|| operand instanceof DoubleVType) {
				return operand;
			} else {
				if (operand!=null) msg.receive(SimpleMessage.error(location, "expected numeric type, found "+operand.format()));
				return null;
			}
		}


		VType matchOperandFloating() {
			final VType operand = popOperand();
			if (operand instanceof FloatVType|| operand instanceof DoubleVType) {
				return operand;
			} else {
				msg.receive(SimpleMessage.error(location, "expected floating-point type, found "+operand));
				return null;
			}
		}

		/**
		 * Checks whether the operand on top of the stack is a subtype of the
		 * given type, but does not pop.
		 */
		boolean testOperand( VType type) {
			final VType got = peek1( 1);
			if (null!=got) {
				VType currentTop = got;
				if (type instanceof Category2VType) {
					assert got instanceof TopVType;
					currentTop = peek1( 2);
				}
				return type==null||subtype(currentTop, type);
			}
			return false;
		}

		 VType matchOperandUninitialized( ObjectVType to) {
			final VType tos = pop1();
			if (tos instanceof UninitializedNewVType) {
				// Every frame entry equal to the popped marker is replaced, not only the popped
				// one. Copies left on the stack by a dup after new, or held in locals, become
				// initialized together. The marker carries the New instruction, so its class comes
				// from that site.
				final ObjectVType dest = translate(((UninitializedNewVType)tos).get_offset().get_type().get_erasure());
				substitute(tos, dest);
				return dest;
			} else if (tos instanceof UninitializedThisVType) {
				// Uninitialized this becomes the supplied class type, which is the enclosing class
				// for a constructor call.
				substitute(tos, to);
				frame.uninitThis=false; // switch off facility to track uninitialized `this`
				return to;
			} else {
				throw new IllegalArgumentException(String.valueOf(tos));
			}
		}

		private void substitute( VType tos,  VType dest) {
			ListIterator<VType> iter;
			iter = frame.locals.listIterator(0);
			while (iter.hasNext()) {
				VType type = iter.next();
				if (type.equals(tos)) {
					iter.set(dest);
				}
			}
			iter = frame.operands.listIterator(0);
			while (iter.hasNext()) {
				VType type = iter.next();
				if (type.equals(tos)) {
					iter.set(dest);
				}
			}
		}

		 /**
		  * Two-word types take two stack words, the value and then a Top filler. Stack depth and
		  * the maximum are counted in words.
		  */
		 void addOperand( VType type) {
			frame.get_operands().add(type);
			if (size(type)==2) frame.get_operands().add(topVType);
		}



		/**
		 * Returns the frame on entering an exception handler: a copy of
		 * {@link #frame} whose operand stack holds only the caught exception.
		 *
		 * @param throwsClass the caught exception class, or {@code null} for
		 * {@code java/lang/Throwable}
		 */
		 StackFrame exceptionally( final ObjectVType throwsClass) {
			assert throwsClass==null||size(throwsClass)==1;
			// Exception types must be one-word references.
			assert size(throwableVType)==1;
			// The handler keeps the locals of the throwing instruction, but its operand stack
			// holds exactly the one caught exception.
			final StackFrame result = copy(frame);
			result.get_operands().clear();
			result.get_operands().add(throwsClass!=null ? throwsClass : throwableVType);
			return result;
		}

		void setLocal( int index,  VType type) {
			final int end = index+size(type);
			while (frame.get_locals().size()<end) frame.get_locals().add(topVType);
			frame.get_locals().set(index, type);
			if (size(type)==2) frame.get_locals().set(index+1, topVType);
		}

		public Focus join( final StackFrame other) {
			List<VType> locals1 = frame.get_locals();
			List<VType> locals2 = other.get_locals();
			// if one of the local variable lists is longer than the other, the excess is dropped
			if (locals1.size()>locals2.size()) {
				locals1 = new ArrayList<VType>(locals1);
				while (locals1.size()>locals2.size()) locals1.remove(locals1.size()-1);
			} else if (locals2.size()>locals1.size()) {
				locals2 = new ArrayList<VType>(locals2);
				while (locals2.size()>locals1.size()) locals2.remove(locals2.size()-1);
			}
			if (frame.get_operands().size()!=other.get_operands().size()) {
				msg.receive(SimpleMessage.error(location,
					"control flow join with different operand stack depth: "
						+frame.get_operands().size()+" != "+other.get_operands().size()));
				return null;
			} else {
				final StackFrame result = new StackFrame();
				result.get_locals().addAll(Lists.zip(TypeChecker.this::lub, locals1, locals2));
				result.get_operands().addAll(Lists.zip(TypeChecker.this::lub, frame.get_operands(), other.get_operands()));
				// Uninitialized this is tracked only while both incoming paths still track it.
				final StackFrame f = result.with_uninitThis(frame.get_uninitThis()&other.get_uninitThis());
				// Returning this on an equal frame is what lets the worklist stop. A fresh Focus
				// with an equal frame would re-queue the successors every time.
				if (!f.equals(this.frame)) {
					return new Focus(location, f);
				} else {
					return this;
				}
			}
		}

	} // class Focus

	StackFrame copy( final StackFrame frame) {
		// Only the lists are new. The VType elements are shared with the source frame.
		final StackFrame result = new StackFrame();
		result.get_locals().addAll(frame.get_locals());
		result.get_operands().addAll(frame.get_operands());
		return result.with_uninitThis(frame.get_uninitThis());
	}

	void addLocal( StackFrame frame,  VType type) {
		frame.get_locals().add(type);
		if (size(type)==2) frame.get_locals().add(topVType);
	}

	// builds the frame at method entry from the receiver and the parameters
	StackFrame initial(final ClassType owner, final Method method) {
		StackFrame frame = new StackFrame();
		if (method.get_modifiers().contains(Modifier.Static)) {
			if (method.get_name().equals(SemanticUtils.constructorId)) {
				msg.receive(SimpleMessage.error(method.get_location(), "must not be static"));
			}
		} else {
			if (method.get_name().equals(SemanticUtils.constructorId)) {
				addLocal(frame, new UninitializedThisVType());
				frame = frame.with_uninitThis(true);
			} else if (method.get_name().equals(SemanticUtils.classInitializerId)) {
				msg.receive(SimpleMessage.error(method.get_location(), "must be static"));
			} else {
				addLocal(frame, translate(owner));
			}
		}
		for (final Parameter p : method.get_parameters()) {
			// Parameters are local variables
			final Slot slot = p.get_variable();
			addLocal(frame,translate(slot.get_type()));
		}
		return frame;
	}

	 /*package*/ static VType translate( final Type type) {
		if (type instanceof BooleanType) return booleanVType;
		else if (type instanceof ByteType) return byteVType;
		else if (type instanceof CharType) return charVType;
		else if (type instanceof ShortType) return shortVType;
		else if (type instanceof IntType) return intVType;
		else if (type instanceof LongType) return longVType;
		else if (type instanceof FloatType) return floatVType;
		else if (type instanceof DoubleType) return doubleVType;
		else if (type instanceof RefType) return translate( (RefType)type);
		else throw new IllegalArgumentException(String.valueOf(type));
	}

	/*package*/ static ObjectVType translate( final RefType type) {
		if (type instanceof ClassType) return translate( ((ClassType)type).get_name());
		else if (type instanceof ArrayType) return new ObjectVType(ConstantPoolCollector.mangle(type));
		else throw new IllegalArgumentException(String.valueOf(type));
	}

	/*package*/ static ObjectVType translate( final QualId id) {
		// Dotted names become internal names, e.g. java.lang.String becomes java/lang/String.
		return new ObjectVType(id.format().toString().replace('.','/'));
	}

	/*package*/ static VType translate( final LoadArgument arg) {
		if (arg instanceof IntLiteral) return intVType;
		else if (arg instanceof FloatLiteral) return floatVType;
		else if (arg instanceof LongLiteral) return longVType;
		else if (arg instanceof DoubleLiteral) return doubleVType;
		else if (arg instanceof StringLiteral) return stringVType;
		else if (arg instanceof NullLiteral) return nullVType;
		else throw new IllegalArgumentException(String.valueOf(arg));
	}

	static Type untranslate(VType vt) {
		if (vt instanceof BooleanVType) return new BooleanType();
		else if (vt instanceof ByteVType) return new ByteType();
		else if (vt instanceof ShortVType) return new ShortType();
		else if (vt instanceof CharVType) return new CharType();
		else if (vt instanceof IntVType) return new IntType();
		else if (vt instanceof LongVType) return new LongType();
		else if (vt instanceof FloatVType) return new FloatType();
		else if (vt instanceof DoubleVType) return new DoubleType();
		else if (vt instanceof ObjectVType) return untranslate((ObjectVType)vt);
		else throw new IllegalArgumentException(String.valueOf(vt));
	}

	static RefType untranslate(ObjectVType ot) {
		String descr = ot.get_classname();
		// Array class names are already descriptors starting with "[". Plain class names are
		// wrapped as "Lname;" before unmangling.
		if (!descr.startsWith("[")) {
			descr = "L"+descr+";";
		}
		return (RefType)ConstantPoolCollector.unmangle(descr);
	}

	/**
	 * inner class for method body type checking
	 */
	class Inferrer extends Visitor {

		class InstructionProcessor extends Visitor {

			final Method context;

			final Focus focus;

			final Instruction instruction;

			final StackFrame incoming;

			InstructionProcessor( final Method context, final Instruction inst) {
				this.context = context;
				incoming = inst.get_pre();
				instruction = inst;
				// create new Focus while copying `incoming`
				focus = new Focus(inst.get_location(), copy(incoming));
			}

			Focus get() {
				match(instruction);
				return focus;
			}

			@Override protected void action(Get inst) {
				final FieldReference target = inst.get_target();
				final QualId owner = target.get_fullName().get_owner();
				if (inst.get_statically()) {
					if (owner==null) msg.receive(SimpleMessage.error(inst.get_location(), "cannot omit owner of static field"));
				} else {
					if (owner!=null) {
						focus.matchOperand(translate(owner));
					} else {
						focus.matchOperand(null);
					}
				}
				focus.addOperand(translate(target.get_type().get_erasure()));
			}

			@Override protected void action(Put inst) {
				final FieldReference target = inst.get_target();
				final QualId owner = target.get_fullName().get_owner();
				focus.matchOperand(translate(target.get_type().get_erasure()));
				if (inst.get_statically()) {
					if (owner==null) msg.receive(SimpleMessage.error(inst.get_location(), "cannot omit owner of static field"));
				} else {
					if (owner!=null) {
						focus.matchOperand(translate(owner));
					} else {
						focus.matchOperand(null);
					}
				}
			}

			@Override protected void action(Load load) {
				try {
					if (load.get_arg() instanceof Literal) {
						focus.addOperand(translate(load.get_arg()));
					} else if (load.get_arg() instanceof NullLiteral) {
						focus.addOperand(translate(load.get_arg()));
					} else if (load.get_arg() instanceof This) {
						// In a constructor, an uninitialized value may be loaded for <init> invocation
						focus.addOperand(focus.frame.get_locals().get(0));
					} else if (load.get_arg() instanceof VariableRef) {
						final Slot slot = ((VariableRef)load.get_arg()).get_target();
						final VType type = translate(slot.get_type());
						if (slot.get_index()<focus.frame.get_locals().size()){
							focus.addOperand(focus.frame.get_locals().get(slot.get_index()));
						} else {
							msg.receive(SimpleMessage.error(load.get_location(), "uninitialized local variable: "+((VariableRef)load.get_arg()).get_name()));
							// After the error the declared type is still pushed, so checking of
							// later instructions goes on with a consistent stack depth.
							focus.addOperand(type);
						}
					} else if (load.get_arg() instanceof ArrayAccess) {
						focus.matchOperand(intVType); // array index
						// The index is on top of the stack and the array reference is below it, so
						// the index is popped first. The element type is also recorded on the
						// access node.
						final Type elementType = unarray(focus.popOperand());
						((ArrayAccess)load.get_arg()).set_type(elementType);
						focus.addOperand(
							translate(elementType));
					} else if (load.get_arg() instanceof ClassExpr) {
						focus.addOperand(classVType);
					} else if (load.get_arg() instanceof MethodHandleExpr) {
						focus.addOperand(methodHandleVType);
					} else if (load.get_arg() instanceof MethodTypeExpr) {
						focus.addOperand(methodTypeVType);
					} else {
						throw new IllegalArgumentException(String.valueOf(load.get_arg()));
					}
					return;
				} catch (IllegalArgumentException e) {
					// report the whole instruction
					throw new IllegalArgumentException(String.valueOf(load.format()), e);
				}
			}

			@Override protected void action(Store store) {
				if (store.get_arg() instanceof VariableRef) {
						final Slot slot = ((VariableRef)store.get_arg()).get_target();
						final VType type = translate(slot.get_type());
						focus.matchOperand(type);
						focus.setLocal(slot.get_index(), type);
				} else if (store.get_arg() instanceof ArrayAccess) {
						// Stack order from the top is value, index, then array reference.
						focus.popOperand(); // element value
						focus.matchOperand(intVType); // array index
						final Type frameType = unarray(focus.popOperand()); // array reference
						((ArrayAccess)store.get_arg()).set_type(frameType);
				} else {
					throw new IllegalArgumentException(String.valueOf(store.get_arg()));
				}
			}

			@Override protected void action(Invoke invoke) {
				final MethodReference targetExpr = invoke.get_target();
				// Arguments are matched from the last parameter backwards, because the last
				// argument is on top of the stack. The receiver lies below all of them, so it is
				// popped afterwards.
				for (final ListIterator<MethodReferenceParameter> it = targetExpr.get_parameters().listIterator(targetExpr.get_parameters().size()); it.hasPrevious(); ) {
					final MethodReferenceParameter currentParameter = it.previous();
					if(currentParameter.get_type() != null) {
						focus.matchOperand(translate(currentParameter.get_type().get_erasure()));
					}else{
						// untyped parameters take the type of the operand
						currentParameter.set_type(SemanticUtils.synthesize(untranslate(focus.popOperand())));
					}
				}
				switch(invoke.get_strategy()) {
					case Static:
						break;
					case Dynamic:
						break;
					case Special:
						if(invoke.get_target().get_fullName().get_name().equals(SemanticUtils.constructorId)) {
							// The receiver of a constructor call is uninitialized, so it is
							// matched and replaced here instead of being checked against the
							// method's owner. Other special calls fall through to the ordinary
							// receiver check.
							focus.matchOperandUninitialized(translate(owner)); // now the uninit value is replaced
							break;
						} else {
							// fall through
						}
					case Virtual:
					case Interface:
						final MemberStaticName methodName = (MemberStaticName)targetExpr.get_fullName();
						if (methodName.get_owner()!=null)
							focus.matchOperand(translate(methodName.get_owner()));
						else
							focus.matchOperand(null); // unknown owner: no check
						break;
					default:
						throw new IllegalArgumentException(String.valueOf(invoke.get_strategy()));
				}
				if (targetExpr.get_result() instanceof ReturnsExpr) {
					focus.addOperand(translate(((ReturnsExpr)targetExpr.get_result()).get_type().get_erasure()));
				}
			}

			@Override protected void action(Return inst) {
				if (context.get_result() instanceof ReturnsExpr) {
					focus.matchOperand(translate(((ReturnsExpr)context.get_result()).get_type().get_erasure()));
				}
			}

			@Override protected void action(Throw inst) {
				focus.matchOperand(throwableVType);
			}

			@Override protected void action(Local inst) {
				// nothing to infer
			}

			@Override protected void action(New inst) {
				if (inst.get_type() instanceof ClassTypeExpr) {
					focus.addOperand(new UninitializedNewVType(inst));
				} else if (inst.get_type() instanceof ArrayTypeExpr) {
					// one int operand per array dimension, at least one
					final int dim = Math.max(inst.get_multiarray(), 1);
					assert dim>0;
					for (int i=0; i<dim; ++i) focus.matchOperand(intVType);
					focus.addOperand(translate(inst.get_type().get_erasure()));
				}
			}

			@Override protected void action(If inst) {
				switch (inst.get_condition()) {
					case Eq0: case NEq0:
					case LEq0: case GEq0:
					case LT0: case GT0: {
						// unary integer test
						focus.matchOperand(intVType);
					} break;
					case EqNull: case NEqNull: {
						// unary reference test
						focus.matchOperand(referenceVType);
					} break;
					case Eq: case NEq: {
						// binary reference test
						if (focus.testOperand(referenceVType)) {
							focus.matchOperand(referenceVType);
							focus.matchOperand(referenceVType);
							break;
						}
						// otherwise it is a binary integer test
					}
					case LEq: case GEq: case LT: case GT: {
						// binary integer test
						focus.matchOperand(intVType);
						focus.matchOperand(intVType);
					} break;
					default:
						throw new IllegalArgumentException(String.valueOf(inst.get_condition()));
				}
			}

			@Override protected void action(final Switch inst) {
				focus.matchOperand(intVType);
			}

			@Override protected void action(Goto inst) {
				// NOP
			}

			@Override protected void action(final Nop instruction) {
				// NOP
			}

			@Override protected void action(final Pop instruction) {
				focus.popOperand();
			}

			@Override protected void action(final Dup instruction) {
				// Popping a whole operand and pushing it twice duplicates a two-word value as one
				// unit.
				final VType type = focus.popOperand();
				focus.addOperand(type);
				focus.addOperand(type);
			}

			@Override protected void action(final Swap instruction) {
				final VType top = focus.popOperand();
				final VType bot = focus.popOperand();
				// Only one-word operands can be swapped. On error neither operand is pushed back.
				if (top instanceof Category1VType && bot instanceof Category1VType) {
					focus.addOperand(top);
					focus.addOperand(bot);
				} else {
					msg.receive(SimpleMessage.error(instruction.get_location(), "cannot swap two-slot operands"));
				}
			}

			@Override protected void action(final ArithInstruction inst) {
				// The top operand decides the type, and the second operand must match it. The
				// result has the same type. Example: int, int gives int.
				VType type = focus.matchOperandArith();
				focus.matchOperand(type);
				if (type!=null) focus.addOperand(type);
			}

			@Override protected void action(final Shift inst) {
				// The shift count is on top and must be int. The shifted value below it may be any
				// numeric type.
				focus.matchOperand(intVType);
				VType type = focus.matchOperandArith();
				if (type!=null) focus.addOperand(type);
			}

			@Override protected void action(final Inc inst) {
				// nothing to infer
			}

			@Override protected void action(final Neg inst) {
				VType type = focus.matchOperandArith();
				if (type!=null) focus.addOperand(type);
			}

			@Override protected void action(final CmpIntegral inst) {
				// Both operands are long, and an int result is pushed.
				focus.matchOperand(longVType);
				focus.matchOperand(longVType);
				focus.addOperand(intVType);
			}

			@Override protected void action(final CmpFloating inst) {
				VType type = focus.matchOperandFloating();
				focus.matchOperand(type);
				focus.addOperand(intVType);
			}

			@Override protected void action(Cast inst) {
				VType popType = focus.popOperand();
				VType pushType = translate(inst.get_type().get_erasure());
				// The target type is pushed before the check, so the stack stays consistent even
				// when the cast is reported. Accepted casts are primitive to primitive, and object
				// or null to an object type.
				focus.addOperand(pushType);
				if (    (!popType.isPrimitive() || !pushType.isPrimitive())
					 && !((popType instanceof ObjectVType || popType instanceof NullVType) && pushType instanceof ObjectVType)
				) msg.receive(SimpleMessage.error(inst.get_location(), "cannot cast "+popType.format()+" to "+pushType.format()));
			}

			@Override protected void action(Instanceof inst) {
				focus.matchOperand(objectVType);
				focus.addOperand(intVType);
			}

			@Override protected void action(Length length) {
				VType type = focus.popOperand();
				if (!(untranslate(type) instanceof ArrayType)) {
					msg.receive(SimpleMessage.error(length.get_location(), "expected array type, found "+type.format()));
				}
				focus.addOperand(intVType);
			}

			@Override protected void action(Monitor inst) {
				focus.matchOperand(objectVType);
			}

			@Deprecated
			@Override protected void action(final Instruction instruction) {
				throw new RuntimeException("FIXME: "+instruction);
			}
		}

		ClassType owner;

		final Map<Instruction,Focus> map = new HashMap<Instruction,Focus>();

		// maximum number of local slots over all inferred frames
		public int getMaxLocals() {
			int max = 0;
			for (Focus focus: map.values()) {
				// The list sizes are in words, so a two-word local counts twice.
				max = Math.max(max, focus.frame.locals.size());
			}
			return max;
		}

		// maximum operand stack depth over all inferred frames
		public int getMaxOperands() {
			int max = 0;
			for (Focus focus: map.values()) {
				max = Math.max(max, focus.frame.operands.size());
			}
			return max;
		}

		@Override
		protected void action(Class theClass) {
			// Set before the methods are visited, because constructor calls and receivers are
			// typed with it.
			owner = new ClassType(theClass.get_name());
			super.action(theClass);
		}

		private Method context;

		@Override protected void action(final Method theMethod) {
			context = theMethod;
			super.action(theMethod);
		}

		@Override protected void action(final CodeMethodBody body) {
			final ControlFlowAnalyzer cfa = new ControlFlowAnalyzer();
			cfa.setMessageReceiver(msg);
			final ControlFlowAnalyzer.ControlFlow flow = cfa.analyze(context);
			// use worklist algorithm over control flow graph
			final Queue<Map.Entry<StackFrame,Instruction>> queue = new LinkedList<Map.Entry<StackFrame,Instruction>>();
			// The Inferrer is reused for every body of the class, so frames of the previous method
			// must not count toward these maxima.
			map.clear();
			// A body without a first instruction is given no entry frame and so gets no inferred
			// frames.
			if (flow.first().containsKey(body.get_block())) {
				queue.add(entry(initial(owner,context), flow.first().get(body.get_block())));
			}
			while (!queue.isEmpty()) {
				final Map.Entry<StackFrame,Instruction> item = queue.remove();
				final StackFrame frame = item.getKey();
				final Instruction instruction = item.getValue();
				// apply '<code>frame</code>' to '<code>instruction</code>'
				final Focus old, next;
				final boolean changed;
				if (map.containsKey(instruction)) {
					old = map.get(instruction);
					next = old.join(frame);
					if (next==null) break; // stack depth mismatch already reported
					// Join returns the same Focus object when nothing changed, so identity here
					// decides whether the successors are queued again. Each change only moves
					// frame entries up the lattice, so the worklist empties.
					changed = old!=next;
					if (changed) map.put(instruction, next);
				} else {
					next = new Focus(instruction.get_location(), frame);
					changed = true;
					map.put(instruction, next);
				}
				if (changed) {
					// process the [set of] outgoing edge[s]
					instruction.set_pre(next.frame);
					final Focus out = process(context, instruction);
					instruction.set_post(out.frame);
					// normal jumps
					for (final Instruction succ : flow.regular().image(instruction)) {
						queue.add(entry(out.frame, succ));
					}
					// exceptional jumps
					for (final Exception exc : flow.exceptional().image(instruction)) {
						queue.add(entry(
							out.exceptionally(exc.get_type()!=null ? translate(exc.get_type().get_type().get_erasure()) : null),
							flow.first().get(exc.get_target().get_target())
						));
					}
				}
			}
			body.set_maxLocals(this.getMaxLocals());
			body.set_maxOperands(this.getMaxOperands());
			// branch targets need stack map frames
			body.get_stackMapPlaces().addAll(flow.branch.range());
		}

		Focus process(Method context, Instruction instruction) {
			return new InstructionProcessor(context, instruction).get();
		}

	}

	static <K,V> Map.Entry<K, V> entry(K key, V value) {
		// Immutable pair of frame and target instruction, used for worklist items.
		return new AbstractMap.SimpleImmutableEntry<K,V>(key,value);
	}


	/**
	 * Checks the given class. The method bodies in the {@link Class} are
	 * complemented by the maximal number of local variables, the maximal
	 * operand stack size, and the stack map places (the branch targets).
	 *
	 * @param theClass
	 *            the class to be checked and modified
	 */
	public void check(final Class theClass) {
		new Inferrer().match(theClass);
	}











	/**
	 * Shared instances are returned by translate and compared with equals in the lattice
	 * operations.
	 */
	public static final VType
			topVType = new TopVType(),
			booleanVType = new BooleanVType(),
			byteVType = new ByteVType(),
			shortVType = new ShortVType(),
			charVType = new CharVType(),
			intVType = new IntVType(),
			floatVType = new FloatVType(),
			longVType = new LongVType(),
			doubleVType = new DoubleVType(),
			referenceVType = new ReferenceVType(),
			objectVType = new ObjectVType("java/lang/Object"),
			throwableVType = new ObjectVType("java/lang/Throwable"),
			stringVType = new ObjectVType("java/lang/String"),
			classVType = new ObjectVType("java/lang/Class"),
			methodHandleVType = new ObjectVType("java/lang/invoke/MethodHandle"),
			methodTypeVType = new ObjectVType("java/lang/invoke/MethodType"),
			nullVType = new NullVType();

	/**
	 * Tests whether a given verification type is an initialized reference,
	 * i.e. an {@link ObjectVType} or the {@link NullVType}.
	 *
	 * @param type
	 *            the type to be tested.
	 * @return {@code true} if {@code type} is an initialized reference.
	 */
	public static boolean isInitializedReference( VType type) {
		return type instanceof ObjectVType||type instanceof NullVType;
	}

	/**
	 * Computes the size for a given {@link VType}. Size in context of the
	 * verification of Java bytecode means the number of words that is occupied
	 * by the type. Only types that refer to specific words are allowed.
	 *
	 * @param type
	 *            the {@link VType}.
	 * @return {@code 1} for {@link Category1VType}, {@code 2} for {@link
	 *         Category2VType}. If {@code type} is anything else, then an
	 *         exception is thrown.
	 * @throws IllegalArgumentException
	 *             if {@code type} is neither a {@link Category1VType} nor a
	 *             {@link Category2VType}.
	 */
	public static int size(final VType type) {
		if (type instanceof Category1VType) return 1;
		if (type instanceof Category2VType) return 2;
		throw new IllegalArgumentException("type == "+type);
	}

	/**
	 * Tests whether a given verification type is a primitive type.
	 *
	 * @param type
	 *            the type to be tested.
	 * @return {@code true} if {@code type} is an int-like, float, double or
	 *         long type.
	 */
	public static boolean isPrimitive( VType type) {
		return type instanceof AbstractIntVType
				||type instanceof FloatVType
				||type instanceof DoubleVType
				||type instanceof LongVType;
	}

	static Type unarray(VType recv) {
		// Only array types have an element type. Anything else throws an exception.
		Type recvType = untranslate(recv);
			if (recvType instanceof ArrayType) {
				return ((ArrayType)recvType).get_element();
			} else {
				throw new IllegalArgumentException(String.valueOf(recv));
			}
	}
}
